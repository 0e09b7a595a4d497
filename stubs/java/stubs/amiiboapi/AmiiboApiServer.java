package stubs.amiiboapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the amiibo web API (www.amiiboapi.com), which these machines can't reach: a small
 * HTTPS server on 127.0.0.1:443 that answers the two requests the app makes from the data file
 * stubs/data/amiibo.json.
 * <ul>
 * <li>GET /api/amiibo/ gives {"amiibo": [...]}; with the query parameter showusage each entry keeps
 * its games3DS, gamesWiiU and gamesSwitch, without it they are left out.</li>
 * <li>GET /api/lastupdated/ gives {"lastUpdated": ...} from the data file.</li>
 * <li>Anything else is 404.</li>
 * </ul>
 * The app's JVM reaches it by settings (see pom.xml): a hosts file that maps www.amiiboapi.com to
 * 127.0.0.1 and a trust store holding this server's certificate, which the build makes with keytool.
 */
public final class AmiiboApiServer {

    static final String DATA_FILE = "stubs/data/amiibo.json";
    static final String KEY_STORE = "target/stub-tls/server.p12";
    static final char[] PASSWORD = "changeit".toCharArray();
    private static final String[] GAME_KEYS = {"games3DS", "gamesWiiU", "gamesSwitch"};

    private static HttpsServer server;

    private AmiiboApiServer() {
    }

    /** Starts the server unless it runs already. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", AmiiboApiServer::handle);
        https.start();
        server = https;
    }

    /** Stops the server, so that the app finds the API unreachable. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject data = new JSONObject(new String(
                    Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 404;
                body = "{}";
            } else if (path.equals("/api/amiibo/") || path.equals("/api/amiibo")) {
                body = amiibo(data, query != null && query.matches("(.*&)?showusage(=[^&]*)?(&.*)?")).toString();
            } else if (path.equals("/api/lastupdated/") || path.equals("/api/lastupdated")) {
                body = new JSONObject().put("lastUpdated", data.getString("lastUpdated")).toString();
            } else {
                status = 404;
                body = "{}";
            }
        } catch (JSONException e) {
            status = 500;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject amiibo(JSONObject data, boolean showUsage) throws JSONException {
        JSONArray source = data.getJSONArray("amiibo");
        JSONArray entries = new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            JSONObject entry = new JSONObject(source.getJSONObject(i).toString());
            if (!showUsage) {
                for (String key : GAME_KEYS) {
                    entry.remove(key);
                }
            }
            entries.put(entry);
        }
        return new JSONObject().put("amiibo", entries);
    }
}
