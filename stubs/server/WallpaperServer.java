// Stands in for the wallpaper server: serves the manifest JSON (three categories of two
// wallpapers) at /wallpapers.json and a solid-colour PNG for every thumb and full image.
// Run: java stubs/server/WallpaperServer.java [port]   (default 8917, as in res/values/wallpaper.xml)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

public final class WallpaperServer implements HttpHandler {
    static final String[] CATEGORIES = {"Warm", "Green", "Blue"};
    static final int[] COLOURS = {0xE53935, 0xFB8C00, 0x43A047, 0x00897B, 0x1E88E5, 0x5E35B1};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new WallpaperServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8917);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/wallpapers.json")) {
            body = manifest("http://" + exchange.getRequestHeaders().getFirst("Host")).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.matches("/(thumb|full)/[0-5]\\.png")) {
            boolean thumb = path.startsWith("/thumb");
            BufferedImage image = new BufferedImage(thumb ? 240 : 720, thumb ? 400 : 1280,
                    BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(COLOURS[path.charAt(path.length() - 5) - '0']));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            body = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static String manifest(String base) {
        StringBuilder json = new StringBuilder("{\"wallpapers\":{\"category\":[");
        for (int c = 0; c < CATEGORIES.length; c++) {
            json.append(c > 0 ? "," : "").append("{\"name\":\"").append(CATEGORIES[c])
                    .append("\",\"wallpaper\":[");
            for (int n = 2 * c; n < 2 * c + 2; n++) {
                json.append(n > 2 * c ? "," : "").append("{\"name\":\"").append(CATEGORIES[c])
                        .append('-').append(n % 2 + 1).append("\",\"author\":\"Placeholder\",")
                        .append("\"thumbUrl\":\"").append(base).append("/thumb/").append(n)
                        .append(".png\",\"url\":\"").append(base).append("/full/").append(n)
                        .append(".png\"}");
            }
            json.append("]}");
        }
        return json.append("]}}").toString();
    }
}
