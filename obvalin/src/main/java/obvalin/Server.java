/*
 * Client side of the receiver server. Every call is one text request posted through a Stream to
 * <root>PCRServer (header From carries the connection id) and answered with one reply line:
 *
 *   GETPORTS                          port names joined by |
 *   CHECKPORT port                    FREE, LISTEN<level of the user holding it>, or BUSY
 *   OPEN port / OPENLISTEN port       OK when the port is now ours / we now listen to it
 *   CLOSE / CLOSELISTEN               OK
 *   CLOSEFORCE port                   OK: the holder of the port is sent CLOSE
 *   LOADCONFIG                        NAME=value entries joined by ||, for this user
 *   LOADCONFIGLISTEN port             the same for the user holding the port
 *   SAVECONFIG NAME=value||...        OK
 *   LOGIN user|password               OK<level> or an error text;  LOGOUT  OK
 *   SEND command                      OK: the command goes to the receiver on our port
 *   READ                              what the port sent since the last READ, messages joined
 *                                     by a tab (empty when nothing came within a short wait)
 *   AUDIOOPEN rate|bits|compression|compressionbits|device, AUDIOOPENLISTEN (same arguments),
 *   AUDIOCLOSE, AUDIOCLOSELISTEN      OK
 *   READAUDIO                         one block of signed PCM, little endian, Base64; 8 bits per
 *                                     sample when compressed to 8 or fewer bits, else 16
 *   GETADDONS regex                   URLs of the matching add-on files joined by |
 *   RECORD START|STOP|PAUSE|RESUME    OK
 *   GETRECORDINGS                     recording file names joined by |
 *   GETRECORDING name                 the raw file instead of a reply line
 */
package obvalin;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class Server {

    /**
     * Posts one request and returns its reply line, or "" when the server cannot be reached.
     * Requests through one stream are serialised, since a Stream keeps its reply in a field.
     */
    private static String request(Stream stream, String text) {
        synchronized (stream) {
            try {
                return stream.send(text);
            } catch (Throwable ex) {
                Utils.debug("Client: *** ERROR in Server.request(" + text + "): " + ex.getMessage());
                return "";
            }
        }
    }

    public static class Servlet {

        private static String urlRoot = "";
        private static String localUrlRoot = "";
        private static String connectionID = "";
        private static String pcrOnLineServer = "";
        private static Stream commStream = null;
        private static Stream dataStream = null;
        private static Stream audioStream = null;

        public static String getURLRoot() {
            return urlRoot;
        }

        public static void setURLRoot(String url) {
            urlRoot = url;
        }

        public static String getLocalURLRoot() {
            return localUrlRoot;
        }

        public static void setLocalURLRoot(String url) {
            localUrlRoot = url;
        }

        public static String getNewConnectionID() {
            return java.util.UUID.randomUUID().toString();
        }

        public static String getConnectionID() {
            return connectionID;
        }

        public static void setConnectionID(String id) {
            connectionID = id;
        }

        public static String getPCROnLineServer() {
            return pcrOnLineServer;
        }

        public static void setPCROnLineServer(String url) {
            pcrOnLineServer = url;
        }

        public static void setCommStream(Stream stream) {
            commStream = stream;
        }

        public static void setDataStream(Stream stream) {
            dataStream = stream;
        }

        public static void setAudioStream(Stream stream) {
            audioStream = stream;
        }

        /**
         * A program that hands in no streams, such as the stations window started on its own,
         * gets them made here from the URL root.
         */
        private static synchronized Stream comm() {
            if (commStream == null) {
                commStream = newStream();
            }
            return commStream;
        }

        private static synchronized Stream data() {
            if (dataStream == null) {
                dataStream = newStream();
            }
            return dataStream;
        }

        private static synchronized Stream audio() {
            if (audioStream == null) {
                audioStream = newStream();
            }
            return audioStream;
        }

        private static Stream newStream() {
            if (connectionID.isEmpty()) {
                connectionID = getNewConnectionID();
            }
            try {
                return new Stream();
            } catch (Throwable ex) {
                throw new IllegalStateException("No server at " + urlRoot, ex);
            }
        }
    }

    public static class Config {

        private static String userName = "";
        private static int userLevel = 0;
        private static boolean registeredUser = false;

        /**
         * Parameters waiting to be sent, newest value per name. They leave in one SAVECONFIG once
         * no new one has come for a short while, so that a run of settings, such as a whole
         * configuration being loaded, can still be dropped by clearParamsQueue.
         */
        private static final java.util.LinkedHashMap<String, String> queue = new java.util.LinkedHashMap<>();
        private static long lastParam = 0;
        private static Thread sender = null;

        /**
         * A listener does not own the receiver, so what it is shown is not saved as its own.
         */
        public static void saveParam(String name, String value) {
            if (Port.isListening()) {
                return;
            }
            synchronized (queue) {
                queue.remove(name);
                queue.put(name, value);
                lastParam = System.currentTimeMillis();
                if (sender == null) {
                    sender = new Thread(() -> {
                        while (true) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException ex) {
                            }
                            synchronized (queue) {
                                if (System.currentTimeMillis() - lastParam < 300) {
                                    continue;
                                }
                            }
                            sendParams();
                        }
                    });
                    sender.setDaemon(true);
                    sender.start();
                    Runtime.getRuntime().addShutdownHook(new Thread(Config::sendParams));
                }
            }
        }

        private static void sendParams() {
            String params = "";
            synchronized (queue) {
                for (java.util.Map.Entry<String, String> param : queue.entrySet()) {
                    params += (params.isEmpty() ? "" : "||") + param.getKey() + "=" + param.getValue();
                }
                queue.clear();
            }
            if (!params.isEmpty()) {
                request(Servlet.comm(), "SAVECONFIG " + params);
            }
        }

        public static void clearParamsQueue() {
            synchronized (queue) {
                queue.clear();
            }
        }

        public static String loadConfig() {
            return request(Servlet.comm(), "LOADCONFIG");
        }

        public static String loadConfigListen() {
            return request(Servlet.comm(), "LOADCONFIGLISTEN " + Port.get());
        }

        /**
         * Returns false, keeping the current user, when the server refuses the name or password.
         */
        public static boolean userLogin(String name, String password) {
            sendParams();
            String reply = request(Servlet.comm(), "LOGIN " + name + "|" + password);
            if (!reply.startsWith("OK")) {
                return false;
            }
            userName = name;
            userLevel = Integer.parseInt("0" + reply.substring(2));
            return true;
        }

        public static void userLogout() {
            sendParams();
            request(Servlet.comm(), "LOGOUT");
            userName = "";
            userLevel = 0;
        }

        public static String getUserName() {
            return userName;
        }

        public static int getUserLevel() {
            return userLevel;
        }

        public static boolean getRegisteredUser() {
            return registeredUser;
        }

        public static void setRegisteredUser(boolean registered) {
            registeredUser = registered;
        }
    }

    public static class Port {

        private static String port = "";
        private static volatile boolean open = false;
        private static volatile boolean listening = false;

        public static String getList() {
            return request(Servlet.comm(), "GETPORTS");
        }

        public static String get() {
            return port;
        }

        public static void set(String name) {
            port = name;
        }

        public static String check() {
            return request(Servlet.comm(), "CHECKPORT " + port);
        }

        public static String open() {
            String reply = request(Servlet.comm(), "OPEN " + port);
            open = reply.equals("OK");
            if (open) {
                Data.startReading();
            }
            return reply;
        }

        public static String openListen() {
            String reply = request(Servlet.comm(), "OPENLISTEN " + port);
            listening = reply.equals("OK");
            if (listening) {
                Data.startReading();
            }
            return reply;
        }

        public static String close() {
            open = false;
            return request(Servlet.comm(), "CLOSE");
        }

        public static String closeListen() {
            listening = false;
            return request(Servlet.comm(), "CLOSELISTEN");
        }

        public static String closeForce() {
            return request(Servlet.comm(), "CLOSEFORCE " + port);
        }

        public static boolean isOpen() {
            return open;
        }

        public static boolean isListening() {
            return listening;
        }
    }

    public static class Data {

        private static ActionListener listeners = null;
        private static Thread reader = null;

        public static void sendCommand(String command) {
            request(Servlet.comm(), "SEND " + command);
        }

        public static synchronized void addListener(ActionListener l) {
            listeners = AWTEventMulticaster.add(listeners, l);
        }

        public static synchronized void removeListener(ActionListener l) {
            listeners = AWTEventMulticaster.remove(listeners, l);
        }

        /**
         * Reads the port while it is open or listened to; each message becomes one event whose
         * action command is the text received.
         */
        private static synchronized void startReading() {
            if (reader != null && reader.isAlive()) {
                return;
            }
            reader = new Thread(() -> {
                while (Port.isOpen() || Port.isListening()) {
                    String reply = request(Servlet.data(), "READ");
                    for (String message : reply.split("\t")) {
                        ActionListener l = listeners;
                        if (!message.isEmpty() && l != null) {
                            l.actionPerformed(new ActionEvent(Data.class, ActionEvent.ACTION_PERFORMED, message));
                        }
                    }
                    if (reply.isEmpty()) {
                        pause(100);
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
        }
    }

    public static class Audio {

        private static int sampleRate = 11025;
        private static int bits = 16;
        private static boolean compression = false;
        private static int compressionBits = 8;
        private static String device = "";
        private static volatile boolean open = false;
        private static volatile boolean listening = false;
        private static ActionListener listeners = null;
        private static Thread reader = null;

        /**
         * The last 1024 samples received, scaled to -0.5..0.5.
         */
        private static double[] samples = new double[0];

        public static void setSampleRate(int rate) {
            sampleRate = rate;
        }

        public static int getSampleRate() {
            return sampleRate;
        }

        public static void setBits(int bits) {
            Audio.bits = bits;
        }

        public static void setCompression(boolean compression) {
            Audio.compression = compression;
        }

        public static void setCompressionBits(int bits) {
            compressionBits = bits;
        }

        public static void setDevice(String device) {
            Audio.device = device;
        }

        private static String format() {
            return sampleRate + "|" + bits + "|" + compression + "|" + compressionBits + "|" + device;
        }

        public static String open() {
            String reply = request(Servlet.comm(), "AUDIOOPEN " + format());
            open = reply.equals("OK");
            if (open) {
                startReading();
            }
            return reply;
        }

        public static String openListen() {
            String reply = request(Servlet.comm(), "AUDIOOPENLISTEN " + format());
            listening = reply.equals("OK");
            if (listening) {
                startReading();
            }
            return reply;
        }

        public static String close() {
            open = false;
            return request(Servlet.comm(), "AUDIOCLOSE");
        }

        public static String closeListen() {
            listening = false;
            return request(Servlet.comm(), "AUDIOCLOSELISTEN");
        }

        public static boolean isOpen() {
            return open;
        }

        public static boolean isListening() {
            return listening;
        }

        public static synchronized void addListener(ActionListener l) {
            listeners = AWTEventMulticaster.add(listeners, l);
        }

        public static synchronized void removeListener(ActionListener l) {
            listeners = AWTEventMulticaster.remove(listeners, l);
        }

        /**
         * The newest 512 samples, -0.5..0.5; empty before any audio came.
         */
        public static double[] getAudioTime1() {
            double[] s = samples;
            return java.util.Arrays.copyOfRange(s, Math.max(0, s.length - 512), s.length);
        }

        /**
         * Magnitudes of the spectrum of the newest 1024 samples: 512 bins from 0 to half the
         * sample rate; empty until 1024 samples came.
         */
        public static double[] getAudioFreq1() {
            double[] s = samples;
            if (s.length < 1024) {
                return new double[0];
            }
            double[] re = s.clone();
            double[] im = new double[1024];
            fft(re, im);
            double[] magnitudes = new double[512];
            for (int i = 0; i < 512; i++) {
                magnitudes[i] = Math.hypot(re[i], im[i]);
            }
            return magnitudes;
        }

        /**
         * In-place radix-2 FFT; the length must be a power of two.
         */
        static void fft(double[] re, double[] im) {
            int n = re.length;
            for (int i = 1, j = 0; i < n; i++) {
                int bit = n >> 1;
                for (; (j & bit) != 0; bit >>= 1) {
                    j ^= bit;
                }
                j ^= bit;
                if (i < j) {
                    double t = re[i]; re[i] = re[j]; re[j] = t;
                    t = im[i]; im[i] = im[j]; im[j] = t;
                }
            }
            for (int len = 2; len <= n; len <<= 1) {
                double angle = -2 * Math.PI / len;
                for (int i = 0; i < n; i += len) {
                    for (int k = 0; k < len / 2; k++) {
                        double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                        int a = i + k, b = i + k + len / 2;
                        double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                        re[b] = re[a] - xr;
                        im[b] = im[a] - xi;
                        re[a] += xr;
                        im[a] += xi;
                    }
                }
            }
        }

        /**
         * Turns one READAUDIO reply into samples scaled to -0.5..0.5.
         */
        static double[] decode(String block, boolean eightBits) {
            byte[] pcm = java.util.Base64.getDecoder().decode(block);
            double[] s = new double[eightBits ? pcm.length : pcm.length / 2];
            for (int i = 0; i < s.length; i++) {
                s[i] = eightBits ? pcm[i] / 256.0 : (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8)) / 65536.0;
            }
            return s;
        }

        private static synchronized void startReading() {
            if (reader != null && reader.isAlive()) {
                return;
            }
            reader = new Thread(() -> {
                javax.sound.sampled.SourceDataLine line = null;
                int lineRate = 0;
                while (open || listening) {
                    String reply = request(Servlet.audio(), "READAUDIO");
                    if (reply.isEmpty()) {
                        pause(50);
                        continue;
                    }
                    double[] block = decode(reply, (compression ? compressionBits : bits) <= 8);
                    double[] all = new double[Math.min(1024, samples.length + block.length)];
                    int fromOld = all.length - Math.min(block.length, all.length);
                    System.arraycopy(samples, samples.length - fromOld, all, 0, fromOld);
                    System.arraycopy(block, block.length - (all.length - fromOld), all, fromOld, all.length - fromOld);
                    samples = all;
                    if (lineRate != sampleRate) {
                        line = openLine(line);
                        lineRate = sampleRate;
                    }
                    if (line != null) {
                        byte[] out = new byte[2 * block.length];
                        for (int i = 0; i < block.length; i++) {
                            int v = (int) Math.max(-32768, Math.min(32767, block[i] * 65536));
                            out[2 * i] = (byte) v;
                            out[2 * i + 1] = (byte) (v >> 8);
                        }
                        line.write(out, 0, out.length);
                    }
                    ActionListener l = listeners;
                    if (l != null) {
                        l.actionPerformed(new ActionEvent(Audio.class, ActionEvent.ACTION_PERFORMED, "AUDIO"));
                    }
                }
                if (line != null) {
                    line.close();
                }
                samples = new double[0];
            });
            reader.setDaemon(true);
            reader.start();
        }

        /**
         * Without a sound output here the audio is still received and shown, only not played.
         */
        private static javax.sound.sampled.SourceDataLine openLine(javax.sound.sampled.SourceDataLine old) {
            if (old != null) {
                old.close();
            }
            try {
                javax.sound.sampled.AudioFormat f = new javax.sound.sampled.AudioFormat(sampleRate, 16, 1, true, false);
                javax.sound.sampled.SourceDataLine line = javax.sound.sampled.AudioSystem.getSourceDataLine(f);
                line.open(f);
                line.start();
                return line;
            } catch (Throwable ex) {
                Utils.debug("Client: no sound output: " + ex.getMessage());
                return null;
            }
        }
    }

    public static class Files {

        public static String getAddons(String regex) {
            return request(Servlet.comm(), "GETADDONS " + regex);
        }

        public static String record(String command) {
            return request(Servlet.comm(), "RECORD " + command);
        }

        public static String getRecordings() {
            return request(Servlet.comm(), "GETRECORDINGS");
        }

        /**
         * The recording's bytes, read straight from the reply of its own request.
         */
        public static java.io.InputStream getRecording(String name) throws java.io.IOException {
            Stream stream = new Stream();
            stream.request("GETRECORDING " + name);
            return stream.getInputStream();
        }
    }
}
