// Stand-in for the e-seal server, which can't be had here: answers ESealList_NEW and
// ManualESealList from a seal list in a CSV file (SealNo,TID,EPC a row, # starts a comment).
// Start it alone with: java stubs/server/eseal/ESealServer.java PORT stubs/server/eseal/seals.csv
package eseal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESealServer {
    /** Each seal as {SealNo, TID, EPC}. */
    private final List<String[]> seals = new ArrayList<>();

    public ESealServer(Path sealList) throws IOException {
        for (String line : Files.readAllLines(sealList)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                seals.add(line.trim().split("\\s*,\\s*"));
            }
        }
    }

    /** Starts the server on 127.0.0.1 at the port (0 for a free one). */
    public static HttpServer start(int port, Path sealList) throws IOException {
        ESealServer eseal = new ESealServer(sealList);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ESealList_NEW", exchange -> eseal.reply(exchange, eseal.sealList(form(exchange))));
        server.createContext("/ManualESealList", exchange -> eseal.reply(exchange, eseal.manualSealList(form(exchange))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("E-seal stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The seals whose TID or EPC was sent, as {"Success","Message","SealList":[{"SealNo","TID"}]}. */
    String sealList(Map<String, String> form) {
        List<String> tids = values(form.get("TID"));
        List<String> epcs = values(form.get("EPC"));
        if (tids.isEmpty() && epcs.isEmpty()) {
            return "{\"Success\":false,\"Message\":\"No TID or EPC was sent\",\"SealList\":[]}";
        }
        StringBuilder list = new StringBuilder();
        int found = 0;
        for (String[] seal : seals) {
            if (contains(tids, seal[1]) || contains(epcs, seal[2])) {
                list.append(found++ == 0 ? "" : ",")
                        .append("{\"SealNo\":\"").append(json(seal[0]))
                        .append("\",\"TID\":\"").append(json(seal[1])).append("\"}");
            }
        }
        return "{\"Success\":true,\"Message\":\"" + found + " e-seal(s) found\",\"SealList\":[" + list + "]}";
    }

    /** An empty line, then true when a scanned TID belongs to the same seal as OrgTID, else false. */
    String manualSealList(Map<String, String> form) {
        List<String> tids = values(form.get("TID"));
        String orgTid = form.getOrDefault("OrgTID", "").trim();
        String sealNo = null;
        for (String[] seal : seals) {
            if (seal[1].equalsIgnoreCase(orgTid)) {
                sealNo = seal[0];
            }
        }
        for (String[] seal : seals) {
            if (seal[0].equals(sealNo) && contains(tids, seal[1])) {
                return "\ntrue";
            }
        }
        return "\nfalse";
    }

    private static List<String> values(String commaJoined) {
        List<String> values = new ArrayList<>();
        for (String value : (commaJoined == null ? "" : commaJoined).split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private static boolean contains(List<String> values, String value) {
        for (String v : values) {
            if (v.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static String json(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
