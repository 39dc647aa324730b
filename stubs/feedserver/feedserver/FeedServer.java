// Replacement for the wallpaper feed server, which can't be had here: a static HTTP server on
// loopback that serves the files of one folder, the album and image feeds and their images. No
// part of the app: the build hands it to the tests and the start only. An image x.jpg (or .png,
// .gif) is also served as x-thumb.jpg, the thumbnail name that the app derives from it.
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

    private final HttpServer server;

    public FeedServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = find(folder, exchange.getRequestURI().getPath().substring(1));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    private static File find(File folder, String name) {
        File file = new File(folder, name);
        if (file.isFile()) {
            return file;
        }
        if (name.endsWith("-thumb.jpg")) {
            String base = name.substring(0, name.length() - "-thumb.jpg".length());
            for (String ext : new String[] {".jpg", ".png", ".gif"}) {
                if (new File(folder, base + ext).isFile()) {
                    return new File(folder, base + ext);
                }
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }
}
