// Stands for the app's update server (a host this machine lacks): a small HTTP server on this machine that answers
// the version check (GET app/checkVersion?versionCode=&type=) with the newest version a run gives it for that
// platform type, as JSON {"versionCode":n,"versionName":"..."}; a type it has no version for gets 404.
// It keeps each request's query, as the server sees it. Point the setting KEY_BASE_URL at url().
package standin.update;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpdateServerStandIn {
    /** The newest version per platform type: {versionCode, versionName}. */
    public final Map<String, String[]> versions = new ConcurrentHashMap<>();
    /** Every query received. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public UpdateServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/checkVersion", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            received.add(query);
            String[] newest = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("type=")) newest = versions.get(pair.substring(5));
            }
            byte[] body = newest == null ? new byte[0]
                    : ("{\"versionCode\":" + newest[0] + ",\"versionName\":\"" + newest[1] + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(newest == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
