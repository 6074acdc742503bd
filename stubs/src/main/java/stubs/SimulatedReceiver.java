/*
 * Stand-in for a radio receiver on a serial port and its sound card, for the receiver-server
 * stand-in: it keeps the state set by the commands of obvalin.Receiver and works out what a
 * receiver would answer: signal strength and squelch status for the tuned frequency, the AFC
 * offset, band-scope data around it and the audio (a tone plus noise following the signal).
 * Stations are spread over the bands by a fixed rule of the frequency, so a frequency always
 * shows the same station.
 */
package stubs;

import java.util.Random;

public class SimulatedReceiver {

    private static final int[] FILTER_HZ = {2800, 6000, 15000, 50000, 230000};

    long frequency = 6000000;
    int band = 2;
    int filter = 2;
    int afGain = 0;
    int squelch = 0;
    int ifShift = 128;
    boolean agc, nb, att, vsc, dsp, anf;
    int nr = 0;
    boolean bandscope = false;
    int spanKHz = 200;
    boolean scanning = false;
    private final Random noise = new Random();
    private double phase = 0;

    /**
     * Takes one receiver command; returns what the receiver answers at once, or "".
     */
    synchronized String command(String c) {
        try {
            if (c.startsWith("K0") && c.length() >= 16) {
                frequency = Long.parseLong(c.substring(2, 12));
                band = Integer.parseInt(c.substring(12, 14));
                filter = Math.min(4, Integer.parseInt(c.substring(14, 16)));
                return "G000";
            } else if (c.startsWith("ME0000") && c.length() >= 12) {
                bandscope = c.charAt(6) == '1';
                spanKHz = Integer.parseInt(c.substring(7, 12));
            } else if (c.startsWith("H9") && c.length() >= 4) {
                scanning = c.substring(2, 4).equals("01");
                return scanning ? (busy() ? "H910" : "H901") : "";
            } else if (c.startsWith("I0?")) {
                return status();
            } else if (c.startsWith("J") && c.length() >= 5) {
                int v = Integer.parseInt(c.substring(3, 5), 16);
                switch (c.substring(1, 3)) {
                    case "40" -> afGain = v;
                    case "41" -> squelch = v;
                    case "43" -> ifShift = v;
                    case "45" -> agc = v != 0;
                    case "46" -> nb = v != 0;
                    case "47" -> att = v != 0;
                    case "50" -> vsc = v != 0;
                    case "80" -> dsp = v != 0;
                    case "81" -> nr = v;
                    case "82" -> anf = v != 0;
                    default -> { }
                }
                return "G000";
            }
        } catch (RuntimeException ex) {
            return "G001";
        }
        return "";
    }

    private static long hash(long f) {
        long h = f * 0x9E3779B97F4A7C15L;
        return (h ^ (h >>> 29)) & Long.MAX_VALUE;
    }

    private static long grid(long f) {
        return f < 30000000 ? 5000 : 25000;
    }

    /**
     * The station nearest to f, or 0 when its channel is empty.
     */
    static long station(long f) {
        long near = Math.round((double) f / grid(f)) * grid(f);
        return hash(near) % 4 == 0 ? near : 0;
    }

    private static double strength(long station) {
        return station == 0 ? 0 : 0.35 + 0.6 * (hash(station) % 1000) / 1000.0;
    }

    /**
     * Signal 0..1 at f through a filter half as wide as width.
     */
    double signal(long f, int width) {
        long s = station(f);
        double level = strength(s) * Math.max(0, 1 - Math.abs(f - s) / (width / 2.0 + 500));
        return Math.min(1, (att ? 0.3 : 1) * level + 0.04 * noise.nextDouble());
    }

    synchronized int sMeter() {
        return (int) (255 * signal(frequency, FILTER_HZ[filter]));
    }

    synchronized boolean busy() {
        return sMeter() > squelch;
    }

    /**
     * I0 (bit 0 busy, bit 2 clear while VSC hears a voice) and I1 (signal strength).
     */
    synchronized String status() {
        int s = sMeter();
        boolean open = s > squelch;
        return String.format("I0%02XI1%02X", (open ? 1 : 0) | (vsc && open && station(frequency) != 0 ? 0 : 4), s);
    }

    /**
     * I2FF when the station lies above the tuned frequency, I280 when below, "" when centred or
     * when there is none.
     */
    synchronized String afc() {
        long s = station(frequency);
        if (s == 0 || Math.abs(s - frequency) < 100 || Math.abs(s - frequency) > FILTER_HZ[filter]) {
            return "";
        }
        return s > frequency ? "I2FF" : "I280";
    }

    /**
     * 256 samples across the span, centred on the tuned frequency, as 16 NE1 blocks.
     */
    synchronized String[] bandscopeBlocks() {
        String[] blocks = new String[16];
        for (int b = 0; b < 16; b++) {
            StringBuilder s = new StringBuilder(String.format("NE1%02X", b * 16));
            for (int i = 0; i < 16; i++) {
                long f = frequency + (long) (b * 16 + i - 128) * spanKHz * 1000 / 256;
                s.append(String.format("%02X", (int) (255 * signal(f, 3000))));
            }
            blocks[b] = s.toString();
        }
        return blocks;
    }

    /**
     * The next n samples, -0.5..0.5, at the given rate: silence while the squelch is closed,
     * else a tone of the station and noise, louder with the AF gain.
     */
    synchronized double[] audio(int n, int rate) {
        double[] out = new double[n];
        double level = signal(frequency, FILTER_HZ[filter]);
        if (255 * level <= squelch || afGain == 0) {
            return out;
        }
        long s = station(frequency);
        double tone = 400 + (s / 1000 % 7) * 150 + (s == 0 ? 0 : frequency - s);
        double gain = afGain / 255.0;
        for (int i = 0; i < n; i++) {
            phase += 2 * Math.PI * tone / rate;
            out[i] = gain * (0.35 * level * Math.sin(phase) + (nb ? 0.05 : 0.12) * (1 - level) * noise.nextGaussian());
        }
        phase %= 2 * Math.PI;
        return out;
    }
}
