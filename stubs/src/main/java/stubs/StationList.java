/*
 * Stand-in for the remote station-list server that the online dialog asks for the receivers
 * open to the public. It answers a POST of GET with the stations listed in stations.txt, one per
 * line: ten |-separated fields (name, URL root without the trailing slash, town, country,
 * operator, e-mail, web page, receivers, antennas, status; several entries separated by ;),
 * sent as rows separated by %. ${LOCALHOST} and ${LOOPBACK} stand for this machine's root under
 * its two names, and ${STATUS} for the live state of the stand-in's ports.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StationList {

    private final ReceiverServer server;

    StationList(ReceiverServer server) {
        this.server = server;
    }

    void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!request.equals("GET")) {
            ReceiverServer.reply(exchange, 400, "unknown request\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        List<String> states = new ArrayList<>();
        ReceiverServer.Session nobody = new ReceiverServer.Session("");
        for (ReceiverServer.Port p : server.ports.values()) {
            String state = server.checkPort(nobody, p);
            states.add(state.equals("FREE") ? "FREE" : state.startsWith("LISTEN") ? "LISTEN" : "BUSY");
        }
        String list;
        try (InputStream in = StationList.class.getResourceAsStream("stations.txt")) {
            list = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> rows = new ArrayList<>();
        for (String line : list.split("\n")) {
            if (!line.isBlank()) {
                rows.add(line.strip().replace("${LOCALHOST}", "http://localhost:" + server.httpPort)
                        .replace("${LOOPBACK}", "http://127.0.0.1:" + server.httpPort)
                        .replace("${STATUS}", String.join(";", states)));
            }
        }
        ReceiverServer.reply(exchange, 200, (String.join("%", rows) + "\n").getBytes(StandardCharsets.ISO_8859_1));
    }
}
