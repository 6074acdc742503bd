/*
 * Tests the client library against an in-process HttpServer that stands on a free loopback port
 * and plays the /PCRServer endpoint. The handler logs each request body except READ in requests.
 * It answers OPEN with openReply, SEND and SAVECONFIG with OK, READ with readReply once, and
 * anything else with an empty line. startServer points Server.Servlet at that server and selects
 * COM1 before any test runs. clear then reopens the port and empties the queues before each test,
 * because tests share static client state. Assertions check which command strings arrived, and
 * waitFor polls for effects that arrive asynchronously.
 */
package obvalin;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the client library against a local HTTP server that records each request and answers
 * OPEN with the reply set by the test and READ with the messages queued by it.
 */
public class ServerTest {

    static HttpServer http;
    /**
     * The handler adds to this list on the server's threads while the test thread reads it, hence
     * the copy-on-write list.
     */
    static final List<String> requests = new CopyOnWriteArrayList<>();
    static volatile String openReply = "OK";
    /**
     * Consumed by the first READ that follows: the handler resets it to "", so each batch reaches
     * the client once.
     */
    static volatile String readReply = "";
    static volatile String from = "";

    @BeforeClass
    public static void startServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/PCRServer", exchange -> {
            // ISO-8859-1 maps each byte to one char, so bodies compare exactly with the expected
            // strings.
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            from = exchange.getRequestHeaders().getFirst("From");
            String reply = "";
            // READ polls are kept out of requests so background polling cannot flood the list the
            // tests inspect.
            if (text.equals("READ")) {
                reply = readReply;
                readReply = "";
            } else {
                requests.add(text);
                if (text.startsWith("OPEN ")) {
                    reply = openReply;
                } else if (text.startsWith("SEND") || text.startsWith("SAVECONFIG")) {
                    reply = "OK";
                }
            }
            byte[] body = (reply + "\n").getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        Server.Servlet.setURLRoot("http://localhost:" + http.getAddress().getPort() + "/");
        Server.Servlet.setConnectionID("test-connection");
        Server.Servlet.setCommStream(new Stream());
        Server.Port.set("COM1");
    }

    @AfterClass
    public static void stopServer() {
        Server.Port.close();
        http.stop(0);
    }

    @Before
    public void clear() {
        openReply = "OK";
        // A test that closed the port, as refusedPortStaysClosedAndSendsNothing does, would
        // otherwise leave it shut for the next one.
        if (!Server.Port.isOpen()) {
            Server.Port.open();
        }
        // Leftover params from an earlier test could otherwise show up in this test's SAVECONFIG.
        Server.Config.clearParamsQueue();
        requests.clear();
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 50 polls 50 ms apart, about 2.5 s; the final check lets a late success still
        // count.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void tuningAnOpenPortSendsTheFrequencyCommand() throws Exception {
        Client.Band.set(2);
        Client.Filter.set(1);
        Client.Frequency.set(7100000L);
        // Asserted right away without waitFor, so the set calls are expected to send before they
        // return.
        assertTrue(requests.contains("SEND K00007100000020100"));
        assertEquals("test-connection", from);
        // the same state again is not sent twice, until the status is cleared
        requests.clear();
        Client.Frequency.set(7100000L);
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("SEND K0")));
        // Once the remembered status is cleared, the same frequency is expected to go out again.
        Receiver.clearStatus();
        Receiver.setFrequency();
        assertTrue(requests.contains("SEND K00007100000020100"));
    }

    @Test
    public void mutedGainAndMonitoredSquelchSendZero() {
        Client.AFGain.set(128);
        Client.AFGain.setMute(true);
        Client.Squelch.set(64);
        Client.Squelch.setMonitor(true);
        // The values appear as two hex digits: 128 as 80 after J40 for gain, 64 as 40 after J41
        // for squelch; mute and monitor send 00.
        assertTrue(requests.contains("SEND J4080"));
        assertTrue(requests.contains("SEND J4000"));
        assertTrue(requests.contains("SEND J4140"));
        assertTrue(requests.contains("SEND J4100"));
        // Controls are static, so the flags are undone to keep later tests unaffected.
        Client.AFGain.setMute(false);
        Client.Squelch.setMonitor(false);
    }

    @Test
    public void refusedPortStaysClosedAndSendsNothing() {
        Server.Port.close();
        openReply = "BUSY";
        // open is expected to return the server's reply text, here BUSY, and leave the port
        // closed.
        assertEquals("BUSY", Server.Port.open());
        assertFalse(Server.Port.isOpen());
        requests.clear();
        Client.IFShift.set(100);
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("SEND")));
    }

    @Test
    public void receivedMessagesReachListenersOneEventEach() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        java.awt.event.ActionListener l = e -> received.add(e.getActionCommand());
        Server.Data.addListener(l);
        // Two messages separated by a tab in one READ reply are expected to reach the listener as
        // two events, in order.
        readReply = "I180I005\tPARAM:STATION=Test";
        assertTrue(waitFor(() -> received.size() == 2));
        assertEquals(List.of("I180I005", "PARAM:STATION=Test"), received);
        Server.Data.removeListener(l);
    }

    @Test
    public void queuedParamsLeaveTogetherUnlessCleared() throws Exception {
        Server.Config.saveParam("A", "1");
        Server.Config.clearParamsQueue();
        Server.Config.saveParam("B", "2");
        Server.Config.saveParam("C", "3");
        Server.Config.saveParam("B", "4");
        assertTrue(waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("SAVECONFIG"))));
        // A is dropped by the clear; B saved again is expected to move after C with its latest
        // value, entries joined by ||.
        assertEquals(List.of("SAVECONFIG C=3||B=4"), requests.stream().filter(r -> r.startsWith("SAVECONFIG")).toList());
    }

    /**
     * The timeout fails the test if start loops instead of stopping.
     */
    @Test(timeout = 10000)
    public void aScanWithNowhereToGoStops() {
        // from and to equal give a step of 0, and the tuned frequency is blocked
        Client.Frequency.set(7200000L);
        Client.Frequency.setBlockFreqMode(Server.Config.getUserLevel(), "BLOCK");
        Client.Frequency.setBlockFreqList(Server.Config.getUserLevel(), "7200000:7200000");
        Client.Scan.setMode("FREQUENCY");
        Client.Scan.setFromFreq(7200000L);
        Client.Scan.setToFreq(7200000L);
        Client.Scan.start();
        assertFalse(Client.Scan.isScanning());
        // Clears the block list so later tuning is not blocked.
        Client.Frequency.setBlockFreqList(Server.Config.getUserLevel(), "");
    }

    @Test
    public void audioBlocksDecodeAndShowTheirTone() {
        byte[] pcm = new byte[2048];
        // 1024 little-endian 16-bit samples of a sine with 64 cycles per block at amplitude 16384.
        for (int i = 0; i < 1024; i++) {
            short v = (short) (16384 * Math.sin(2 * Math.PI * 64 * i / 1024));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        double[] s = Server.Audio.decode(java.util.Base64.getEncoder().encodeToString(pcm), false);
        assertEquals(1024, s.length);
        // Sample 4 is at sin(π/2)=1, so 16384 scaled by 1/65536 gives 0.25; the 8-bit case scales
        // -128 by 1/256 to -0.5.
        assertEquals(0.25, s[4], 0.001);
        assertEquals(-0.5, Server.Audio.decode(java.util.Base64.getEncoder().encodeToString(new byte[]{-128}), true)[0], 0);
        double[] im = new double[1024];
        // The FFT works in place, so s then holds the real parts and im the imaginary parts.
        Server.Audio.fft(s, im);
        int peak = 0;
        // Only the first 512 bins are searched, since the upper half mirrors them for real input.
        for (int i = 0; i < 512; i++) {
            if (Math.hypot(s[i], im[i]) > Math.hypot(s[peak], im[peak])) {
                peak = i;
            }
        }
        assertEquals(64, peak);
        // An unnormalized transform of amplitude 0.25 over 1024 points gives 1024·0.25/2 = 128 at
        // bin 64.
        assertEquals(128, Math.hypot(s[64], im[64]), 1);
    }
}
