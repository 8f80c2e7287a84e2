// Stand-in for the university's login server (a sign-in service, not rebuilt): a small HTTP server on
// localhost for POST /authenticate, whose users come from a JSON file (stubs/server/users.json).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

public class LoginServer {
    public final HttpServer server;
    public final JSONObject users;

    /**
     * users.json maps each code to {password, cPerApellido, cPerNombre}. Port 0 takes a free port.
     */
    public LoginServer(Path usersFile, int port) throws Exception {
        users = new JSONObject(new String(Files.readAllBytes(usersFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/authenticate", this::authenticate);
        server.start();
    }

    /** The base URL that AppConstants.baseUrl takes (system property somosucv.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void authenticate(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String[] credentials = header == null || !header.startsWith("Auth ") ? new String[0]
                : new String(Base64.getDecoder().decode(header.substring(5).trim()), StandardCharsets.UTF_8).split(":", 2);
        JSONObject user = credentials.length == 2 ? users.optJSONObject(credentials[0]) : null;
        if (!"POST".equals(exchange.getRequestMethod()) || credentials.length != 2) {
            reply(exchange, 400, "");
        } else if (user == null) {
            reply(exchange, 404, "");
        } else if (!user.optString("password").equals(credentials[1])) {
            reply(exchange, 401, "");
        } else {
            JSONObject body = new JSONObject(Map.of("cPerCodigo", credentials[0],
                    "cPerApellido", user.optString("cPerApellido"), "cPerNombre", user.optString("cPerNombre")));
            reply(exchange, 200, body.toString());
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
