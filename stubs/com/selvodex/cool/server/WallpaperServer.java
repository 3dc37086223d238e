/*
 * Stand-in for the wallpaper server the app fetches from, which can't be had here. It runs on the
 * JDK (never on a device): each subfolder of the folder is a category.
 * GET /list?category=NAME -> JSON array of {"category", "url"} for the image files of that subfolder;
 * GET /files/NAME/FILE -> the file's bytes.
 * Start: java stubs/com/selvodex/cool/server/WallpaperServer.java FOLDER [PORT, default 8765]
 */
package com.selvodex.cool.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class WallpaperServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves folder on 127.0.0.1:port (0 picks a free port); stop() the result when done. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/list", ex -> list(ex, folder));
        server.createContext("/files/", ex -> file(ex, folder));
        server.start();
        return server;
    }

    private static void list(HttpExchange ex, File folder) throws IOException {
        String category = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("category=")) {
                category = URLDecoder.decode(pair.substring(9), "UTF-8");
            }
        }
        String[] names = new File(folder, category).list((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)"));
        StringBuilder json = new StringBuilder("[");
        if (names != null && !category.isEmpty()) {
            Arrays.sort(names);
            String host = ex.getRequestHeaders().getFirst("Host");
            for (String name : names) {
                try {
                    String url = new URI("http", host, "/files/" + category + "/" + name, null, null).toASCIIString();
                    json.append(json.length() > 1 ? "," : "").append("{\"category\":\"").append(escape(category))
                            .append("\",\"url\":\"").append(url).append("\"}");
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange ex, File folder) throws IOException {
        File f = new File(folder, ex.getRequestURI().getPath().substring("/files/".length()));
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
