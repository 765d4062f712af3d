/*
 * Stand-in for the video site that OkResourceScanner reads, which can't be reached here: a small
 * HTTPS server on this machine. Every answer is built from a folder of media files:
 *   <id>.txt            the video's title (first line) and author (second line)
 *   <id>.png            its poster
 *   <id>-<quality>.mp4  one file per quality key (hd, sd, low, ...)
 * and it answers
 *   /video/<id>       a page whose og:video meta tag names the embed page
 *   /videoembed/<id>  the embed page: an OKVideo player div whose data-options hold the metadata
 *   /media/<file>     a file of the folder
 * Addresses it writes use the host and port the request came to; an unknown id or file answers 404.
 */
package videosite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VideoSite {

    /** Quality keys from the smallest up; the embed page lists videos in this order. */
    private static final List<String> QUALITIES = Arrays.asList("mobile", "lowest", "low", "sd", "hd", "full");

    private final File folder;
    private final HttpsServer server;

    /**
     * Serves folder on port (0 picks a free one), with the key in the PKCS12 key store.
     */
    public VideoSite(int port, File folder, File keyStore, char[] password) throws Exception {
        this.folder = folder;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (path.length != 3 || path[2].contains("..")) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else if (path[1].equals("video") && info(path[2]) != null) {
                String page = "<html><head><meta property=\"og:video\" content=\"https://" + host
                        + "/videoembed/" + path[2] + "\"></head><body></body></html>";
                send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
            } else if (path[1].equals("videoembed") && info(path[2]) != null) {
                send(exchange, 200, "text/html", embedPage(host, path[2]).getBytes(StandardCharsets.UTF_8));
            } else if (path[1].equals("media") && new File(folder, path[2]).isFile()) {
                String type = path[2].endsWith(".png") ? "image/png" : "video/mp4";
                send(exchange, 200, type, Files.readAllBytes(new File(folder, path[2]).toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    /** The title and author lines of id, or null when the folder has no such video. */
    private List<String> info(String id) throws IOException {
        File file = new File(folder, id + ".txt");
        return file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : null;
    }

    private String embedPage(String host, String id) throws IOException {
        List<String> info = info(id);
        String media = "https://" + host + "/media/";
        List<String> videos = new ArrayList<>();
        List<String> files = new ArrayList<>();
        for (String name : folder.list()) {
            if (name.startsWith(id + "-") && name.endsWith(".mp4")) {
                files.add(name);
            }
        }
        files.sort((a, b) -> Integer.compare(rank(a, id), rank(b, id)));
        for (String name : files) {
            String quality = name.substring(id.length() + 1, name.length() - 4);
            videos.add("{\"name\":" + quote(quality) + ",\"url\":" + quote(media + name) + "}");
        }
        String metadata = "{\"movie\":{\"title\":" + quote(info.get(0)) + ",\"poster\":" + quote(media + id + ".png")
                + "},\"author\":{\"name\":" + quote(info.size() > 1 ? info.get(1) : "") + "},\"videos\":["
                + String.join(",", videos) + "]}";
        String options = "{\"flashvars\":{\"metadata\":" + quote(metadata) + "}}";
        return "<html><body><div data-module=\"OKVideo\" data-options=\"" + options.replace("&", "&amp;")
                .replace("\"", "&quot;").replace("<", "&lt;") + "\"></div></body></html>";
    }

    /** Known qualities by size; unknown ones after them. */
    private static int rank(String file, String id) {
        int rank = QUALITIES.indexOf(file.substring(id.length() + 1, file.length() - 4));
        return rank < 0 ? QUALITIES.size() : rank;
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** VideoSite PORT FOLDER KEYSTORE: serves until stopped; the key store password is "changeit". */
    public static void main(String[] args) throws Exception {
        VideoSite site = new VideoSite(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]),
                "changeit".toCharArray());
        System.out.println("Serving " + args[1] + " on port " + site.getPort());
    }
}
