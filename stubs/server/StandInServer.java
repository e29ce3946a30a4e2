/*
 * Serves HTTP requests through one handler: the path without its leading slash picks the answer,
 * and query and form-body parameters are merged into one map, with body values winning on equal
 * names. start reloads the JSON data and rewrites each home, trailers and spotlight item's image
 * to a URL under the base address, but binds the listener only on its first call, so later calls
 * reset the data without restarting it. Requests are answered under the class lock, so the changes
 * made by playlist/add and unsubscribe don't interleave with the other calls' reads. Paths under
 * image/ return a single-colour PNG whose colour comes from the id's hash and whose size comes
 * from w and h, defaulting to 100 with a minimum of 1. Every other path returns JSON with
 * error_code 0 and a result, or error_code 1 and a message, and both are sent with status 200.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server and its image service, which can't be had here. It serves the
 * calls the app makes (NexgTvApplication.callApi), keeps its data in stubs/data.json, computes
 * every answer from that data and changes it, while it runs, on the calls that change something.
 * Images are plain solid-colour PNGs of the size asked for. It listens where the app's server_url
 * setting points.
 */
public class StandInServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static HttpServer server;
    private static ObjectNode data;
    private static String base;

    /**
     * Starts the stand-in at url (once a process), each time with a fresh copy of its data.
     */
    public static synchronized void start(String url) throws IOException {
        System.setProperty("java.awt.headless", "true");
        base = url;
        data = (ObjectNode) MAPPER.readTree(new File("stubs/data.json"));
        for (String list : new String[]{"home", "trailers", "spotlight"})
            for (JsonNode item : data.get(list))
                ((ObjectNode) item).put("image", base + "image/" + item.path("image_public_id").asText());
        if (server == null) {
            URI uri = URI.create(url);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    /**
     * The stand-in's current data, for checking what the app's calls changed.
     */
    public static synchronized JsonNode data() {
        return data;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body;
        String type = "application/json; charset=utf-8";
        synchronized (StandInServer.class) {
            if (path.startsWith("image/")) {
                body = image(path.substring(6), size(params.get("w")), size(params.get("h")));
                type = "image/png";
            } else {
                body = MAPPER.writeValueAsBytes(answer(path, params));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonNode answer(String path, Map<String, String> params) {
        switch (path) {
            case "home":
                return ok("", data.get("home"));
            case "asset": {
                String code = params.get("charge_code");
                JsonNode asset = find(code, "code", "home", "trailers", "spotlight");
                if (asset == null)
                    return error("No video for " + code);
                ObjectNode answer = ok("", MAPPER.getNodeFactory().textNode(base + "video/" + code + ".mp4"));
                answer.set("assetData", asset);
                return answer;
            }
            case "menu_tabs":
                return ok("", data.get("tabs"));
            case "spotlight/items":
                return ok("", select("spotlight", "tabs", params.get("tab")));
            case "category/items":
                return ok("", select("spotlight", "category_code", params.get("category_code")));
            case "categories": {
                ArrayNode categories = data.get("categories").deepCopy();
                for (JsonNode category : categories) {
                    int count = select("spotlight", "category_code", category.path("category_code").asText()).size();
                    ((ObjectNode) category).put("videoCount", String.valueOf(count));
                }
                ObjectNode answer = ok("", categories);
                answer.put("count", categories.size());
                return answer;
            }
            case "playlists":
                return ok("", data.get("playlists"));
            case "playlist/add": {
                JsonNode playlist = find(params.get("playlist_id"), "playlist_id", "playlists");
                if (playlist == null)
                    return error("No playlist " + params.get("playlist_id"));
                ((ArrayNode) playlist.get("items")).addObject()
                        .put("asset_id", params.get("asset_id")).put("type", params.get("type"));
                return ok("Added to " + playlist.path("playlist_name").asText(), null);
            }
            case "packs":
                return ok("", data.get("packs"));
            case "unsubscribe": {
                Iterator<JsonNode> packs = data.get("packs").elements();
                while (packs.hasNext()) {
                    JsonNode pack = packs.next();
                    if (pack.path("packId").asText().equals(params.get("packId"))) {
                        packs.remove();
                        return ok("Unsubscribed from " + pack.path("packDescription").asText(), null);
                    }
                }
                return error("No pack " + params.get("packId"));
            }
            default:
                return error("Unknown call " + path);
        }
    }

    private static ObjectNode ok(String message, JsonNode result) {
        ObjectNode answer = MAPPER.createObjectNode().put("error_code", 0).put("error_message", message)
                .put("last_updated_time", String.valueOf(System.currentTimeMillis()));
        if (result != null)
            answer.set("result", result);
        return answer;
    }

    private static ObjectNode error(String message) {
        return MAPPER.createObjectNode().put("error_code", 1).put("error_message", message);
    }

    private static JsonNode find(String value, String key, String... lists) {
        for (String list : lists)
            for (JsonNode item : data.get(list))
                if (item.path(key).asText().equals(value))
                    return item;
        return null;
    }

    /**
     * The items of list whose key is value, or, for a list-valued key, holds it.
     */
    private static ArrayNode select(String list, String key, String value) {
        ArrayNode selected = MAPPER.createArrayNode();
        for (JsonNode item : data.get(list)) {
            JsonNode field = item.path(key);
            for (JsonNode each : field.isArray() ? field : MAPPER.createArrayNode().add(field))
                if (each.asText().equals(value))
                    selected.add(item);
        }
        return selected;
    }

    private static byte[] image(String publicId, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((publicId.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int size(String value) {
        return value == null ? 100 : Math.max(1, Integer.parseInt(value));
    }

    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null)
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0)
                    params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        return params;
    }
}
