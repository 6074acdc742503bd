/*
 * Small helpers shared by every part of the client: the font all controls derive theirs from, the
 * debug log with the client debug level that Stream reads, the dotted number format of the
 * displays, the text form in which Client.Step saves its list, and the timer flag.
 */
package obvalin;

public abstract class Utils {

    private static java.awt.Font font = new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);
    private static Integer clientDebugLevel = 0;
    private static boolean timer = false;

    /**
     * Every debug line, newest last; DebugBox shows it.
     */
    private static final StringBuffer debugLog = new StringBuffer();

    public static java.awt.Font getFont() {
        return font;
    }

    public static void setFont(java.awt.Font font) {
        Utils.font = font;
    }

    public static void debug(String s) {
        debugLog.append(s).append('\n');
        System.err.println(s);
    }

    public static String getDebugLog() {
        return debugLog.toString();
    }

    /**
     * Level 1 makes Stream log every request and reply.
     */
    public static Integer getClientDebugLevel() {
        return clientDebugLevel;
    }

    public static void setClientDebugLevel(int level) {
        clientDebugLevel = level;
    }

    /**
     * Groups the digits in threes with dots, as the frequency display shows them: 145500000 gives
     * "145.500.000".
     */
    public static String decimalFormat(long value) {
        java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        return new java.text.DecimalFormat("#,##0", symbols).format(value);
    }

    /**
     * {1, 10, 20} gives "1,10,20"; stringToArrayLong reads it back.
     */
    public static String arrayLongToString(long[] values) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                s.append(',');
            }
            s.append(values[i]);
        }
        return s.toString();
    }

    public static long[] stringToArrayLong(String s) {
        if (s.isEmpty()) {
            return new long[0];
        }
        String[] items = s.split(",");
        long[] values = new long[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = Long.parseLong(items[i].trim());
        }
        return values;
    }

    public static void setTimer(boolean on) {
        timer = on;
    }

    public static boolean isTimerOn() {
        return timer;
    }
}
