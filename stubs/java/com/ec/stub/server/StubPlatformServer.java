package com.ec.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the platform and ad server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 serving /pay_info, /products, /exchange and /ad from its data file
 * stub-server-data.json. Every answer is computed from the request and that data; reward codes
 * work once. Tests start it in-process at the port of the example's ec_server_url.
 */
public final class StubPlatformServer {
    private static final Gson GSON = new Gson();
    private static final Set<String> usedRewardCodes = new HashSet<>();
    private static JsonObject data;
    private static HttpServer server;

    private StubPlatformServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        data = GSON.fromJson(new InputStreamReader(
                StubPlatformServer.class.getResourceAsStream("/stub-server-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pay_info", StubPlatformServer::payInfo);
        server.createContext("/products", ex -> send(ex, 200, GSON.toJson(data.get("products"))));
        server.createContext("/exchange", StubPlatformServer::exchange);
        server.createContext("/ad", ex -> {
            JsonElement position = data.getAsJsonObject("adPositions").get(read(ex).get("posId").getAsString());
            send(ex, 200, position == null ? "" : GSON.toJson(position));
        });
        server.start();
        System.out.println("[stub server] listening on 127.0.0.1:" + port);
    }

    private static void payInfo(HttpExchange ex) throws IOException {
        JsonObject request = read(ex);
        String payCode = request.get("payCode").getAsString();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("productId").getAsString().equals(payCode)) {
                JsonObject info = new JsonObject();
                info.addProperty("payCode", payCode);
                info.add("cpOrderId", request.get("cpOrderId"));
                info.add("productName", product.get("productName"));
                info.add("price", product.get("price"));
                send(ex, 200, GSON.toJson(info));
                return;
            }
        }
        send(ex, 404, "unknown pay code: " + payCode);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String code = read(ex).get("rewardCode").getAsString();
        JsonArray products = data.getAsJsonObject("rewardCodes").getAsJsonArray(code);
        if (products == null) {
            send(ex, 404, "unknown reward code: " + code);
        } else if (!usedRewardCodes.add(code)) {
            send(ex, 404, "reward code already used: " + code);
        } else {
            send(ex, 200, GSON.toJson(products));
        }
    }

    private static JsonObject read(HttpExchange ex) {
        return GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        System.out.println("[stub server] " + ex.getRequestURI() + " -> " + code);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
