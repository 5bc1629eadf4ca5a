// Stands in for the icon-request server that IconRequestSender posts its form to
// (string setting config_icon_request_url): keeps the form fields of each request it receives,
// in memory and as one line per request appended to a file.
// Run: java stubs/server/IconRequestServer.java [port] [file]  (default 8391, as in res/values/request.xml,
// and icon-requests.log)
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconRequestServer {
    /** The form fields ("name=value", decoded) of each request received, in order. */
    public static final List<List<String>> received = Collections.synchronizedList(new ArrayList<>());

    public static HttpServer start(int port, File file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String> fields = new ArrayList<>();
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) {
                    fields.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
                }
            }
            received.add(fields);
            synchronized (IconRequestServer.class) {
                try (Writer w = new FileWriter(file, true)) {
                    w.write(String.join("\t", fields) + "\n");
                }
            }
            byte[] ok = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(ok);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8391;
        File file = new File(args.length > 1 ? args[1] : "icon-requests.log");
        start(port, file);
        System.out.println("Icon request server on http://localhost:" + port + "/, fields appended to " + file);
    }
}
