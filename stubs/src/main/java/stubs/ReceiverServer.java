/*
 * Stand-in for the receiver server (the PCRServer servlet on its web server, with receivers on
 * serial ports and a sound card), which cannot be had here. It answers the text protocol that
 * obvalin.Server defines, per connection id (header From), for two simulated receivers; serves
 * the add-ons and the help page; records WAV files; and, under /online/, stands in for the remote
 * station-list server too (see StationList).
 *
 *   java -cp stubs/target/classes stubs.ReceiverServer PORT [FOLDER]
 *
 * FOLDER (default target/pcrserver under the working directory) holds addons/, recordings/ and
 * the saved user configurations in config/. It listens on the loopback address only.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ReceiverServer {

    /**
     * One client connection: who it is and what it holds.
     */
    static class Session {
        final String id;
        String user = "";
        int level = 0;
        String address = "";
        Port port = null;
        boolean owner = false;
        boolean audio = false;
        int rate = 11025;
        int txBits = 16;
        long audioSent = 0;
        long audioStart = 0;
        volatile long seen = System.currentTimeMillis();
        final LinkedBlockingQueue<String> data = new LinkedBlockingQueue<>();

        Session(String id) {
            this.id = id;
        }
    }

    /**
     * A serial port with its receiver, the session controlling it and those listening.
     */
    static class Port {
        final String name;
        final SimulatedReceiver receiver = new SimulatedReceiver();
        Session owner = null;
        final List<Session> listeners = new CopyOnWriteArrayList<>();
        RandomAccessFile recording = null;
        boolean recordPaused = false;
        long recordedSamples = 0;
        int recordRate = 11025;

        Port(String name) {
            this.name = name;
        }

        void tell(String message) {
            Session o = owner;
            if (o != null) {
                o.data.add(message);
            }
            for (Session l : listeners) {
                l.data.add(message);
            }
        }
    }

    final int httpPort;
    final File folder;
    final Map<String, Port> ports = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> serverConfig = new LinkedHashMap<>();
    final Properties users = new Properties();
    private HttpServer http;

    public ReceiverServer(int httpPort, File folder) throws IOException {
        this.httpPort = httpPort;
        this.folder = folder;
        ports.put("COM1", new Port("COM1"));
        ports.put("COM2", new Port("COM2"));
        serverConfig.put("SHARE0", "true");
        serverConfig.put("PCRONLINESERVER", "http://localhost:" + httpPort + "/online");
        serverConfig.put("SAMPLERATE", "11025");
        serverConfig.put("BITS", "16");
        serverConfig.put("COMPRESSION", "true");
        serverConfig.put("COMPRESSIONBITS", "8");
        serverConfig.put("STATION", "Stand-in station");
        serverConfig.put("TOWN", "Madrid");
        serverConfig.put("COUNTRY", "Spain");
        serverConfig.put("LATITUDE", "40.42");
        serverConfig.put("LONGITUDE", "-3.70");
        serverConfig.put("COM1.RECEIVER", "Icom IC-PCR1000");
        serverConfig.put("COM1.ANTENNA", "Long wire");
        serverConfig.put("COM2.RECEIVER", "Icom IC-PCR2500");
        serverConfig.put("COM2.ANTENNA", "Discone");
        try (InputStream in = ReceiverServer.class.getResourceAsStream("users.properties")) {
            users.load(in);
        }
        new File(folder, "addons").mkdirs();
        new File(folder, "recordings").mkdirs();
        new File(folder, "config").mkdirs();
    }

    public static void main(String[] args) throws IOException {
        ReceiverServer server = new ReceiverServer(Integer.parseInt(args[0]),
                new File(args.length > 1 ? args[1] : "target/pcrserver"));
        server.start();
        System.out.println("Receiver-server stand-in on http://localhost:" + server.httpPort + "/ serving " + server.folder);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
        http.createContext("/PCRServer", this::protocol);
        http.createContext("/online", new StationList(this)::handle);
        http.createContext("/", this::files);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        http.start();
        Thread ticker = new Thread(this::tick);
        ticker.setDaemon(true);
        ticker.start();
    }

    public void stop() {
        http.stop(0);
    }

    static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * GET /addons/<name> and /help/help.html, whatever slashes the client doubled.
     */
    private void files(HttpExchange exchange) throws IOException {
        // the target as sent: parsed, "//help/..." would take "help" for a host name
        String path = exchange.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
        if (path.startsWith("/addons/") && !path.contains("..")) {
            File f = new File(new File(folder, "addons"), path.substring(8));
            if (f.isFile()) {
                reply(exchange, 200, Files.readAllBytes(f.toPath()));
                return;
            }
        } else if (path.equals("/help/help.html")) {
            try (InputStream in = ReceiverServer.class.getResourceAsStream("help.html")) {
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                reply(exchange, 200, in.readAllBytes());
                return;
            }
        }
        reply(exchange, 404, new byte[0]);
    }

    private void protocol(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String id = String.valueOf(exchange.getRequestHeaders().getFirst("From"));
        Session session = sessions.computeIfAbsent(id, Session::new);
        session.seen = System.currentTimeMillis();
        session.address = exchange.getRemoteAddress().getAddress().getHostAddress();
        int space = text.indexOf(' ');
        String command = space < 0 ? text : text.substring(0, space);
        String argument = space < 0 ? "" : text.substring(space + 1);
        if (command.equals("GETRECORDING")) {
            File f = new File(new File(folder, "recordings"), new File(argument).getName());
            reply(exchange, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            return;
        }
        String answer;
        try {
            answer = answer(session, command, argument, exchange.getRequestHeaders().getFirst("Host"));
        } catch (RuntimeException | InterruptedException ex) {
            answer = "ERROR " + ex;
        }
        reply(exchange, 200, (answer + "\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private boolean allowed(Session s) {
        return s.level > 0 || "true".equals(serverConfig.get("SHARE0"));
    }

    synchronized String checkPort(Session s, Port p) {
        if (!allowed(s)) {
            return "BUSY";
        }
        return p.owner == null ? "FREE" : "LISTEN" + p.owner.level;
    }

    String answer(Session s, String command, String argument, String host) throws InterruptedException {
        Port p = ports.get(argument);
        switch (command) {
            case "GETPORTS":
                return String.join("|", ports.keySet());
            case "CHECKPORT":
                return p == null ? "ERROR no such port" : checkPort(s, p);
            case "OPEN":
                return open(s, p, true);
            case "OPENLISTEN":
                return open(s, p, false);
            case "CLOSE":
            case "CLOSELISTEN":
                release(s);
                return "OK";
            case "CLOSEFORCE":
                return closeForce(s, p);
            case "LOADCONFIG":
                return config(s.user);
            case "LOADCONFIGLISTEN":
                return p == null || p.owner == null ? config(s.user) : config(p.owner.user);
            case "SAVECONFIG":
                saveConfig(s, argument);
                return "OK";
            case "LOGIN":
                return login(s, argument);
            case "LOGOUT":
                s.user = "";
                s.level = 0;
                return "OK";
            case "SEND":
                return send(s, argument);
            case "READ":
                return read(s);
            case "AUDIOOPEN":
            case "AUDIOOPENLISTEN":
                return openAudio(s, argument);
            case "AUDIOCLOSE":
            case "AUDIOCLOSELISTEN":
                s.audio = false;
                return "OK";
            case "READAUDIO":
                return readAudio(s);
            case "GETADDONS":
                return addons(argument, host);
            case "RECORD":
                return record(s, argument);
            case "GETRECORDINGS":
                return String.join("|", sortedNames(new File(folder, "recordings"), ".*\\.wav"));
            default:
                return "ERROR unknown command " + command;
        }
    }

    private synchronized String open(Session s, Port p, boolean control) {
        if (p == null) {
            return "ERROR no such port";
        }
        if (!allowed(s)) {
            return "BUSY";
        }
        release(s);
        if (control) {
            if (p.owner != null) {
                return "BUSY";
            }
            p.owner = s;
            s.data.add("GD01");
        } else {
            if (p.owner == null) {
                return "FREE";
            }
            p.listeners.add(s);
            p.owner.data.add("LISTENERON" + s.address);
        }
        s.port = p;
        s.owner = control;
        s.data.add(p.receiver.status());
        return "OK";
    }

    /**
     * Lets go of whatever port the session holds; listeners of a port whose holder leaves are
     * sent CLOSE.
     */
    synchronized void release(Session s) {
        Port p = s.port;
        s.port = null;
        s.audio = false;
        if (p == null) {
            return;
        }
        if (p.owner == s) {
            p.owner = null;
            stopRecording(p);
            for (Session l : p.listeners) {
                l.data.add("CLOSE");
            }
            p.listeners.clear();
        } else if (p.listeners.remove(s) && p.owner != null) {
            p.owner.data.add("LISTENEROFF" + s.address);
        }
    }

    private synchronized String closeForce(Session s, Port p) {
        if (p == null || p.owner == null || s.level < 2 || p.owner.level >= 2) {
            return "ERROR not allowed";
        }
        p.owner.data.add("CLOSE");
        release(p.owner);
        return "OK";
    }

    private String send(Session s, String command) {
        Port p = s.port;
        if (p == null || !s.owner) {
            return "ERROR port not open";
        }
        String answer = p.receiver.command(command);
        if (!answer.isEmpty()) {
            p.tell(answer);
        }
        return "OK";
    }

    private String read(Session s) throws InterruptedException {
        String first = s.data.poll(200, TimeUnit.MILLISECONDS);
        if (first == null) {
            return "";
        }
        List<String> messages = new ArrayList<>();
        messages.add(first);
        s.data.drainTo(messages);
        return String.join("\t", messages);
    }

    /**
     * Config of a user: the server's own entries, then what the user saved.
     */
    String config(String user) {
        Map<String, String> all = new LinkedHashMap<>(serverConfig);
        Properties saved = loadUser(user);
        for (String name : saved.stringPropertyNames()) {
            all.put(name, saved.getProperty(name));
        }
        List<String> entries = new ArrayList<>();
        all.forEach((k, v) -> entries.add(k + "=" + v));
        return String.join("||", entries);
    }

    private File userFile(String user) {
        return new File(new File(folder, "config"), (user.isEmpty() ? "_anonymous" : user.replaceAll("[^A-Za-z0-9_-]", "_")) + ".properties");
    }

    private synchronized Properties loadUser(String user) {
        Properties saved = new Properties();
        try (InputStream in = new java.io.FileInputStream(userFile(user))) {
            saved.load(in);
        } catch (IOException ex) {
            // nothing saved yet
        }
        return saved;
    }

    private synchronized void saveConfig(Session s, String entries) {
        Properties saved = loadUser(s.user);
        for (String entry : entries.split("\\|\\|")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                saved.setProperty(entry.substring(0, eq), entry.substring(eq + 1));
                // listeners follow what the holder of the port changes
                if (s.port != null && s.owner && entry.startsWith(s.port.name + ".")) {
                    for (Session l : s.port.listeners) {
                        l.data.add("PARAM:" + entry);
                    }
                }
            }
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(userFile(s.user))) {
            saved.store(out, "saved by the receiver-server stand-in");
        } catch (IOException ex) {
            System.err.println("Cannot save the configuration of " + s.user + ": " + ex);
        }
    }

    private String login(Session s, String argument) {
        int bar = argument.indexOf('|');
        String user = bar < 0 ? argument : argument.substring(0, bar);
        String[] entry = users.getProperty(user, "").split("\\|");
        if (user.isEmpty() || entry.length != 2 || !entry[0].equals(bar < 0 ? "" : argument.substring(bar + 1))) {
            return "ERROR wrong user or password";
        }
        s.user = user;
        s.level = Integer.parseInt(entry[1]);
        return "OK" + s.level;
    }

    private String openAudio(Session s, String argument) {
        if (s.port == null) {
            return "ERROR port not open";
        }
        String[] f = argument.split("\\|", -1);
        s.rate = Integer.parseInt(f[0]);
        int bits = Integer.parseInt(f[1]);
        s.txBits = Boolean.parseBoolean(f[2]) ? Math.min(bits, Integer.parseInt(f[3])) : bits;
        s.audioStart = System.currentTimeMillis();
        s.audioSent = 0;
        s.audio = true;
        return "OK";
    }

    /**
     * The samples due since the audio was opened, at least 512, paced to real time.
     */
    private String readAudio(Session s) throws InterruptedException {
        Port p = s.port;
        if (!s.audio || p == null) {
            return "";
        }
        long due;
        while ((due = (System.currentTimeMillis() - s.audioStart) * s.rate / 1000 - s.audioSent) < 512) {
            Thread.sleep(Math.max(1, (512 - due) * 1000 / s.rate));
        }
        int n = (int) Math.min(due, 4096);
        s.audioSent += due;
        double[] samples = p.receiver.audio(n, s.rate);
        if (s.owner) {
            write(p, samples, s.rate);
        }
        boolean eight = s.txBits <= 8;
        byte[] pcm = new byte[eight ? n : 2 * n];
        for (int i = 0; i < n; i++) {
            if (eight) {
                pcm[i] = (byte) Math.max(-128, Math.min(127, samples[i] * 256));
            } else {
                int v = (int) Math.max(-32768, Math.min(32767, samples[i] * 65536));
                pcm[2 * i] = (byte) v;
                pcm[2 * i + 1] = (byte) (v >> 8);
            }
        }
        return java.util.Base64.getEncoder().encodeToString(pcm);
    }

    static List<String> sortedNames(File dir, String regex) {
        List<String> names = new ArrayList<>();
        String[] all = dir.list();
        if (all != null) {
            for (String name : all) {
                if (name.matches(regex)) {
                    names.add(name);
                }
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    private String addons(String regex, String host) {
        List<String> urls = new ArrayList<>();
        for (String name : sortedNames(new File(folder, "addons"), regex)) {
            urls.add("http://" + host + "/addons/" + name);
        }
        return String.join("|", urls);
    }

    private synchronized String record(Session s, String what) {
        Port p = s.port;
        if (p == null || !s.owner) {
            return "ERROR port not open";
        }
        try {
            switch (what) {
                case "START" -> {
                    stopRecording(p);
                    String name = String.format("rec-%s-%tY%<tm%<td-%<tH%<tM%<tS.wav", p.name, new java.util.Date());
                    p.recording = new RandomAccessFile(new File(new File(folder, "recordings"), name), "rw");
                    p.recording.setLength(0);
                    p.recording.write(new byte[44]);
                    p.recordedSamples = 0;
                    p.recordRate = s.rate;
                    p.recordPaused = false;
                }
                case "STOP" -> stopRecording(p);
                case "PAUSE" -> p.recordPaused = true;
                case "RESUME" -> p.recordPaused = false;
                default -> {
                    return "ERROR unknown record command";
                }
            }
        } catch (IOException ex) {
            return "ERROR " + ex.getMessage();
        }
        return p.recording == null && !what.equals("STOP") ? "ERROR not recording" : "OK";
    }

    private synchronized void write(Port p, double[] samples, int rate) {
        if (p.recording == null || p.recordPaused || rate != p.recordRate) {
            return;
        }
        byte[] pcm = new byte[2 * samples.length];
        for (int i = 0; i < samples.length; i++) {
            int v = (int) Math.max(-32768, Math.min(32767, samples[i] * 65536));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        try {
            p.recording.write(pcm);
            p.recordedSamples += samples.length;
        } catch (IOException ex) {
            System.err.println("Cannot write the recording: " + ex);
        }
    }

    /**
     * Writes the WAV header now that the length is known, and closes the file.
     */
    private synchronized void stopRecording(Port p) {
        if (p.recording == null) {
            return;
        }
        try {
            long data = 2 * p.recordedSamples;
            java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt((int) (36 + data)).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(p.recordRate).putInt(2 * p.recordRate).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt((int) data);
            p.recording.seek(0);
            p.recording.write(h.array());
            p.recording.close();
        } catch (IOException ex) {
            System.err.println("Cannot finish the recording: " + ex);
        }
        p.recording = null;
    }

    /**
     * What a receiver reports by itself: status five times a second, the AFC offset, the band
     * scope, the recording time; and sessions not heard of for ten seconds let go of their port.
     */
    private void tick() {
        for (long n = 0; ; n++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                return;
            }
            for (Port p : ports.values()) {
                if (p.owner == null) {
                    continue;
                }
                SimulatedReceiver r = p.receiver;
                p.tell(r.status());
                String afc = r.afc();
                if (!afc.isEmpty()) {
                    p.tell(afc);
                }
                if (r.bandscope && n % 2 == 0) {
                    for (String block : r.bandscopeBlocks()) {
                        p.tell(block);
                    }
                }
                if (p.recording != null && n % 5 == 0 && p.owner != null) {
                    p.owner.data.add("RECORDCOUNTER" + p.recordedSamples / p.recordRate);
                }
            }
            for (Session s : sessions.values()) {
                if (System.currentTimeMillis() - s.seen > 10000) {
                    release(s);
                    sessions.remove(s.id);
                }
            }
        }
    }
}
