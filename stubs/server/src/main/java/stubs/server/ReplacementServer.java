package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local replacement for the servers both apps call, which these machines cannot reach: the product's own
 * API, the PlayStation Network, Xbox Live and Steam web APIs and Azure blob storage. It listens on
 * 127.0.0.1 only and does the work from the requests: accounts are created and signed in with tokens it
 * issues, posted documents are stored and returned, games are searched and paged, and profiles come from
 * the data files it ships (src/main/resources/data). The apps reach it through their base-URL settings:
 *
 * <pre>
 *   http://127.0.0.1:PORT/api/            the product API (BuildConfig.BASE_URL)
 *   http://127.0.0.1:PORT/psn-auth/       PSN sign-in (OAuth)
 *   http://127.0.0.1:PORT/psn/            PSN web API
 *   http://127.0.0.1:PORT/xbl/HOST/       Xbox Live, HOST = login, user.auth, xsts.auth, profile, titlehub, ...
 *   http://127.0.0.1:PORT/steam/          Steam web API
 *   http://127.0.0.1:PORT/blob/           Azure blob storage
 * </pre>
 *
 * Start: {@code mvn -q -f stubs/server exec:java -Dexec.args=8765}, or {@link #start(int)} from a test.
 */
public final class ReplacementServer {
    private static final Gson GSON = new Gson();
    private static final int DEFAULT_PORT = 8765;

    private final HttpServer http;
    private final Map<String, List<JsonObject>> documents = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, String> blobTypes = new ConcurrentHashMap<>();
    private final JsonArray games = data("games.json");
    private final JsonArray psnUsers = data("psn-users.json");
    private final JsonArray xblUsers = data("xbl-users.json");
    private final JsonArray steamPlayers = data("steam-players.json");

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Replacement server at " + server.baseUrl() + " (api/, psn-auth/, psn/, xbl/HOST/, steam/, blob/)");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status) {
            return new Reply(status, "application/json", new byte[0]);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String[] parts = path.split("/", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        String method = ex.getRequestMethod();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        Reply reply;
        try {
            reply = switch (parts[0]) {
                case "api" -> api(method, rest, query, body);
                case "psn-auth" -> psnAuth(rest, query, body);
                case "psn" -> psn(rest);
                case "xbl" -> xbl(rest, body);
                case "steam" -> steam(rest, query);
                case "blob" -> blob(method, rest, ex.getRequestHeaders().getFirst("Content-Type"), body);
                default -> Reply.status(404);
            };
        } catch (RuntimeException e) {
            reply = Reply.json(400, message(e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    // The product API: accounts and tokens, game search, and a document store for everything else.
    private Reply api(String method, String path, Map<String, String> query, byte[] body) {
        switch (method + " " + path) {
            case "POST user-data":
                return createUser(json(body).getAsJsonObject());
            case "GET user-data": {
                JsonObject user = users.get(query.getOrDefault("id", ""));
                return user == null ? Reply.status(404) : Reply.json(200, user);
            }
            case "PATCH user-data": {
                JsonObject update = json(body).getAsJsonObject();
                JsonObject user = users.get(string(update, "id"));
                if (user == null) return Reply.status(404);
                update.entrySet().forEach(e -> { if (!e.getKey().equals("password")) user.add(e.getKey(), e.getValue()); });
                return Reply.json(200, user);
            }
            case "POST user-tokens":
                return tokens(json(body).getAsJsonObject());
            case "GET game-search":
                return Reply.json(200, page(search(query.getOrDefault("search", "")), query));
            case "GET game-data":
                return find(games, "id", query.getOrDefault("id", ""));
            case "POST generateGameSAS":
                return Reply.json(200, "sv=2021-08-06&sr=c&sp=rcw&sig=" + UUID.randomUUID());
            default:
                return store(method, path, query, body);
        }
    }

    private Reply createUser(JsonObject request) {
        String email = string(request, "email");
        String username = string(request, "username");
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(string(user, "email")) || (!username.isEmpty() && username.equalsIgnoreCase(string(user, "username")))) {
                return Reply.json(409, message("An account with that email or username exists"));
            }
        }
        JsonObject user = request.deepCopy();
        user.remove("password");
        user.addProperty("id", UUID.randomUUID().toString());
        users.put(string(user, "id"), user);
        passwords.put(string(user, "id"), string(request, "password"));
        return Reply.json(200, user);
    }

    private Reply tokens(JsonObject request) {
        String userId = null;
        String refresh = string(request, "refresh");
        if (!refresh.isEmpty()) {
            userId = refreshTokens.remove(refresh);
        } else {
            String login = !string(request, "email").isEmpty() ? string(request, "email") : string(request, "username");
            for (JsonObject user : users.values()) {
                String id = string(user, "id");
                if ((login.equalsIgnoreCase(string(user, "email")) || login.equalsIgnoreCase(string(user, "username")))
                        && passwords.getOrDefault(id, "").equals(string(request, "password"))) {
                    userId = id;
                }
            }
        }
        if (userId == null) return Reply.json(401, message("Wrong credentials"));
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access", UUID.randomUUID().toString());
        String newRefresh = UUID.randomUUID().toString();
        refreshTokens.put(newRefresh, userId);
        tokens.addProperty("refresh", newRefresh);
        JsonObject reply = new JsonObject();
        reply.add("tokens", tokens);
        reply.add("user", users.get(userId));
        return Reply.json(200, reply);
    }

    private List<JsonObject> search(String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        games.forEach(g -> { if (string(g.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(needle)) found.add(g.getAsJsonObject()); });
        found.sort(Comparator.comparing(g -> string(g, "name")));
        return found;
    }

    /** offset/pageSize or page/pageSize windows, as the apps send them. */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(Math.max(all.size(), 1))));
        int from = query.containsKey("offset") ? Integer.parseInt(query.get("offset"))
                : Integer.parseInt(query.getOrDefault("page", "0")) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** Any other path: POST/PUT/PATCH store the body, GET returns what is stored (filtered by the query), DELETE removes. */
    private Reply store(String method, String path, Map<String, String> query, byte[] body) {
        List<JsonObject> docs = documents.computeIfAbsent(path, k -> new ArrayList<>());
        synchronized (docs) {
            switch (method) {
                case "POST", "PUT", "PATCH": {
                    JsonElement element = json(body);
                    List<JsonObject> posted = new ArrayList<>();
                    if (element.isJsonArray()) element.getAsJsonArray().forEach(e -> posted.add(e.getAsJsonObject()));
                    else if (element.isJsonObject()) posted.add(element.getAsJsonObject());
                    for (JsonObject doc : posted) {
                        if (!doc.has("id")) doc.addProperty("id", UUID.randomUUID().toString());
                        docs.removeIf(d -> string(d, "id").equals(string(doc, "id")));
                        docs.add(doc);
                    }
                    return Reply.json(200, element.isJsonArray() ? posted : posted.isEmpty() ? new JsonObject() : posted.get(0));
                }
                case "DELETE": {
                    Map<String, String> match = new LinkedHashMap<>(query);
                    JsonElement element = json(body);
                    if (element.isJsonObject()) element.getAsJsonObject().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) match.put(e.getKey(), e.getValue().getAsString()); });
                    docs.removeIf(d -> matches(d, match));
                    return Reply.json(200, new JsonObject());
                }
                default: {
                    Map<String, String> match = new LinkedHashMap<>(query);
                    match.keySet().removeAll(List.of("offset", "page", "pageSize"));
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject d : docs) if (matches(d, match)) found.add(d);
                    return Reply.json(200, page(found, query));
                }
            }
        }
    }

    private static boolean matches(JsonObject doc, Map<String, String> fields) {
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (doc.has(f.getKey()) && !string(doc, f.getKey()).equals(f.getValue())) return false;
        }
        return true;
    }

    // PSN sign-in: an authorization code for the sign-in cookie, then access and refresh tokens.
    private Reply psnAuth(String path, Map<String, String> query, byte[] body) {
        if (path.startsWith("authorize")) {
            return Reply.json(200, Map.of("code", UUID.randomUUID().toString(), "redirect_uri", query.getOrDefault("redirect_uri", "")));
        }
        if (!path.startsWith("token")) return Reply.status(404);
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("refresh_token") && !refreshTokens.containsKey(form.getOrDefault("refresh_token", ""))) {
            return Reply.json(400, Map.of("error", "invalid_grant"));
        }
        refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, "psn");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", UUID.randomUUID().toString());
        reply.put("token_type", "bearer");
        reply.put("expires_in", 3599);
        reply.put("refresh_token", refresh);
        reply.put("refresh_token_expires_in", 5183999);
        reply.put("scope", form.getOrDefault("scope", "psn:mobile.v2.core"));
        return Reply.json(200, reply);
    }

    // PSN web API: profiles and trophy summaries from data/psn-users.json ("me" is the first account).
    private Reply psn(String path) {
        String[] p = path.split("/");
        String id = null;
        for (int i = 0; i + 1 < p.length; i++) if (p[i].equals("users")) id = p[i + 1];
        JsonObject user = null;
        for (JsonElement u : psnUsers) {
            if ("me".equals(id) || string(u.getAsJsonObject(), "account_id").equals(id)) { user = u.getAsJsonObject(); break; }
        }
        if (user == null) return Reply.status(404);
        if (path.endsWith("/profiles")) return Reply.json(200, user);
        if (path.endsWith("/trophySummary")) return Reply.json(200, user.get("trophySummary"));
        return Reply.status(404);
    }

    // Xbox Live: user and XSTS tokens, and profile settings from data/xbl-users.json.
    private Reply xbl(String path, byte[] body) {
        JsonObject first = xblUsers.get(0).getAsJsonObject();
        if (path.endsWith("user/authenticate") || path.endsWith("xsts/authorize")) {
            JsonObject claim = new JsonObject();
            claim.addProperty("uhs", "uhs" + string(first, "id"));
            if (path.endsWith("xsts/authorize")) {
                claim.addProperty("xid", string(first, "id"));
                claim.addProperty("gtg", string(first, "Gamertag"));
            }
            JsonArray xui = new JsonArray();
            xui.add(claim);
            JsonObject claims = new JsonObject();
            claims.add("xui", xui);
            JsonObject reply = new JsonObject();
            reply.addProperty("Token", UUID.randomUUID().toString());
            reply.add("DisplayClaims", claims);
            return Reply.json(200, reply);
        }
        if (path.endsWith("users/batch/profile/settings")) {
            JsonObject request = json(body).getAsJsonObject();
            JsonArray profiles = new JsonArray();
            for (JsonElement id : request.getAsJsonArray("userIds")) {
                for (JsonElement u : xblUsers) {
                    JsonObject user = u.getAsJsonObject();
                    if (!string(user, "id").equals(id.getAsString())) continue;
                    JsonArray settings = new JsonArray();
                    for (JsonElement name : request.getAsJsonArray("settings")) {
                        if (!user.has(name.getAsString())) continue;
                        JsonObject setting = new JsonObject();
                        setting.addProperty("id", name.getAsString());
                        setting.add("value", user.get(name.getAsString()));
                        settings.add(setting);
                    }
                    JsonObject profile = new JsonObject();
                    profile.addProperty("id", string(user, "id"));
                    profile.addProperty("hostId", string(user, "id"));
                    profile.add("settings", settings);
                    profiles.add(profile);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("profileUsers", profiles);
            return Reply.json(200, reply);
        }
        return Reply.status(404);
    }

    // Steam web API: player summaries from data/steam-players.json.
    private Reply steam(String path, Map<String, String> query) {
        if (!path.startsWith("ISteamUser/GetPlayerSummaries")) return Reply.status(404);
        List<String> ids = List.of(query.getOrDefault("steamids", "").split(","));
        JsonArray players = new JsonArray();
        steamPlayers.forEach(p -> { if (ids.contains(string(p.getAsJsonObject(), "steamid"))) players.add(p); });
        JsonObject response = new JsonObject();
        response.add("players", players);
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        return Reply.json(200, reply);
    }

    // Azure blob storage: PUT keeps the bytes under the path, GET returns them.
    private Reply blob(String method, String path, String type, byte[] body) {
        switch (method) {
            case "PUT":
                blobs.put(path, body);
                blobTypes.put(path, type == null ? "application/octet-stream" : type);
                return Reply.status(201);
            case "DELETE":
                return Reply.status(blobs.remove(path) == null ? 404 : 202);
            default:
                byte[] bytes = blobs.get(path);
                return bytes == null ? Reply.status(404) : new Reply(200, blobTypes.get(path), bytes);
        }
    }

    private Reply find(JsonArray items, String field, String value) {
        for (JsonElement e : items) if (string(e.getAsJsonObject(), field).equals(value)) return Reply.json(200, e);
        return Reply.status(404);
    }

    private static JsonArray data(String name) {
        try (InputStreamReader in = new InputStreamReader(ReplacementServer.class.getResourceAsStream("/data/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("data/" + name, e);
        }
    }

    private static JsonElement json(byte[] body) {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static Map<String, String> message(String text) {
        return Map.of("message", text);
    }
}
