// Stand-in for the SDK's server, which can't be had here: a small HTTP server on loopback that
// answers the SDK's config request with the config it is given, takes the events that it posts,
// and notes each request with the body that came with it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigServer implements AutoCloseable {
    private final HttpServer server;
    private final String config;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public ConfigServer(String config) throws IOException {
        this.config = config;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    // The address that the SDK's server setting is given.
    public String getUrl() {
        return "http://" + this.server.getAddress().getHostString() + ":" + this.server.getAddress().getPort();
    }

    public List<String> getRequests() {
        return this.requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        this.requests.add((exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body).trim());
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/config") && !path.equals("/events")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] answer = (path.equals("/config") ? this.config : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        this.server.stop(0);
    }
}
