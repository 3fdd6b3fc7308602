/* Stand-in for the game's server (which can't be had here): an in-process HTTP server on 127.0.0.1 that answers the paths the app calls, with its state in memory. */
package com.privevik.answer.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewards raise the user's red_total (cents), a withdraw lowers it and adds a record; the config
 * and the quiz questions come from config.json and questions.json beside this class. Every
 * request is kept, so tests can see what the app reported.
 */
public class GameServer {
    private static final int PAGE_SIZE = 10;
    private final HttpServer server;
    private final JsonObject config;
    private final JsonArray questions;
    private final List<String> requests = new ArrayList<>();
    private final JsonArray withdrawals = new JsonArray();
    private final JsonArray rewards = new JsonArray();
    private int redTotal;
    private String failingPath;
    private final Map<String, JsonElement> fixedAnswers = new HashMap<>();

    public GameServer() throws IOException {
        config = read("config.json").getAsJsonObject();
        questions = read("questions.json").getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    private static JsonElement read(String name) throws IOException {
        try (InputStream in = GameServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** Starts on a free port and returns the address to put in the "answer.api" setting. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public synchronized int getRedTotal() {
        return redTotal;
    }

    public synchronized void setRedTotal(int cents) {
        redTotal = cents;
    }

    /** Answers requests to this path (null for none) with a server error. */
    public synchronized void setFailingPath(String path) {
        failingPath = path;
    }

    /** Answers requests to this path with the given JSON instead (null to answer as usual). */
    public synchronized void setAnswer(String path, String json) {
        if (json == null) {
            fixedAnswers.remove(path);
        } else {
            fixedAnswers.put(path, JsonParser.parseString(json));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        params.putAll(parse(body));
        String path = exchange.getRequestURI().getPath();
        JsonElement answer;
        synchronized (this) {
            requests.add(path + " " + params);
            answer = path.equals(failingPath) ? null
                    : fixedAnswers.containsKey(path) ? fixedAnswers.get(path) : answer(path, params);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 500 : 200, answer == null ? -1 : bytes.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private JsonElement answer(String path, Map<String, String> params) {
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/config-app/list":
                return config;
            case "/user/install":
            case "/event/add":
            case "/event/ad":
                return result("success", "");
            case "/user/red-reward": {
                int amount = Integer.parseInt(params.getOrDefault("amount", "0"));
                redTotal += amount;
                JsonObject entry = new JsonObject();
                entry.addProperty("name", params.getOrDefault("reward_type", ""));
                entry.addProperty("type", "1");
                entry.addProperty("status", "1");
                entry.addProperty("red_price", String.valueOf(amount));
                entry.addProperty("created_time", String.valueOf(now));
                rewards.add(entry);
                return result("success", "");
            }
            case "/user/info": {
                JsonObject data = new JsonObject();
                data.addProperty("id", 1);
                data.addProperty("openid", params.getOrDefault("openid", ""));
                data.addProperty("red_total", redTotal);
                data.addProperty("campaign", "");
                data.addProperty("clickid", "");
                data.addProperty("tkip", "");
                JsonObject info = result("success", "");
                info.add("data", data);
                return info;
            }
            case "/withdraw/wechat": {
                int amount = Integer.parseInt(params.getOrDefault("transfer_amount", "0"));
                if (amount <= 0 || amount > redTotal) {
                    return result("fail", "余额不足，提现失败");
                }
                redTotal -= amount;
                JsonObject record = new JsonObject();
                record.addProperty("created_time", String.valueOf(now));
                record.addProperty("openid", params.getOrDefault("openid", ""));
                record.addProperty("out_detail_no", "W" + now + withdrawals.size());
                record.addProperty("status", "1");
                record.addProperty("transfer_amount", amount);
                withdrawals.add(record);
                JsonObject spent = new JsonObject();
                spent.addProperty("name", "微信提现");
                spent.addProperty("type", "2");
                spent.addProperty("status", "2");
                spent.addProperty("red_price", String.valueOf(amount));
                spent.addProperty("created_time", String.valueOf(now));
                rewards.add(spent);
                return result("success", "提现成功");
            }
            case "/withdraw/list":
                return list(withdrawals);
            case "/user/red-list":
                return list(rewards);
            case "/question-bank/list": {
                int page = Integer.parseInt(params.getOrDefault("page", "0"));
                JsonArray pageItems = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(questions.size(), (page + 1) * PAGE_SIZE); i++) {
                    pageItems.add(questions.get(i));
                }
                JsonObject bank = result("success", "");
                bank.addProperty("total", questions.size());
                bank.add("data", pageItems);
                return bank;
            }
            // This gives a token for any code, even a missing one, which yields token-null;
            // WeChat's endpoint refuses an invalid code with an errcode and also returns
            // expires_in, refresh_token and scope.
            case "/sns/oauth2/access_token": {
                JsonObject token = new JsonObject();
                token.addProperty("access_token", "token-" + params.get("code"));
                token.addProperty("openid", "openid-" + params.get("code"));
                return token;
            }
            // Only openid, echoed from the request, and a fixed nickname come back, while WeChat's
            // userinfo also gives fields such as headimgurl and unionid.
            case "/sns/userinfo": {
                JsonObject user = new JsonObject();
                user.addProperty("openid", params.get("openid"));
                user.addProperty("nickname", "微信用户");
                return user;
            }
            default:
                return null;
        }
    }

    private static JsonObject result(String status, String txt) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("txt", txt);
        return result;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject result = result("success", "");
        result.add("data", items.deepCopy());
        return result;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
