package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.string;

/**
 * A game's community for {@link ReplacementServer}, from what users have stored: the public custom lists that hold
 * the game (the "user-list" documents), its reviews, the main ratings near a given rating and its games of the year
 * (the ratings and GOTY awards of {@link ApiStore}), each with its author's username, avatar_id and proTier; and each
 * user's likes of lists and reviews, which also give each list's and review's like_count.
 */
final class GameCommunity {
    private static final int MAIN_RATING = 1;
    /** A rating within this many points (of 100) of the asked rating is similar. */
    private static final int SIMILAR = 10;

    private final Map<String, JsonObject> users;
    private final Map<String, List<JsonObject>> documents;
    private final ApiStore apiStore;
    /** Every like: its "kind" (list or review), the liking "userId" and the liked "itemId". */
    private final List<JsonObject> likes = new ArrayList<>();

    GameCommunity(Map<String, JsonObject> users, Map<String, List<JsonObject>> documents, ApiStore apiStore) {
        this.users = users;
        this.documents = documents;
        this.apiStore = apiStore;
    }

    /**
     * A community read ({gameId, page, pageSize}, and "rating" for similar ratings) answers one page of entries; a like
     * (POST) or unlike (DELETE) names the user as "id" and the list ("listId") or review ("ratingId"); a liked-read
     * answers the user's likes of that item as [{user_id}].
     */
    synchronized Object answer(String method, String path, JsonObject request) {
        String gameId = string(request, "gameId");
        switch (method + " " + path) {
            case "POST game-lists": {
                List<JsonObject> lists = documents.computeIfAbsent("user-list", k -> new ArrayList<>());
                List<JsonObject> found = new ArrayList<>();
                synchronized (lists) {
                    lists.stream().filter(l -> !string(l, "isPublic").equals("false") && List.of(string(l, "games").split(",")).contains(gameId))
                            .forEach(l -> found.add(withUser(l, "list")));
                }
                return ApiStore.page(found, request);
            }
            case "POST game-reviews":
                return ApiStore.page(ratings(gameId).stream().filter(e -> !string(e, "review_body").isEmpty() || !string(e, "review_title").isEmpty())
                        .map(e -> withUser(e, "review")).toList(), request);
            case "POST game-rating-users": {
                int rating = request.get("rating").getAsInt();
                return ApiStore.page(ratings(gameId).stream().filter(e -> Math.abs(e.get("rating").getAsInt() - rating) <= SIMILAR)
                        .map(e -> withUser(e, "review")).toList(), request);
            }
            case "POST game-goty-users":
                return ApiStore.page(apiStore.all("goty").stream().filter(e -> string(e, "gameId").equals(gameId)).map(e -> withUser(e, null)).toList(), request);
            case "POST like-list", "DELETE like-list":
                return like(method, "list", string(request, "id"), string(request, "listId"));
            case "POST like-review", "DELETE like-review":
                return like(method, "review", string(request, "id"), string(request, "ratingId"));
            case "POST user-liked-list":
                return liked("list", string(request, "id"), string(request, "listId"));
            default: // POST user-liked-review
                return liked("review", string(request, "id"), string(request, "ratingId"));
        }
    }

    /** The game's main ratings. */
    private List<JsonObject> ratings(String gameId) {
        return apiStore.all("rating").stream()
                .filter(e -> string(e, "gameId").equals(gameId) && string(e, "ratingType").equals(String.valueOf(MAIN_RATING)) && !string(e, "rating").isEmpty()).toList();
    }

    /** A copy of an entry with its author's name, avatar and tier, and, for a liked kind, its like count. */
    private JsonObject withUser(JsonObject entry, String likeKind) {
        JsonObject copy = entry.deepCopy();
        copy.remove("kind");
        JsonObject user = users.get(string(entry, "userId"));
        for (String field : List.of("username", "avatar_id", "proTier")) {
            if (user != null && user.has(field)) copy.add(field, user.get(field));
        }
        if (likeKind != null) copy.addProperty("like_count", liked(likeKind, null, string(entry, "id")).size());
        return copy;
    }

    private JsonObject like(String method, String kind, String user, String itemId) {
        likes.removeIf(l -> string(l, "kind").equals(kind) && string(l, "userId").equals(user) && string(l, "itemId").equals(itemId));
        if (method.equals("POST")) {
            JsonObject like = new JsonObject();
            like.addProperty("kind", kind);
            like.addProperty("userId", user);
            like.addProperty("itemId", itemId);
            likes.add(like);
        }
        return new JsonObject();
    }

    /** The likes of one item, by one user when named, as [{user_id}]. */
    private JsonArray liked(String kind, String user, String itemId) {
        JsonArray found = new JsonArray();
        likes.stream().filter(l -> string(l, "kind").equals(kind) && string(l, "itemId").equals(itemId) && (user == null || string(l, "userId").equals(user)))
                .forEach(l -> {
                    JsonObject like = new JsonObject();
                    like.addProperty("user_id", string(l, "userId"));
                    found.add(like);
                });
        return found;
    }
}
