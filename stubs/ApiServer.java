// Stand-in for the app's wallpaper API server, serving the sample data in stubs/data (JDK only).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.*;

public class ApiServer {
    static final int PAGE_SIZE = 9;
    static final Pattern NAME = Pattern.compile("\"([^\"]+)\"");
    static final Pattern PAGE = Pattern.compile("page=(\\d+)");

    public static HttpServer start(int port, String dataDir) throws IOException {
        Path dir = Path.of(dataDir);
        HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
        s.createContext("/", ex -> {
            try (ex) {
                handle(ex, dir);
            }
        });
        s.start();
        return s;
    }

    static void handle(HttpExchange ex, Path dir) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/startup") || path.equals("/search")) {
            file(ex, dir.resolve(path.substring(1) + ".json"), "application/json");
            return;
        }
        if (path.startsWith("/img/")) {
            file(ex, dir.resolve("img").resolve(path.substring(5)), "image/png");
            return;
        }
        Path feed = dir.resolve(path.substring(1) + ".json");
        if (!Files.isRegularFile(feed)) { send(ex, 404, "text/plain", null); return; }
        List<String> names = new ArrayList<>();
        Matcher n = NAME.matcher(Files.readString(feed));
        while (n.find()) names.add(n.group(1));
        int page = 0;
        String q = ex.getRequestURI().getRawQuery();
        Matcher p = PAGE.matcher(q == null ? "" : q);
        if (p.find()) page = Integer.parseInt(p.group(1));
        String host = ex.getRequestHeaders().getFirst("Host");
        StringBuilder sb = new StringBuilder("[");
        for (int i = page * PAGE_SIZE; i < Math.min((page + 1) * PAGE_SIZE, names.size()); i++) {
            String url = "http://" + host + "/img/" + names.get(i);
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(i + 1)
              .append(",\"image\":\"").append(url)
              .append("\",\"thumb\":\"").append(url)
              .append("\",\"isLast\":").append(i == names.size() - 1).append('}');
        }
        send(ex, 200, "application/json", sb.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange ex, Path f, String type) throws IOException {
        if (Files.isRegularFile(f)) send(ex, 200, type, Files.readAllBytes(f));
        else send(ex, 404, "text/plain", null);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null || body.length == 0) { ex.sendResponseHeaders(code, -1); return; }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? args[1] : "stubs/data");
        System.out.println("ApiServer listening on http://localhost:" + port + "/");
    }
}
