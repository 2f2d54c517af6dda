/*
 * Stand-in for the app's server, which can't be had: the startup answer (read from
 * stubs/startup.json), the install count (records each key and answers its status) and a plain
 * privacy page. Run: java -cp target/classes server.AppServer [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppServer {

    public static final int PORT = 8383;
    /** Every key that the count endpoint was sent, in order. */
    public static final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public static File startupFile = new File("stubs/startup.json");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/startup", exchange -> send(exchange, "application/json",
                new String(Files.readAllBytes(startupFile.toPath()), StandardCharsets.UTF_8)));
        server.createContext("/count", exchange -> {
            String key = null;
            String body = new String(readAll(exchange), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.startsWith("oklol=")) key = URLDecoder.decode(pair.substring(6), "UTF-8");
            }
            if (key != null) keys.add(key);
            send(exchange, "application/json", "{\"status\": " + (key != null && !key.isEmpty()) + "}");
        });
        server.createContext("/privacy", exchange -> send(exchange, "text/html",
                exchange.getRequestURI().getPath().endsWith("/more")
                        ? "<html><body><h2>Data</h2><p>Saved videos stay on this device.</p></body></html>"
                        : "<html><body><h2>Privacy Policy</h2><p>The app reads and saves videos on this device only.</p>"
                        + "<p><a href=\"/privacy/more\">More</a></p>"
                        + "<p><a href=\"mailto:privacy@mail.example\">Mail us</a></p></body></html>"));
        server.start();
        return server;
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("App server stand-in on http://127.0.0.1:" + port);
    }
}
