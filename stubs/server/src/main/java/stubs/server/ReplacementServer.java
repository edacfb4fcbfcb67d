/*
 * Serves look-alikes of the product API, PSN, Xbox Live, Steam and Azure blob storage from one
 * loopback HTTP server, routing by the first path segment. Every account, token, signature,
 * document and blob lives in memory only, so a restart loses all of them and the sample data files
 * are read afresh.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Local replacement for the servers both apps call, which these machines cannot reach: the product's own
 * API, the PlayStation Network, Xbox Live and Steam web APIs and Azure blob storage. It listens on
 * 127.0.0.1 only and does the work from the requests: accounts are created and signed in with tokens it
 * issues and checks (product, PSN and Xbox sign-in flows, blob signatures), posted documents are stored and
 * returned, games are searched and paged, and profiles come from the data files it ships
 * (src/main/resources/data). The apps reach it through their base-URL settings:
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
    /** Issued tokens, each table mapping a token to the account it was issued for. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> psnCodes = new ConcurrentHashMap<>();
    private final Map<String, String> psnAccessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> psnRefreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> xblAccessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> xblRefreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> xblUserTokens = new ConcurrentHashMap<>();
    private final Map<String, String> xstsTokens = new ConcurrentHashMap<>();
    private final Map<String, Sas> signatures = new ConcurrentHashMap<>();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, String> blobTypes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stagedBlocks = new ConcurrentHashMap<>();
    private final JsonArray games = Feeds.dated(data("games.json").getAsJsonArray());
    private final ApiStore apiStore = new ApiStore(users, games);
    private final Feeds feeds = new Feeds(games, apiStore);
    private final JsonArray psnUsers = GameServices.psnTotals(data("psn-users.json").getAsJsonArray());
    private final JsonArray xblUsers = GameServices.xblTotals(data("xbl-users.json").getAsJsonArray());
    private final JsonArray steamPlayers = data("steam-players.json").getAsJsonArray();
    private final GameCommunity community = new GameCommunity(users, documents, apiStore);

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Each game's cover in the game image account, a plain PNG in a colour of its own.
        games.forEach(g -> {
            String path = "gamerichdata/" + string(g.getAsJsonObject(), "id") + "/gameCover";
            blobs.put(path, png(60, 80, string(g.getAsJsonObject(), "id").hashCode() & 0xFFFFFF));
            blobTypes.put(path, "image/png");
        });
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

    /** A shared access signature: what it may reach (account/container/...), its permissions and expiry. */
    private record Sas(String prefix, String permissions, Instant expiry) {}

    private record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply text(String body) {
            return new Reply(200, "text/plain", body.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply status(int status) {
            return new Reply(status, "application/json", new byte[0], Map.of());
        }

        static Reply redirect(String location) {
            return new Reply(302, "text/plain", new byte[0], Map.of("Location", location));
        }
    }

    private record Request(String method, String path, Map<String, String> query, Headers headers, byte[] body) {
        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        String bearer() {
            String auth = header("Authorization");
            return auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        JsonObject object() {
            return json(body).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String[] parts = path.split("/", 2);
        Request request = new Request(ex.getRequestMethod(), parts.length > 1 ? parts[1] : "",
                form(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
        Reply reply;
        try {
            reply = switch (parts[0]) {
                case "api" -> api(request);
                case "psn-auth" -> psnAuth(request);
                case "psn" -> psn(request);
                case "xbl" -> xbl(request);
                case "steam" -> steam(request);
                case "blob" -> blob(request);
                default -> Reply.status(404);
            };
        } catch (RuntimeException e) {
            reply = Reply.json(400, message(e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = reply.body().length == 0 || request.method().equals("HEAD");
        ex.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    // The product API: accounts and tokens, game search, image signatures, and a document store for everything else.
    // Both apps page with "offset" = page index and "pageSize"; the view app searches under "games-search".
    private Reply api(Request r) {
        String bearer = r.bearer();
        String caller = bearer == null ? null : accessTokens.get(bearer);
        if (bearer != null && caller == null) return Reply.json(401, message("Invalid or expired access token"));
        switch (r.method() + " " + r.path()) {
            case "POST user-data":
                return createUser(r.object());
            case "GET user-data": {
                JsonObject user = users.get(r.query().getOrDefault("id", ""));
                return user == null ? Reply.status(404) : Reply.json(200, user);
            }
            case "PATCH user-data", "PATCH username": {
                JsonObject update = r.object();
                JsonObject user = users.get(string(update, "id"));
                if (caller == null || !caller.equals(string(update, "id"))) return Reply.status(401);
                if (user == null) return Reply.status(404);
                update.entrySet().forEach(e -> { if (!e.getKey().equals("password")) user.add(e.getKey(), e.getValue()); });
                return Reply.json(200, user);
            }
            case "POST user-tokens":
                return tokens(r.object());
            case "GET game-search", "GET games-search":
                return Reply.json(200, page(search(r.query().getOrDefault("search", "")), r.query()));
            case "GET game-data":
                for (JsonElement g : games) if (string(g.getAsJsonObject(), "id").equals(r.query().getOrDefault("id", ""))) return Reply.json(200, apiStore.withUserRating(g));
                return Reply.status(404);
            case "POST gamesFromIds": {
                List<String> ids = new ArrayList<>();
                r.object().getAsJsonArray("gameIds").forEach(id -> ids.add(id.getAsString()));
                List<JsonElement> found = new ArrayList<>();
                games.forEach(g -> { if (ids.contains(string(g.getAsJsonObject(), "id"))) found.add(apiStore.withUserRating(g)); });
                return Reply.json(200, found);
            }
            // The view app's Games tab sections and Home feed surveys (Feeds); answering a survey needs a sign-in.
            case "POST recentReleases", "POST upcomingGamesForPlatform", "POST futureGameReleases", "POST recentlyRated", "GET topRatedGames",
                    "GET mostWantedGames", "POST bestGamesForPlatform", "POST bestVirtualRealityGames", "POST groupTopRatedGames",
                    "GET surveys", "POST survey-answer":
                if (caller == null && r.path().equals("survey-answer")) return Reply.status(401);
                return Reply.json(200, feeds.answer(r.method(), r.path(), caller, json(r.body())));
            case "POST generateGameSAS":
                return Reply.text(sas("gamerichdata/", "r"));
            // Reading user images needs no sign-in; writing needs the owner's access token.
            case "GET user-image-sas":
                return Reply.text(sas("userrichdata/", "r"));
            case "GET user-sas":
                return Reply.text(sas("userrichdata/" + r.query().getOrDefault("userId", "").toLowerCase(Locale.ROOT) + "/", "rl"));
            case "POST user-sas": {
                JsonObject request = r.object();
                String id = string(request, "id");
                boolean write = request.has("write") && request.get("write").getAsBoolean();
                if (caller == null || (write && !caller.equals(id))) return Reply.status(401);
                return Reply.text(sas("userrichdata/" + id.toLowerCase(Locale.ROOT) + "/", write ? "rwdl" : "rl"));
            }
            // Account deletion needs the account's password.
            case "DELETE user-delete": {
                JsonObject request = r.object();
                String id = string(request, "id");
                if (!users.containsKey(id) || !passwords.getOrDefault(id, "").equals(string(request, "password"))) {
                    return Reply.json(401, message("Wrong credentials"));
                }
                users.remove(id);
                passwords.remove(id);
                return Reply.json(200, new JsonObject());
            }
            // List tags (listTags): a GET names the user as "user", the writes as "id".
            case "GET list-tag", "POST list-tag", "PATCH list-tag", "DELETE list-tag", "POST list-tag-link", "DELETE list-tag-link":
                return listTags(r, r.method().equals("GET") ? r.query().getOrDefault("user", "") : string(r.object(), "id"));
            // Custom lists: create and update name the user as "id" and carry the list as "list" (a new list gets its own id);
            // a GET lists the lists of the user named "user"; a delete names the list as "listId".
            case "POST user-list", "PATCH user-list": {
                JsonObject request = r.object();
                JsonObject list = request.getAsJsonObject("list").deepCopy();
                if (r.method().equals("POST")) list.addProperty("id", UUID.randomUUID().toString());
                if (list.has("ratingType")) list.add("layout", list.remove("ratingType"));
                list.addProperty("userId", string(request, "id"));
                List<JsonObject> lists = documents.computeIfAbsent("user-list", k -> new ArrayList<>());
                synchronized (lists) {
                    lists.removeIf(l -> string(l, "id").equals(string(list, "id")));
                    lists.add(list);
                }
                return Reply.json(200, list);
            }
            case "GET user-list": {
                List<JsonObject> lists = documents.computeIfAbsent("user-list", k -> new ArrayList<>());
                synchronized (lists) {
                    return Reply.json(200, lists.stream().filter(l -> string(l, "userId").equals(r.query().getOrDefault("user", ""))).toList());
                }
            }
            case "DELETE user-list": {
                JsonObject request = r.object();
                List<JsonObject> lists = documents.computeIfAbsent("user-list", k -> new ArrayList<>());
                synchronized (lists) {
                    lists.removeIf(l -> string(l, "id").equals(string(request, "listId")) && string(l, "userId").equals(string(request, "id")));
                }
                return Reply.json(200, new JsonObject());
            }
            // Xbox emeralds: a POST names the user as "id" and carries its new emeralds as "medals"; a GET lists one user's.
            case "POST xbn-medal": {
                JsonObject request = r.object();
                List<JsonObject> medals = documents.computeIfAbsent("xbn-medal", k -> new ArrayList<>());
                synchronized (medals) {
                    request.getAsJsonArray("medals").forEach(m -> {
                        JsonObject medal = m.getAsJsonObject().deepCopy();
                        medal.addProperty("userId", string(request, "id"));
                        medals.removeIf(d -> string(d, "userId").equals(string(request, "id")) && string(d, "gameId").equals(string(medal, "gameId")));
                        medals.add(medal);
                    });
                }
                return Reply.json(200, new JsonObject());
            }
            // A game's community from stored lists, ratings and GOTY awards, and likes of lists and reviews (GameCommunity).
            case "POST game-lists", "POST game-reviews", "POST game-rating-users", "POST game-goty-users", "POST like-list", "DELETE like-list",
                    "POST like-review", "DELETE like-review", "POST user-liked-list", "POST user-liked-review":
                return Reply.json(200, community.answer(r.method(), r.path(), r.object()));
            // A password reset sets the password of the account with that email.
            case "POST resetPassword": {
                JsonObject request = r.object();
                for (JsonObject user : users.values()) {
                    if (!string(user, "email").equalsIgnoreCase(string(request, "email"))) continue;
                    passwords.put(string(user, "id"), string(request, "password"));
                    return Reply.json(200, new JsonObject());
                }
                return Reply.status(404);
            }
            default: {
                // User lists, ratings, settings, follows, news, franchises, companies and game matches (ApiStore); then the document store.
                JsonElement answer = apiStore.answer(r.method(), r.path(), r.query(), json(r.body()));
                return answer == null ? store(r) : answer.isJsonNull() ? Reply.status(404) : Reply.json(200, answer);
            }

        }
    }

    /**
     * One user's list tags, each kept with its links. A GET answers the tags and, apart, all their links; a new tag gets
     * its own id, a rename (PATCH) and a delete name the tag as "tagId" (its links go with it). A POST to list-tag-link
     * links each tag of "tagIdsToCreate" to the item "itemId" ("itemType", "itemParentId") and removes the links
     * "linkIdsToDelete", answering the new links; a DELETE to it names one link as "tagId".
     */
    private Reply listTags(Request r, String user) {
        JsonObject request = r.object();
        List<JsonObject> tags = documents.computeIfAbsent("list-tag", k -> new ArrayList<>());
        synchronized (tags) {
            List<JsonObject> own = tags.stream().filter(t -> string(t, "userId").equals(user)).toList();
            JsonObject tag = own.stream().filter(t -> string(t, "id").equals(string(request, "tagId"))).findFirst().orElse(null);
            switch (r.method() + " " + r.path()) {
                case "GET list-tag": {
                    JsonArray links = new JsonArray();
                    own.forEach(t -> links.addAll(t.getAsJsonArray("links")));
                    return Reply.json(200, Map.of("tags", own, "links", links));
                }
                case "POST list-tag":
                    tag = new JsonObject();
                    tag.addProperty("id", UUID.randomUUID().toString());
                    tag.addProperty("userId", user);
                    tag.add("links", new JsonArray());
                    tags.add(tag);
                    // A new tag takes its name and color as a rename does.
                case "PATCH list-tag":
                    if (tag == null) return Reply.status(404);
                    tag.addProperty("name", string(request, "name"));
                    tag.addProperty("color", string(request, "color"));
                    return Reply.json(200, tag);
                case "DELETE list-tag":
                    tags.remove(tag);
                    return Reply.json(200, new JsonObject());
                default: {
                    List<String> unlinked = new ArrayList<>();
                    if (r.method().equals("DELETE")) unlinked.add(string(request, "tagId"));
                    else request.getAsJsonArray("linkIdsToDelete").forEach(id -> unlinked.add(id.getAsString()));
                    own.forEach(t -> t.getAsJsonArray("links").asList().removeIf(l -> unlinked.contains(string(l.getAsJsonObject(), "id"))));
                    JsonArray linked = new JsonArray();
                    if (r.method().equals("POST")) request.getAsJsonArray("tagIdsToCreate").forEach(id -> own.forEach(t -> {
                        if (!string(t, "id").equals(id.getAsString())) return;
                        JsonObject link = new JsonObject();
                        link.addProperty("id", UUID.randomUUID().toString());
                        link.addProperty("userId", user);
                        link.addProperty("tagId", id.getAsString());
                        List.of("itemId", "itemType", "itemParentId").forEach(field -> link.add(field, request.get(field)));
                        t.getAsJsonArray("links").add(link);
                        linked.add(link);
                    }));
                    return Reply.json(200, linked);
                }
            }
        }
    }

    private Reply createUser(JsonObject request) {
        String email = string(request, "email");
        String username = string(request, "username");
        if (email.isEmpty() || string(request, "password").isEmpty()) return Reply.json(400, "Email and password are required");
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(string(user, "email")) || (!username.isEmpty() && username.equalsIgnoreCase(string(user, "username")))) {
                return Reply.json(409, "An account with that email or username exists");
            }
        }
        JsonObject user = request.deepCopy();
        user.remove("password");
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("proTier", 0);
        users.put(string(user, "id"), user);
        passwords.put(string(user, "id"), string(request, "password"));
        return Reply.json(200, user);
    }

    /** Sign-in by email, username or user id and password, or a refresh token together with the user id it was issued to. */
    private Reply tokens(JsonObject request) {
        String userId = null;
        String refresh = string(request, "refresh");
        if (!refresh.isEmpty()) {
            String owner = refreshTokens.remove(refresh);
            if (owner != null && owner.equals(string(request, "id"))) userId = owner;
        } else {
            String login = !string(request, "email").isEmpty() ? string(request, "email") : string(request, "username");
            for (JsonObject user : users.values()) {
                String id = string(user, "id");
                if ((login.isEmpty() ? id.equals(string(request, "id")) : login.equalsIgnoreCase(string(user, "email")) || login.equalsIgnoreCase(string(user, "username")))
                        && passwords.getOrDefault(id, "").equals(string(request, "password"))) {
                    userId = id;
                }
            }
        }
        if (userId == null) return Reply.json(401, message("Wrong credentials"));
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access", issue(accessTokens, userId));
        tokens.addProperty("refresh", issue(refreshTokens, userId));
        JsonObject reply = new JsonObject();
        reply.add("tokens", tokens);
        reply.add("user", users.get(userId));
        return Reply.json(200, reply);
    }

    private static String issue(Map<String, String> table, String owner) {
        String token = UUID.randomUUID().toString();
        table.put(token, owner);
        return token;
    }

    /** A SAS query ("?sv=...&se=...&sp=...&sig=...") for blobs under prefix, valid for a day. */
    private String sas(String prefix, String permissions) {
        String sig = UUID.randomUUID().toString().replace("-", "");
        Instant expiry = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        signatures.put(sig, new Sas(prefix, permissions, expiry));
        return "?sv=2017-04-17&se=" + expiry + "&sr=c&sp=" + permissions + "&sig=" + sig;
    }

    private List<JsonObject> search(String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        games.forEach(g -> { if (string(g.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(needle)) found.add(apiStore.withUserRating(g)); });
        found.sort(Comparator.comparing(g -> string(g, "name")));
        return found;
    }

    /** The window of page "offset" (or "page") of pageSize items; without pageSize, everything. */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(Math.max(all.size(), 1))));
        int from = Integer.parseInt(query.getOrDefault("offset", query.getOrDefault("page", "0"))) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** Any other path: POST/PUT/PATCH store the body, GET returns what is stored (filtered by the query), DELETE removes. */
    private Reply store(Request r) {
        List<JsonObject> docs = documents.computeIfAbsent(r.path(), k -> new ArrayList<>());
        synchronized (docs) {
            switch (r.method()) {
                case "POST", "PUT", "PATCH": {
                    JsonElement element = json(r.body());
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
                    Map<String, String> match = new LinkedHashMap<>(r.query());
                    JsonElement element = json(r.body());
                    if (element.isJsonObject()) element.getAsJsonObject().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) match.put(e.getKey(), e.getValue().getAsString()); });
                    docs.removeIf(d -> matches(d, match));
                    return Reply.json(200, new JsonObject());
                }
                default: {
                    Map<String, String> match = new LinkedHashMap<>(r.query());
                    match.keySet().removeAll(List.of("offset", "page", "pageSize"));
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject d : docs) if (matches(d, match)) found.add(d);
                    return Reply.json(200, page(found, r.query()));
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

    // PSN sign-in (OAuth): GET authorize with the npsso sign-in cookie redirects to redirect_uri?code=...;
    // POST token exchanges that code (with the same cookie) or a refresh token for a JWT access token.
    // Every npsso signs in to the sample data's first account (the second is its friend).
    private Reply psnAuth(Request r) {
        String npsso = cookie(r.header("Cookie"), "npsso");
        if (r.path().equals("authorize")) {
            if (npsso.isEmpty()) return Reply.json(401, Map.of("error", "login_required"));
            String code = issue(psnCodes, npsso);
            // redirect_uri is taken as given and not matched against a registered client, as an
            // OAuth authorization server would require.
            return Reply.redirect(r.query().getOrDefault("redirect_uri", "") + "?code=" + code);
        }
        if (!r.path().equals("token") || !r.method().equals("POST")) return Reply.status(404);
        // Only the Basic scheme is checked, not the client id and secret inside it, which an OAuth
        // token endpoint verifies.
        if (!r.header("Authorization").startsWith("Basic ")) return Reply.json(401, Map.of("error", "invalid_client"));
        Map<String, String> form = form(new String(r.body(), StandardCharsets.UTF_8));
        String account;
        switch (form.getOrDefault("grant_type", "")) {
            case "authorization_code": {
                String codeOwner = psnCodes.remove(form.getOrDefault("code", ""));
                if (codeOwner == null || !codeOwner.equals(npsso)) return Reply.json(400, Map.of("error", "invalid_grant"));
                account = string(psnUsers.get(0).getAsJsonObject(), "account_id");
                break;
            }
            case "refresh_token":
                account = psnRefreshTokens.remove(form.getOrDefault("refresh_token", ""));
                if (account == null) return Reply.json(400, Map.of("error", "invalid_grant"));
                break;
            default:
                return Reply.json(400, Map.of("error", "unsupported_grant_type"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", jwt(account));
        reply.put("token_type", "bearer");
        reply.put("expires_in", 3599);
        reply.put("refresh_token", issue(psnRefreshTokens, account));
        reply.put("refresh_token_expires_in", 5183999);
        reply.put("scope", "psn:mobile.v2.core");
        return Reply.json(200, reply);
    }

    /**
     * expires_in and the exp claim say one hour, yet psnAccessTokens keeps the token with no
     * expiry and psn() never checks it, so a token stays valid until the server stops; the header
     * names alg none and the third part is random bytes, not a signature.
     */
    private String jwt(String account) {
        JsonObject claims = new JsonObject();
        claims.addProperty("account_id", account);
        claims.addProperty("account_uuid", UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString());
        claims.addProperty("scopes", "psn:mobile.v2.core");
        claims.addProperty("exp", Instant.now().plus(1, ChronoUnit.HOURS).getEpochSecond());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        psnAccessTokens.put(token, account);
        return token;
    }

    // PSN web API (Bearer token from psn-auth): profiles, friends, presences, titles, trophies, trophy groups and
    // trophy summaries from data/psn-users.json.
    private Reply psn(Request r) {
        String bearer = r.bearer();
        String caller = bearer == null ? null : psnAccessTokens.get(bearer);
        if (caller == null) return Reply.json(401, Map.of("error", Map.of("message", "Invalid token")));
        String[] p = r.path().split("/");
        // trophy/v1/npCommunicationIds/GAME/trophyGroups/all/trophies: a game's trophies, as any account's title lists them.
        if (p.length > 3 && p[2].equals("npCommunicationIds") && r.path().endsWith("/all/trophies")) {
            JsonObject title = psnTitle(null, p[3]);
            return title == null ? Reply.status(404) : Reply.json(200, Map.of("hasTrophyGroups", title.get("hasTrophyGroups"), "trophies", title.get("trophies")));
        }
        // trophy/v1/npCommunicationIds/GAME/trophyGroups, users/profiles and users/basicPresences (accountIds=A,B).
        if (p.length > 3 && p[2].equals("npCommunicationIds") && r.path().endsWith("/trophyGroups")) {
            JsonObject title = psnTitle(null, p[3]);
            return title == null ? Reply.status(404) : Reply.json(200, GameServices.psnTrophyGroups(title));
        }
        if (r.path().endsWith("users/profiles")) return Reply.json(200, GameServices.psnProfiles(psnUsers, r.query().getOrDefault("accountIds", "")));
        if (r.path().endsWith("users/basicPresences")) return Reply.json(200, GameServices.psnPresences(psnUsers, r.query().getOrDefault("accountIds", "")));
        String id = null;
        for (int i = 0; i + 1 < p.length; i++) if (p[i].equals("users")) id = p[i + 1].equals("me") ? caller : p[i + 1];
        JsonObject user = null;
        for (JsonElement u : psnUsers) if (string(u.getAsJsonObject(), "account_id").equals(id)) user = u.getAsJsonObject();
        if (user == null) return Reply.status(404);
        // Answers the whole data record, with titles, trophies, friends, presence and summary
        // included, whereas the PSN profile endpoint returns only profile fields.
        if (r.path().endsWith("/profiles")) return Reply.json(200, user);
        if (r.path().endsWith("/trophySummary")) return Reply.json(200, user.get("trophySummary"));
        if (r.path().endsWith("/friends")) {
            return Reply.json(200, GameServices.psnFriends(user, Integer.parseInt(r.query().getOrDefault("offset", "0")), Integer.parseInt(r.query().getOrDefault("limit", "100"))));
        }
        // The account's played titles with their defined and earned counts, and its trophies of one title.
        JsonArray titles = user.has("trophyTitles") ? user.getAsJsonArray("trophyTitles") : new JsonArray();
        if (r.path().endsWith("/trophyTitles")) return Reply.json(200, Map.of("totalItemCount", titles.size(), "trophyTitles", titles));
        if (p.length > 5 && p[4].equals("npCommunicationIds") && r.path().endsWith("/all/trophies")) {
            JsonObject title = psnTitle(user, p[5]);
            return title == null ? Reply.status(404) : Reply.json(200, Map.of("hasTrophyGroups", title.get("hasTrophyGroups"), "trophies", title.get("trophies")));
        }
        if (p.length > 5 && p[4].equals("npCommunicationIds") && r.path().endsWith("/trophyGroups")) {
            JsonObject title = psnTitle(user, p[5]);
            return title == null ? Reply.status(404) : Reply.json(200, GameServices.psnUserTrophyGroups(title));
        }
        return Reply.status(404);
    }

    /** The title with that id among the account's titles (or any account's, when user is null). */
    private JsonObject psnTitle(JsonObject user, String gameId) {
        for (JsonElement u : psnUsers) {
            if (user != null && u != user) continue;
            JsonObject account = u.getAsJsonObject();
            if (!account.has("trophyTitles")) continue;
            for (JsonElement t : account.getAsJsonArray("trophyTitles")) {
                if (string(t.getAsJsonObject(), "npCommunicationId").equals(gameId)) return t.getAsJsonObject();
            }
        }
        return null;
    }

    // Xbox Live: xbl/login signs in (response_type=token redirect, refresh through oauth20_token.srf), xbl/user.auth
    // turns that access token into a user token, xbl/xsts.auth a user token into an XSTS token, and the other hosts
    // take "XBL3.0 x=uhs;xsts". Every sign-in reaches the sample data's first account (the second is its friend).
    private Reply xbl(Request r) {
        JsonObject first = xblUsers.get(0).getAsJsonObject();
        String xuid = string(first, "id");
        String path = r.path();
        if (path.endsWith("oauth20_authorize.srf")) {
            // Tokens come back at once with no sign-in page, unlike Microsoft's authorize
            // endpoint, which makes the user sign in first.
            return Reply.redirect(r.query().getOrDefault("redirect_uri", "") + "#" + msaTokens(xuid, r.query().getOrDefault("scope", ""))
                    .entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&")));
        }
        if (path.endsWith("oauth20_token.srf")) {
            String owner = xblRefreshTokens.remove(r.query().getOrDefault("refresh_token", ""));
            return owner == null ? Reply.json(400, Map.of("error", "invalid_grant")) : Reply.json(200, msaTokens(owner, r.query().getOrDefault("scope", "")));
        }
        if (path.endsWith("user/authenticate")) {
            String ticket = string(r.object().getAsJsonObject("Properties"), "RpsTicket");
            String owner = ticket.startsWith("t=") ? xblAccessTokens.get(ticket.substring(2)) : null;
            return owner == null ? Reply.status(401) : xblToken(xblUserTokens, owner, false);
        }
        if (path.endsWith("xsts/authorize")) {
            // The request's RelyingParty and TokenType are ignored, so one XSTS token serves every
            // host, whereas Xbox Live issues a token per relying party.
            JsonArray userTokens = r.object().getAsJsonObject("Properties").getAsJsonArray("UserTokens");
            String owner = userTokens == null || userTokens.isEmpty() ? null : xblUserTokens.get(userTokens.get(0).getAsString());
            return owner == null ? Reply.status(401) : xblToken(xstsTokens, owner, true);
        }
        String auth = r.header("Authorization");
        String xsts = auth.startsWith("XBL3.0 x=") && auth.contains(";") ? auth.substring(auth.indexOf(';') + 1) : "";
        if (!xstsTokens.containsKey(xsts)) return Reply.status(401);
        if (path.endsWith("users/batch/profile/settings")) {
            JsonObject request = r.object();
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
        if (path.contains("/titles/titlehistory/")) {
            // users/xuid(X)/titles/titlehistory/decoration/...: the account's played titles with their achievement progress.
            String id = path.replaceFirst(".*users/xuid\\(([^)]*)\\).*", "$1");
            for (JsonElement u : xblUsers) {
                if (!string(u.getAsJsonObject(), "id").equals(id)) continue;
                JsonObject reply = new JsonObject();
                reply.addProperty("xuid", id);
                reply.add("titles", u.getAsJsonObject().get("titles"));
                return Reply.json(200, reply);
            }
        }
        if (path.contains("users/xuid(") && path.contains("/people/social")) {
            // peoplehub users/xuid(X)/people/social/decoration/...: the account's friends.
            String id = path.replaceFirst(".*users/xuid\\(([^)]*)\\).*", "$1");
            for (JsonElement u : xblUsers) {
                if (string(u.getAsJsonObject(), "id").equals(id)) return Reply.json(200, GameServices.xblPeople(xblUsers, u.getAsJsonObject()));
            }
        }
        if (path.contains("users/xuid(") && path.endsWith("/achievements")) {
            // users/xuid(X)/achievements?titleId=T: the account's achievements of one title, on a single page.
            String id = path.replaceFirst(".*users/xuid\\(([^)]*)\\).*", "$1");
            for (JsonElement u : xblUsers) {
                if (!string(u.getAsJsonObject(), "id").equals(id)) continue;
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("titles")) {
                    JsonObject title = t.getAsJsonObject();
                    if (!string(title, "titleId").equals(r.query().getOrDefault("titleId", ""))) continue;
                    JsonArray achievements = title.has("achievements") ? title.getAsJsonArray("achievements") : new JsonArray();
                    JsonObject paging = new JsonObject();
                    paging.add("continuationToken", null);
                    paging.addProperty("totalRecords", achievements.size());
                    JsonObject reply = new JsonObject();
                    reply.add("pagingInfo", paging);
                    reply.add("achievements", achievements);
                    return Reply.json(200, reply);
                }
            }
        }
        return Reply.status(404);
    }

    private Map<String, Object> msaTokens(String xuid, String scope) {
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", issue(xblAccessTokens, xuid));
        tokens.put("token_type", "bearer");
        tokens.put("expires_in", 86400);
        tokens.put("scope", scope);
        tokens.put("refresh_token", issue(xblRefreshTokens, xuid));
        tokens.put("user_id", xuid);
        return tokens;
    }

    private Reply xblToken(Map<String, String> table, String xuid, boolean xsts) {
        JsonObject user = null;
        for (JsonElement u : xblUsers) if (string(u.getAsJsonObject(), "id").equals(xuid)) user = u.getAsJsonObject();
        JsonObject claim = new JsonObject();
        claim.addProperty("uhs", "uhs" + xuid);
        if (xsts && user != null) {
            claim.addProperty("xid", xuid);
            claim.addProperty("gtg", string(user, "Gamertag"));
            // agg is always Adult here; Xbox Live reports the account's own age group.
            claim.addProperty("agg", "Adult");
        }
        JsonArray xui = new JsonArray();
        xui.add(claim);
        JsonObject claims = new JsonObject();
        claims.add("xui", xui);
        JsonObject reply = new JsonObject();
        reply.addProperty("IssueInstant", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        // NotAfter is only reported: xstsTokens and xblUserTokens keep tokens with no expiry, and
        // no check reads it.
        reply.addProperty("NotAfter", Instant.now().plus(16, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        reply.addProperty("Token", issue(table, xuid));
        reply.add("DisplayClaims", claims);
        return Reply.json(200, reply);
    }

    // Steam web API (every call needs a key): player summaries, owned games, friend lists, achievement schemas and a
    // player's achievements from data/steam-players.json.
    private Reply steam(Request r) {
        // Any non-empty key passes; the Steam Web API accepts only a registered key.
        if (r.query().getOrDefault("key", "").isEmpty()) return Reply.status(403);
        JsonObject player = null;
        for (JsonElement p : steamPlayers) if (string(p.getAsJsonObject(), "steamid").equals(r.query().getOrDefault("steamid", ""))) player = p.getAsJsonObject();
        JsonObject response = new JsonObject();
        JsonObject reply = new JsonObject();
        if (r.path().startsWith("ISteamUser/GetPlayerSummaries")) {
            List<String> ids = List.of(r.query().getOrDefault("steamids", "").split(","));
            JsonArray players = new JsonArray();
            steamPlayers.forEach(p -> {
                if (!ids.contains(string(p.getAsJsonObject(), "steamid"))) return;
                JsonObject summary = p.getAsJsonObject().deepCopy();
                summary.remove("games");
                summary.remove("friends");
                players.add(summary);
            });
            response.add("players", players);
            reply.add("response", response);
        } else if (r.path().startsWith("IPlayerService/GetOwnedGames") && player != null) {
            response.addProperty("game_count", player.getAsJsonArray("games").size());
            JsonArray owned = player.getAsJsonArray("games").deepCopy();
            owned.forEach(g -> g.getAsJsonObject().remove("achievements"));
            response.add("games", owned);
            reply.add("response", response);
        } else if (r.path().startsWith("ISteamUserStats/GetSchemaForGame")) {
            reply = GameServices.steamSchema(steamPlayers, r.query().getOrDefault("appid", ""));
            if (reply == null) return Reply.status(404);
        } else if (r.path().startsWith("ISteamUserStats/GetPlayerAchievements") && player != null) {
            reply = GameServices.steamPlayerAchievements(player, r.query().getOrDefault("appid", ""));
            if (reply == null) return Reply.json(400, Map.of("playerstats", Map.of("error", "Requested app has no stats", "success", false)));
        } else if (r.path().startsWith("ISteamUser/GetFriendList") && player != null) {
            response.add("friends", player.get("friends"));
            reply.add("friendslist", response);
        } else {
            return Reply.status(404);
        }
        return Reply.json(200, reply);
    }

    // Azure blob storage, blob/ACCOUNT/CONTAINER/BLOB: PUT keeps the bytes, GET/HEAD return them, DELETE removes them;
    // each needs a signature this server issued (sig) that covers the path, grants the permission and has not expired.
    private Reply blob(Request r) {
        String path = r.path();
        // sig is looked up as an opaque id in signatures, not checked as an HMAC over the string
        // to sign as Azure does; se, sp and sv in the query are ignored in favour of the stored
        // Sas.
        Sas sas = signatures.get(r.query().getOrDefault("sig", ""));
        String permission = switch (r.method()) {
            case "PUT" -> "w";
            case "DELETE" -> "d";
            default -> "r";
        };
        boolean list = r.query().getOrDefault("comp", "").equals("list");
        if (list) permission = "l";
        if (sas == null || !(path + "/").startsWith(sas.prefix()) || !sas.permissions().contains(permission) || sas.expiry().isBefore(Instant.now())) {
            return new Reply(403, "application/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>AuthenticationFailed</Code></Error>"
                    .getBytes(StandardCharsets.UTF_8), Map.of());
        }
        if (list) {
            // Container listing (restype=container&comp=list): every blob under the container, as Azure's XML.
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><EnumerationResults ContainerName=\"")
                    .append(path.substring(path.indexOf('/') + 1)).append("\"><Blobs>");
            // prefix, marker and maxresults are ignored: every blob under the container comes back
            // in one answer with an empty NextMarker, whereas Azure filters by prefix and pages
            // the results.
            blobs.keySet().stream().filter(k -> k.startsWith(path + "/")).sorted().forEach(k -> xml.append("<Blob><Name>")
                    .append(k.substring(path.length() + 1)).append("</Name><Properties><Last-Modified>").append(blobHeaders(k).get("Last-Modified"))
                    .append("</Last-Modified><Etag>").append(blobHeaders(k).get("ETag")).append("</Etag><Content-Length>").append(blobs.get(k).length)
                    .append("</Content-Length><Content-Type>").append(blobTypes.get(k)).append("</Content-Type><BlobType>BlockBlob</BlobType>")
                    .append("<LeaseStatus>unlocked</LeaseStatus><LeaseState>available</LeaseState></Properties></Blob>"));
            xml.append("</Blobs><NextMarker /></EnumerationResults>");
            return new Reply(200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        }
        switch (r.method()) {
            case "PUT":
                // Large or unmarkable streams come as staged blocks (comp=block) committed by a block list (comp=blocklist).
                if (r.query().getOrDefault("comp", "").equals("block")) {
                    stagedBlocks.put(path + "\n" + r.query().getOrDefault("blockid", ""), r.body());
                    return Reply.status(201);
                }
                if (r.query().getOrDefault("comp", "").equals("blocklist")) {
                    ByteArrayOutputStream joined = new ByteArrayOutputStream();
                    Matcher ids = Pattern.compile("<(?:Latest|Uncommitted|Committed)>([^<]*)<").matcher(new String(r.body(), StandardCharsets.UTF_8));
                    while (ids.find()) {
                        // Only blocks staged since the last commit are found, and each is removed
                        // once used, so a Committed id naming a block of the current blob fails
                        // with 400, while Azure resolves it from the committed blocks; staged
                        // blocks left out of the list also stay here, where Azure discards them on
                        // commit.
                        byte[] block = stagedBlocks.remove(path + "\n" + ids.group(1));
                        if (block == null) return Reply.status(400);
                        joined.writeBytes(block);
                    }
                    blobs.put(path, joined.toByteArray());
                    blobTypes.put(path, r.header("x-ms-blob-content-type").isEmpty() ? "application/octet-stream" : r.header("x-ms-blob-content-type"));
                    return new Reply(201, "application/octet-stream", new byte[0], blobHeaders(path));
                }
                blobs.put(path, r.body());
                blobTypes.put(path, r.header("Content-Type").isEmpty() ? "application/octet-stream" : r.header("Content-Type"));
                return new Reply(201, "application/octet-stream", new byte[0], blobHeaders(path));
            case "DELETE":
                return Reply.status(blobs.remove(path) == null ? 404 : 202);
            default:
                // Range and x-ms-range headers are ignored, so a GET always answers the whole
                // blob, unlike Azure, which serves the requested byte range.
                byte[] bytes = blobs.get(path);
                return bytes == null ? Reply.status(404) : new Reply(200, blobTypes.get(path), bytes, blobHeaders(path));
        }
    }

    private Map<String, String> blobHeaders(String path) {
        // Last-Modified is the time of the reply, not of the last write as Azure reports, and the
        // ETag derives from the content's hash, so rewriting identical bytes keeps the same ETag,
        // whereas Azure issues a new one on every write.
        return Map.of("ETag", "\"0x" + Integer.toHexString(Arrays.hashCode(blobs.get(path))) + "\"",
                "Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)),
                "x-ms-blob-type", "BlockBlob", "x-ms-request-server-encrypted", "false");
    }

    /** A width x height PNG of one RGB colour. */
    static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(compressed)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String cookie(String header, String name) {
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return "";
    }

    static JsonElement data(String name) {
        try (InputStreamReader in = new InputStreamReader(ReplacementServer.class.getResourceAsStream("/data/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException e) {
            throw new IllegalStateException("data/" + name, e);
        }
    }

    private static JsonElement json(byte[] body) {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    static String string(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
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
