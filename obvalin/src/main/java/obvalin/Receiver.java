/*
 * Turns the receiver state held in Client into receiver commands and sends them through
 * Server.Data.sendCommand. Every setter takes no argument: it reads the current values from
 * Client, builds the command and sends it only while the port is open for control, and only when
 * it differs from the last one sent for that setting. clearStatus forgets what was sent, so that
 * the power-on sequence sends everything again.
 *
 * Commands (two hex digits where a level is sent, 00/01 for on and off):
 *   K0 + frequency (10 digits) + band (2) + filter (2) + 00   frequency, mode and filter
 *   J40 AF gain (00 while muted)        J41 squelch (00 while monitoring)
 *   J43 IF shift   J45 AGC   J46 noise blanker   J47 attenuator   J50 VSC
 *   J80 DSP   J81 noise reduction level   J82 automatic notch filter
 *   ME0000 + on (1 digit) + span in kHz (5 digits)               band scope
 *   H9 + 01 scanning / 00 stopped or paused; sent at every scan step
 * The receiver answers on the data stream with I0 (squelch/VSC status), I1 (signal strength),
 * I2 (AFC offset), GD (DSP fitted), H9 (scan step result) and NE1 (band-scope data).
 */
package obvalin;

public abstract class Receiver {

    private static final java.util.HashMap<String, String> sent = new java.util.HashMap<>();

    private static String hex(int value) {
        return String.format("%02X", value);
    }

    private static String onOff(boolean on) {
        return on ? "01" : "00";
    }

    private static synchronized void send(String setting, String command) {
        if (!Server.Port.isOpen() || command.equals(sent.get(setting))) {
            return;
        }
        sent.put(setting, command);
        Server.Data.sendCommand(command);
    }

    public static synchronized void clearStatus() {
        sent.clear();
    }

    public static void setFrequency() {
        send("K0", "K0" + String.format("%010d", Client.Frequency.get()) + String.format("%02d", Client.Band.get())
                + String.format("%02d", Client.Filter.get()) + "00");
    }

    public static void setBand() {
        setFrequency();
    }

    public static void setFilter() {
        setFrequency();
    }

    public static void setAFGain() {
        send("J40", "J40" + (Client.AFGain.isMuteOn() ? "00" : hex(Client.AFGain.get())));
    }

    public static void setMute() {
        setAFGain();
    }

    public static void setSquelch() {
        send("J41", "J41" + (Client.Squelch.isMonitorOn() ? "00" : hex(Client.Squelch.get())));
    }

    public static void setMonitor() {
        setSquelch();
    }

    public static void setIFShift() {
        send("J43", "J43" + hex(Client.IFShift.get()));
    }

    public static void setAGC() {
        send("J45", "J45" + onOff(Client.AGC.isOn()));
    }

    public static void setNB() {
        send("J46", "J46" + onOff(Client.NB.isOn()));
    }

    public static void setATT() {
        send("J47", "J47" + onOff(Client.ATT.isOn()));
    }

    public static void setVSC() {
        send("J50", "J50" + onOff(Client.VSC.isOn()));
    }

    public static void setDSP() {
        send("J80", "J80" + onOff(Client.DSP.isOn()));
    }

    public static void setNR() {
        send("J81", "J81" + hex(Client.DSP.getNR()));
    }

    public static void setANF() {
        send("J82", "J82" + onOff(Client.DSP.isANFOn()));
    }

    public static void setBandscope() {
        send("ME", "ME0000" + (Client.Bandscope.isOn() ? "1" : "0") + String.format("%05d", Client.Bandscope.getSpanValue()));
    }

    /**
     * Each scan step asks the receiver again, so this one is never held back as a repeat.
     */
    public static void setScan() {
        synchronized (Receiver.class) {
            sent.remove("H9");
        }
        send("H9", "H9" + onOff(Client.Scan.isScanning() && !Client.Scan.isPaused()));
    }
}
