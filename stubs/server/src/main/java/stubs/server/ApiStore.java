package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.ReplacementServer.data;
import static stubs.server.ReplacementServer.string;

/**
 * The product API's user data and articles for {@link ReplacementServer}, standing in for the product's own
 * server: each user's game lists (wishlist, collection, completed games, favourites, backlog, games of the year),
 * ratings and reviews, settings and follows, kept from what the apps send and read back in the shapes their DTOs
 * read; users found by name; games matched by name; and the news, reviews, videos, franchises and companies of its
 * data files (data/news.json, data/companies.json and the franchises and company ids in data/games.json). Article and
 * video times are ages ("ageHours") counted back from the server's start.
 */
final class ApiStore {
    private static final int REVIEW = 1;
    private static final String MAIN_RATING = "1";

    private final Map<String, JsonObject> users;
    private final JsonArray games;
    private final JsonArray companies = (JsonArray) data("companies.json");
    private final JsonObject news = (JsonObject) data("news.json");
    private final long started = System.currentTimeMillis();
    /** Every kept entry, each with its "kind" (wishlist, collection, ..., rating, follow) and its "userId". */
    private final List<JsonObject> entries = new ArrayList<>();
    /** Each user's settings by section: "display", "notification", "list". */
    private final Map<String, JsonObject> settings = new java.util.HashMap<>();

    ApiStore(Map<String, JsonObject> users, JsonArray games) {
        this.users = users;
        this.games = games;
    }

    /** The answer to a product API request, JsonNull when what it names does not exist, null when it is not one of these. */
    synchronized JsonElement answer(String method, String path, Map<String, String> query, JsonElement body) {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String user = string(request, "id");
        String listKind = path.length() > 3 ? path.substring(0, 3) + "-list" : path;
        switch (method + " " + path) {
            // Game lists: a create names the user as "id" and carries the games as "games"; it answers the entries kept.
            case "POST user-wishlist-create": return add("wishlist", user, request, "gameId", "platform");
            case "POST user-collection-create", "POST user-collection-bulk": return add("collection", user, request, "gameId", "platform");
            case "POST user-completed-create", "POST user-completed-bulk": return add("completed", user, request, "gameId", "platform");
            case "POST user-favourites-create": return add("favourites", user, request, "gameId", "platform");
            case "POST backlog-create": return add("backlog", user, request, "gameId");
            case "POST user-game-year": return add("goty", user, request, "gameId", "annum");
            // Reads: a GET names the user as "user"; a POST as "id", paged by "page" and "pageSize", optionally one "platform".
            case "GET user-wishlist": return array(list("wishlist", query.getOrDefault("user", "")));
            case "GET user-game-year": return array(list("goty", query.getOrDefault("user", "")));
            case "POST user-collection": return page(list("collection", user), request);
            case "POST user-completed": return page(list("completed", user), request);
            case "POST user-favourites": return page(list("favourites", user), request);
            case "POST backlog": return page(list("backlog", user), request);
            case "GET user-collection-platforms": return platforms(list("collection", query.getOrDefault("userId", "")));
            case "GET user-completed-platforms": return platforms(list("completed", query.getOrDefault("userId", "")));
            // Removes name the game as "gameId", or each game with its platforms.
            case "DELETE user-wishlist": return remove("wishlist", user, e -> same(e, request, "gameId"));
            case "DELETE backlog": return remove("backlog", user, e -> same(e, request, "gameId"));
            case "DELETE user-collection": return removeGames("collection", user, request.getAsJsonArray("games"));
            case "DELETE user-completed": return removeGames("completed", user, request.getAsJsonArray("games"));
            case "DELETE user-favourites": {
                JsonArray games = new JsonArray();
                games.add(request.get("data"));
                return removeGames("favourites", user, games);
            }
            case "DELETE user-game-year":
                return remove("goty", user, e -> same(e, request, "gameId") && (!request.has("year") || string(e, "annum").equals(string(request, "year"))));
            // Reorders: the Compose app sends every entry's new position, the view app one game's.
            case "POST wanted-games-reorder": return positions("wishlist", user, request.getAsJsonArray("games"));
            case "POST favourite-games-reorder": return positions("favourites", user, request.getAsJsonArray("games"));
            case "POST backlog-games-reorder": return positions("backlog", user, request.getAsJsonArray("games"));
            case "PATCH user-wishlist-reorder": return move("wishlist", user, request);
            case "PATCH user-favourites-reorder": return move("favourites", user, request);
            case "PATCH backlog-reorder": return move("backlog", user, request);
            // Ratings and reviews: a write carries one rating as "rating" and answers it as kept, with its id.
            case "GET user-ratings": return array(list("rating", query.getOrDefault("user", "")));
            case "POST user-ratings", "PATCH user-ratings": return rate(user, request.getAsJsonObject("rating"));
            case "POST user-game-ratings": return array(list("rating", string(request, "userId")).stream().filter(e -> same(e, request, "gameId")).toList());
            case "DELETE user-ratings": {
                List<String> ids = new ArrayList<>();
                request.getAsJsonArray("ratings").forEach(id -> ids.add(id.getAsString()));
                return remove("rating", user, e -> ids.contains(string(e, "id")));
            }
            // Settings: each write merges into the user's section and answers it; a login reads them all.
            case "GET user-settings": {
                JsonObject all = new JsonObject();
                all.add("notificationSettings", section(query.getOrDefault("user", ""), "notification"));
                all.add("display_settings", display(query.getOrDefault("user", "")));
                return all;
            }
            case "GET user-display-settings": return display(query.getOrDefault("user", ""));
            case "GET user-notification-settings": return section(query.getOrDefault("user", ""), "notification");
            case "GET list-display-settings": return section(query.getOrDefault("user", ""), "list");
            case "PATCH user-display-settings": {
                merge(section(user, "display"), request.getAsJsonObject("settings"));
                return display(user);
            }
            case "PATCH user-notification-settings": return merge(section(user, "notification"), request.getAsJsonObject("settings"));
            case "PATCH list-display-settings": {
                JsonObject list = section(user, "list");
                list.add(string(request, "updatedItem"), request.get("updatedValue"));
                return list;
            }
            // Users by name, and follows ("id" follows "following").
            case "GET user-search": {
                String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
                return page(users.values().stream().filter(u -> string(u, "username").toLowerCase(Locale.ROOT).contains(search))
                        .sorted(Comparator.comparing(u -> string(u, "username"))).map(ApiStore::found).toList(), query);
            }
            case "POST user-follow": {
                remove("follow", user, e -> same(e, request, "following"));
                JsonObject follow = new JsonObject();
                follow.addProperty("kind", "follow");
                follow.addProperty("userId", user);
                follow.addProperty("following", string(request, "following"));
                entries.add(follow);
                return new JsonObject();
            }
            case "DELETE user-follow": return remove("follow", user, e -> same(e, request, "following"));
            case "GET following":
                return page(list("follow", query.getOrDefault("userId", "")).stream().map(e -> users.get(string(e, "following")))
                        .filter(u -> u != null).map(ApiStore::found).toList(), query);
            case "GET followers":
                return page(entries.stream().filter(e -> string(e, "kind").equals("follow") && string(e, "following").equals(query.getOrDefault("userId", "")))
                        .map(e -> users.get(string(e, "userId"))).filter(u -> u != null).map(ApiStore::found).toList(), query);
            // PSN and Xbox custom lists, kept apart by the path's prefix: a create or update names the user as "id" and carries
            // the list as "list"; each item names its list as "list_id". POST psn-list-items (xbn-list-items) answers one list's
            // items ("listId") or a page of all the user's items.
            case "GET psn-lists", "GET xbn-lists": return array(list(listKind, query.getOrDefault("user", "")));
            case "POST psn-lists", "POST xbn-lists", "PATCH psn-lists", "PATCH xbn-lists": {
                JsonObject list = request.getAsJsonObject("list").deepCopy();
                if (string(list, "id").isEmpty()) list.addProperty("id", UUID.randomUUID().toString());
                remove(listKind, user, e -> same(e, list, "id"));
                list.addProperty("userId", user);
                list.addProperty("kind", listKind);
                entries.add(list);
                return list;
            }
            case "DELETE psn-lists", "DELETE xbn-lists":
                remove(listKind + "-item", user, e -> string(e, "list_id").equals(string(request, "listId")));
                return remove(listKind, user, e -> string(e, "id").equals(string(request, "listId")));
            case "POST psn-list-items", "POST xbn-list-items":
                if (!request.has("listId")) return page(list(listKind + "-item", user), request);
                return array(list(listKind + "-item", user).stream().filter(e -> string(e, "list_id").equals(string(request, "listId"))).toList());
            case "POST psn-list-item", "POST xbn-list-item", "POST psn-list-item-bulk", "POST xbn-list-item-bulk": {
                JsonArray kept = new JsonArray();
                for (JsonElement i : request.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    if (request.has("listId")) item.add("list_id", request.get("listId"));
                    if (string(item, "id").isEmpty()) item.addProperty("id", UUID.randomUUID().toString());
                    remove(listKind + "-item", user, e -> same(e, item, "id"));
                    item.addProperty("userId", user);
                    item.addProperty("kind", listKind + "-item");
                    entries.add(item);
                    kept.add(item);
                }
                return kept;
            }
            case "DELETE psn-list-item", "DELETE xbn-list-item":
                return remove(listKind + "-item", user, e -> request.getAsJsonArray("items").asList().stream().anyMatch(i -> same(e, i.getAsJsonObject(), "id")));
            case "POST psn-list-reorder", "POST xbn-list-reorder": return positions(listKind + "-item", user, request.getAsJsonArray("items"));
            // News: the feed pages back ("direction" 0) or forward from "lastDate", leaving out the "hidden" publishers; each
            // answer is the JSON text of the articles under one key, as the apps read it.
            case "POST news": {
                long lastDate = request.get("lastDate").getAsLong();
                boolean older = request.get("direction").getAsInt() == 0;
                List<JsonObject> found = articles(request, a -> string(a, "articleType").equals(String.valueOf(REVIEW)) ? false
                        : older ? a.get("publishedAt").getAsDouble() < lastDate : a.get("publishedAt").getAsDouble() > lastDate);
                found.sort(Comparator.comparingDouble(a -> older ? -a.get("publishedAt").getAsDouble() : a.get("publishedAt").getAsDouble()));
                return newsArray(found.subList(0, Math.min(found.size(), request.get("pageSize").getAsInt())));
            }
            case "GET news": {
                List<JsonObject> found = articles(new JsonObject(), a -> string(a, "id").equals(query.getOrDefault("id", "")));
                if (found.isEmpty()) return JsonNull.INSTANCE;
                JsonObject reply = new JsonObject();
                reply.addProperty("news", array(found).toString());
                return reply;
            }
            case "POST news-reviews": {
                List<JsonObject> reviews = articles(request, a -> string(a, "articleType").equals(String.valueOf(REVIEW))
                        && a.get("publishedAt").getAsDouble() >= request.get("timestamp").getAsDouble());
                JsonArray releases = new JsonArray();
                JsonArray ratings = new JsonArray();
                reviews.stream().map(a -> game(string(a, "gameId"))).filter(g -> g != null).distinct().forEach(g -> {
                    if (g.has("releaseDates")) releases.addAll(g.getAsJsonArray("releaseDates"));
                    if (g.has("ratings")) ratings.add(g.get("ratings"));
                });
                reviews.forEach(a -> a.addProperty("name", string(game(string(a, "gameId")), "name")));
                JsonObject reply = new JsonObject();
                reply.add("reviews", array(reviews));
                reply.add("releases", releases);
                reply.add("ratings", ratings);
                return reply;
            }
            case "GET user-news-all": {
                // Articles about the user's games, or about another game of their franchises.
                Set<String> ids = new LinkedHashSet<>();
                entries.stream().filter(e -> string(e, "userId").equals(query.getOrDefault("id", "")) && e.has("gameId")).forEach(e -> ids.add(string(e, "gameId")));
                Set<String> franchises = new LinkedHashSet<>();
                ids.forEach(id -> franchises.addAll(franchiseIds(game(id))));
                return newsArray(articles(new JsonObject(), a -> !string(a, "articleType").equals(String.valueOf(REVIEW)) && (ids.contains(string(a, "gameId"))
                        || franchiseIds(game(string(a, "gameId"))).stream().anyMatch(franchises::contains))));
            }
            case "POST games-videos": {
                List<String> ids = new ArrayList<>();
                request.getAsJsonArray("gameIds").forEach(id -> ids.add(id.getAsString()));
                JsonArray videos = new JsonArray();
                news.getAsJsonArray("videos").forEach(v -> {
                    if (!ids.contains(string(v.getAsJsonObject(), "gameId"))) return;
                    JsonObject video = v.getAsJsonObject().deepCopy();
                    video.addProperty("createdAt", Instant.ofEpochMilli(published(video.remove("ageHours"))).toString());
                    videos.add(video);
                });
                return videos;
            }
            // Franchises and companies of the games data.
            case "GET game-franchises": return links(game(query.getOrDefault("id", "")));
            case "GET franchise-games": {
                JsonArray found = new JsonArray();
                JsonArray links = new JsonArray();
                // Games whose main franchise it is, and links to the games it is a further franchise of.
                games.forEach(g -> franchises(g.getAsJsonObject()).forEach(f -> {
                    if (!string(f.getAsJsonObject(), "id").equals(query.getOrDefault("id", ""))) return;
                    if (string(g.getAsJsonObject(), "franchise_id").equals(query.getOrDefault("id", ""))) found.add(withUserRating(g));
                    else links.add(link(g.getAsJsonObject(), f.getAsJsonObject()));
                }));
                JsonObject reply = new JsonObject();
                reply.add("games", found);
                reply.add("links", links);
                return reply;
            }
            case "POST companies": {
                List<String> ids = new ArrayList<>();
                request.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
                JsonArray found = new JsonArray();
                companies.forEach(c -> { if (ids.contains(string(c.getAsJsonObject(), "id"))) found.add(c); });
                return found;
            }
            case "POST match-games": return match(request);
            default:
                return null;
        }
    }

    /**
     * Each sent game ({id, name} of a service) with the games whose names hold its name, ignoring case, and a link from
     * the service's id to each game of the very same name; the view app reads the links as "external", the Compose app
     * as "externalGames".
     */
    private JsonObject match(JsonObject request) {
        JsonArray matches = new JsonArray();
        JsonArray external = new JsonArray();
        for (JsonElement g : request.getAsJsonArray("games")) {
            JsonObject match = g.getAsJsonObject().deepCopy();
            String name = string(match, "name").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            games.forEach(game -> {
                String gameName = string(game.getAsJsonObject(), "name").toLowerCase(Locale.ROOT);
                if (name.isEmpty() || !gameName.contains(name)) return;
                found.add(withUserRating(game));
                if (!gameName.equals(name)) return;
                JsonObject link = new JsonObject();
                link.addProperty("id", string(match, "id") + "-" + string(game.getAsJsonObject(), "id"));
                link.addProperty("areaxId", string(game.getAsJsonObject(), "id"));
                link.addProperty("serviceId", string(match, "id"));
                link.add("service", request.get("service"));
                external.add(link);
            });
            match.add("games", found);
            matches.add(match);
        }
        JsonObject reply = new JsonObject();
        reply.add("games", matches);
        reply.add("external", external);
        reply.add("externalGames", external);
        return reply;
    }

    /** Keeps each of the request's games as an entry of the user's list kind (one per key), answering the entries. */
    private JsonArray add(String kind, String user, JsonObject request, String... key) {
        JsonArray kept = new JsonArray();
        for (JsonElement g : request.getAsJsonArray("games")) {
            JsonObject entry = g.getAsJsonObject().deepCopy();
            if (kind.equals("goty")) {
                entry.add("annum", entry.remove("year"));
                entry.add("runner_up", entry.remove("runnerUp"));
            }
            entry.addProperty("userId", user);
            for (String date : List.of("collectedAt", "completedAt")) if (entry.has(date)) entry.addProperty(date, iso(string(entry, date)));
            JsonObject old = list(kind, user).stream()
                    .filter(e -> entry.has("id") ? same(e, entry, "id") : List.of(key).stream().allMatch(k -> same(e, entry, k))).findFirst().orElse(null);
            if (old == null) {
                if (!entry.has("id")) entry.addProperty("id", UUID.randomUUID().toString());
                if (List.of("wishlist", "favourites", "backlog").contains(kind)) entry.addProperty("position", list(kind, user).size());
                entry.addProperty("kind", kind);
                entries.add(entry);
                kept.add(entry);
            } else {
                entry.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                kept.add(old);
            }
        }
        return kept;
    }

    /** One user's entries of a kind, in position order where they have one. */
    private List<JsonObject> list(String kind, String user) {
        return entries.stream().filter(e -> string(e, "kind").equals(kind) && string(e, "userId").equals(user))
                .sorted(Comparator.comparingInt(e -> e.has("position") ? e.get("position").getAsInt() : 0)).toList();
    }

    /** Every user's entries of a kind. */
    synchronized List<JsonObject> all(String kind) {
        return entries.stream().filter(e -> string(e, "kind").equals(kind)).map(JsonObject::deepCopy).toList();
    }

    /** Each rated game's community rating, the mean of users' main ratings (of 100), by game id. */
    synchronized Map<String, Double> userRatings() {
        return entries.stream().filter(e -> string(e, "kind").equals("rating") && string(e, "ratingType").equals(MAIN_RATING))
                .collect(Collectors.groupingBy(e -> string(e, "gameId"), Collectors.averagingDouble(e -> e.get("rating").getAsDouble())));
    }

    /** A copy of a game with its community rating as "userRating", 0 while nobody has rated it. */
    JsonObject withUserRating(JsonElement game) {
        JsonObject copy = game.getAsJsonObject().deepCopy();
        copy.addProperty("userRating", userRatings().getOrDefault(string(copy, "id"), 0.0));
        return copy;
    }

    /** Page "page" (or "offset") of "pageSize" items, of one "platform" when the request names one. */
    static JsonArray page(List<JsonObject> all, JsonObject request) {
        List<JsonObject> items = all.stream().filter(e -> !request.has("platform") || same(e, request, "platform")).toList();
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : Math.max(items.size(), 1);
        int from = (request.has("page") ? request.get("page").getAsInt() : request.has("offset") ? request.get("offset").getAsInt() : 0) * size;
        return array(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> query) {
        JsonObject request = new JsonObject();
        query.forEach((k, v) -> { if (List.of("offset", "pageSize").contains(k)) request.addProperty(k, Integer.parseInt(v)); });
        return page(all, request);
    }

    private static JsonArray platforms(List<JsonObject> entries) {
        JsonArray platforms = new JsonArray();
        entries.stream().map(e -> e.get("platform")).distinct().forEach(p -> {
            JsonObject platform = new JsonObject();
            platform.add("platform", p);
            platforms.add(platform);
        });
        return platforms;
    }

    private JsonObject remove(String kind, String user, Predicate<JsonObject> which) {
        entries.removeIf(e -> string(e, "kind").equals(kind) && string(e, "userId").equals(user) && which.test(e));
        return new JsonObject();
    }

    /** Removes each named game's entries on the platforms listed with it. */
    private JsonObject removeGames(String kind, String user, JsonArray games) {
        for (JsonElement g : games) {
            JsonObject game = g.getAsJsonObject();
            List<String> platforms = new ArrayList<>();
            game.getAsJsonArray("platforms").forEach(p -> platforms.add(p.getAsString()));
            remove(kind, user, e -> same(e, game, "gameId") && platforms.contains(string(e, "platform")));
        }
        return new JsonObject();
    }

    private JsonObject positions(String kind, String user, JsonArray games) {
        for (JsonElement g : games) list(kind, user).stream().filter(e -> same(e, g.getAsJsonObject(), "id"))
                .forEach(e -> e.add("position", g.getAsJsonObject().get("position")));
        return new JsonObject();
    }

    /** Moves one game (on one platform, when named) to "position", the others keeping their order around it. */
    private JsonObject move(String kind, String user, JsonObject request) {
        List<JsonObject> ordered = new ArrayList<>(list(kind, user));
        JsonObject moved = ordered.stream().filter(e -> same(e, request, "gameId") && (!request.has("platform") || same(e, request, "platform")))
                .findFirst().orElse(null);
        if (moved == null) return new JsonObject();
        ordered.remove(moved);
        ordered.add(Math.max(0, Math.min(request.get("position").getAsInt(), ordered.size())), moved);
        for (int i = 0; i < ordered.size(); i++) ordered.get(i).addProperty("position", i);
        return new JsonObject();
    }

    /** Keeps a new rating with its own id, or updates the user's rating with the id it carries. */
    private JsonObject rate(String user, JsonObject rating) {
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        JsonObject kept = rating.has("id") ? list("rating", user).stream().filter(e -> same(e, rating, "id")).findFirst().orElse(null) : null;
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("kind", "rating");
            kept.addProperty("id", rating.has("id") ? string(rating, "id") : UUID.randomUUID().toString());
            kept.addProperty("userId", user);
            kept.addProperty("createdAt", now);
            kept.addProperty("like_count", 0);
            entries.add(kept);
        }
        for (Map.Entry<String, JsonElement> e : rating.entrySet()) {
            if (!List.of("id", "createdAt", "updatedAt").contains(e.getKey())) kept.add(e.getKey(), e.getValue());
        }
        kept.addProperty("updatedAt", now);
        return kept;
    }

    /** One user's settings section, made with its own id on first use. */
    private JsonObject section(String user, String name) {
        return settings.computeIfAbsent(user + "\n" + name, k -> {
            JsonObject section = new JsonObject();
            section.addProperty("id", UUID.randomUUID().toString());
            if (name.equals("display")) section.addProperty("userId", user);
            return section;
        });
    }

    /** The display settings with the list settings inside, as a login reads them. */
    private JsonObject display(String user) {
        JsonObject display = section(user, "display").deepCopy();
        display.add("list_settings", section(user, "list"));
        return display;
    }

    private static JsonObject merge(JsonObject section, JsonObject update) {
        update.entrySet().forEach(e -> { if (!List.of("id", "userId", "list_settings").contains(e.getKey())) section.add(e.getKey(), e.getValue()); });
        return section;
    }

    private static JsonObject found(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("id", string(user, "id"));
        result.addProperty("userId", string(user, "id"));
        for (String field : List.of("username", "avatar_id", "proTier", "psnUsername", "xbl_xuid", "steamId")) {
            if (user.has(field)) result.add(field, user.get(field));
        }
        return result;
    }

    /** The articles the test accepts, not of the request's "hidden" publishers, with their times and game links. */
    private List<JsonObject> articles(JsonObject request, Predicate<JsonObject> test) {
        List<String> hidden = new ArrayList<>();
        if (request.has("hidden")) request.getAsJsonArray("hidden").forEach(h -> hidden.add(h.getAsString()));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : news.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject().deepCopy();
            article.addProperty("publishedAt", published(article.remove("ageHours")));
            JsonObject game = game(string(article, "gameId"));
            if (game != null) {
                JsonObject link = new JsonObject();
                link.addProperty("id", string(article, "id") + "-" + string(game, "id"));
                link.addProperty("newsId", string(article, "id"));
                link.addProperty("gameId", string(game, "id"));
                link.addProperty("name", string(game, "name"));
                JsonArray franchiseLinks = new JsonArray();
                franchises(game).forEach(f -> {
                    JsonObject franchiseLink = new JsonObject();
                    franchiseLink.addProperty("id", string(article, "id") + "-" + string(f.getAsJsonObject(), "id"));
                    franchiseLink.addProperty("newsId", string(article, "id"));
                    franchiseLink.addProperty("franchiseId", string(f.getAsJsonObject(), "id"));
                    franchiseLink.addProperty("name", string(f.getAsJsonObject(), "name"));
                    franchiseLink.addProperty("newsTitle", string(article, "title"));
                    franchiseLinks.add(franchiseLink);
                });
                link.add("news_franchise_link", franchiseLinks);
                JsonArray links = new JsonArray();
                links.add(link);
                article.add("news_game_link", links);
            }
            if (!hidden.contains(string(article, "publisher")) && test.test(article)) found.add(article);
        }
        return found;
    }

    /** The feeds' shape: one object whose only value is the JSON text of the articles. */
    private static JsonArray newsArray(List<JsonObject> articles) {
        JsonObject page = new JsonObject();
        page.addProperty("news", array(articles).toString());
        JsonArray reply = new JsonArray();
        reply.add(page);
        return reply;
    }

    private long published(JsonElement ageHours) {
        return started - Math.round(ageHours.getAsDouble() * 3_600_000);
    }

    private JsonObject game(String id) {
        for (JsonElement g : games) if (string(g.getAsJsonObject(), "id").equals(id)) return g.getAsJsonObject();
        return null;
    }

    private static JsonArray franchises(JsonObject game) {
        return game != null && game.has("franchises") ? game.getAsJsonArray("franchises") : new JsonArray();
    }

    private static Set<String> franchiseIds(JsonObject game) {
        Set<String> ids = new LinkedHashSet<>();
        franchises(game).forEach(f -> ids.add(string(f.getAsJsonObject(), "id")));
        return ids;
    }

    private static JsonArray links(JsonObject game) {
        JsonArray links = new JsonArray();
        franchises(game).forEach(f -> links.add(link(game, f.getAsJsonObject())));
        return links;
    }

    private static JsonObject link(JsonObject game, JsonObject franchise) {
        JsonObject link = new JsonObject();
        link.addProperty("franchiseId", string(franchise, "id"));
        link.addProperty("gameId", string(game, "id"));
        link.addProperty("franchiseName", string(franchise, "name"));
        link.addProperty("gameName", string(game, "name"));
        return link;
    }

    /**
     * A date as ISO 8601, which both apps read back: the Compose app sends ISO 8601, the view app a Date's toString
     * ("Tue Dec 15 11:44:37 UTC 2026").
     */
    private static String iso(String date) {
        try {
            return Instant.parse(date).toString();
        } catch (DateTimeParseException e) {
            try {
                return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date).toInstant().toString();
            } catch (ParseException notADate) {
                return date;
            }
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return string(a, field).equals(string(b, field));
    }
}
