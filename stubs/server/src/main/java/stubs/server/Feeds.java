package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static stubs.server.ReplacementServer.data;
import static stubs.server.ReplacementServer.string;

/**
 * The view app's Games tab sections and Home feed surveys for {@link ReplacementServer}. The sections come from
 * data/games.json and what users have stored in {@link ApiStore}: releases before and after today on the requested
 * platforms and region, games by their newest user rating, by community rating (the mean of users' main ratings) and
 * by how many users wish for them, and games by their review scores. The surveys come from data/surveys.json, with
 * the count of each answer from the answers users have sent.
 */
final class Feeds {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final int WORLDWIDE = 8;
    private static final int ANY_REGION = 1000;
    private static final String MAIN_RATING = "1";

    private final JsonArray games;
    private final ApiStore apiStore;
    private final JsonObject surveys = (JsonObject) data("surveys.json");
    private final long started = System.currentTimeMillis();
    /** Each user's answer ids to one survey, by user and survey id. */
    private final Map<String, List<String>> answers = new HashMap<>();

    Feeds(JsonArray games, ApiStore apiStore) {
        this.games = games;
        this.apiStore = apiStore;
    }

    /**
     * Games dated from the server's start: a game's "ageDays" (days before the start; negative for days after) becomes
     * its originalReleaseDate, and each release date's "ageDays" its date and timestamp.
     */
    static JsonArray dated(JsonArray games) {
        LocalDate today = LocalDate.now();
        for (JsonElement g : games) {
            JsonObject game = g.getAsJsonObject();
            if (game.has("ageDays")) game.addProperty("originalReleaseDate", today.minusDays(game.remove("ageDays").getAsLong()).format(DATE));
            if (!game.has("releaseDates")) continue;
            for (JsonElement d : game.getAsJsonArray("releaseDates")) {
                JsonObject release = d.getAsJsonObject();
                if (!release.has("ageDays")) continue;
                LocalDate date = today.minusDays(release.remove("ageDays").getAsLong());
                release.addProperty("date", date.format(DATE));
                release.addProperty("timestamp", date.atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            }
        }
        return games;
    }

    /** The answer to a Games tab or survey request, or null when it is not one of these. */
    synchronized JsonElement answer(String method, String path, String caller, JsonElement body) {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        LocalDate today = LocalDate.now();
        switch (method + " " + path) {
            // Releases on the request's platforms ("platforms", or one "platform") in its region: before today, newest
            // first; after today, soonest first.
            case "POST recentReleases":
                return page(released(request, d -> d.isBefore(today), Comparator.reverseOrder()), request);
            case "POST upcomingGamesForPlatform", "POST futureGameReleases":
                return page(released(request, d -> d.isAfter(today), Comparator.naturalOrder()), request);
            // Games users rated, on the request's platforms and in its region, by their newest main rating.
            case "POST recentlyRated": {
                Map<String, Instant> newest = new HashMap<>();
                for (JsonObject rating : apiStore.all("rating")) {
                    if (!string(rating, "ratingType").equals(MAIN_RATING)) continue;
                    newest.merge(string(rating, "gameId"), Instant.parse(string(rating, "updatedAt")), (a, b) -> a.isAfter(b) ? a : b);
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement g : games) {
                    JsonObject game = g.getAsJsonObject();
                    if (newest.containsKey(string(game, "id")) && !releases(game, request).isEmpty()) found.add(game);
                }
                found.sort(Comparator.comparing((JsonObject g) -> newest.get(string(g, "id"))).reversed());
                return page(found, request);
            }
            // Community rating: each rated game with the mean of users' main ratings as "userRating", best first.
            case "GET topRatedGames":
                return counted(apiStore.userRatings(), "userRating", Double::doubleValue);
            // Most wanted: each wished-for game with the number of users wishing for it as "wantedCounter", most first.
            case "GET mostWantedGames": {
                Map<String, List<String>> wishers = new HashMap<>();
                for (JsonObject wish : apiStore.all("wishlist")) {
                    List<String> users = wishers.computeIfAbsent(string(wish, "gameId"), k -> new ArrayList<>());
                    if (!users.contains(string(wish, "userId"))) users.add(string(wish, "userId"));
                }
                return counted(wishers, "wantedCounter", List::size);
            }
            // Review scores: one platform's key ("platform"), the VR games' best score, or the best of the keys
            // "platformKeys", highest first ("totalGames" of them).
            case "POST bestGamesForPlatform":
                return rated(List.of(string(request, "platform")), g -> true, games.size());
            case "POST bestVirtualRealityGames":
                return rated(List.of("bestScore"), g -> !string(g, "virtualRealityPlatforms").isEmpty() || string(g, "isOnlyVR").equals("true"), games.size());
            case "POST groupTopRatedGames": {
                List<String> keys = new ArrayList<>();
                request.getAsJsonArray("platformKeys").forEach(k -> keys.add(k.getAsString()));
                return rated(keys, g -> true, request.get("totalGames").getAsInt());
            }
            // Surveys: the feed's shape, one object whose only value is the JSON text of the surveys.
            case "GET surveys": {
                JsonObject reply = new JsonObject();
                reply.addProperty("surveys", surveys().toString());
                JsonArray array = new JsonArray();
                array.add(reply);
                return array;
            }
            // A user's answers ("answers", answer ids) replace their earlier answers to the same survey.
            case "POST survey-answer": {
                Map<String, List<String>> bySurvey = new LinkedHashMap<>();
                request.getAsJsonArray("answers").forEach(id -> surveyOf(id.getAsString())
                        .ifPresent(survey -> bySurvey.computeIfAbsent(survey, k -> new ArrayList<>()).add(id.getAsString())));
                bySurvey.forEach((survey, ids) -> answers.put(caller + "\n" + survey, ids));
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    /** Each game with the request's releases that the test accepts, ordered by the first of them in the order given. */
    private List<JsonObject> released(JsonObject request, Predicate<LocalDate> test, Comparator<LocalDate> order) {
        Map<JsonObject, LocalDate> first = new LinkedHashMap<>();
        for (JsonElement g : games) {
            releases(g.getAsJsonObject(), request).stream().filter(test).min(order).ifPresent(d -> first.put(g.getAsJsonObject(), d));
        }
        List<JsonObject> found = new ArrayList<>(first.keySet());
        found.sort(Comparator.comparing(first::get, order));
        return found;
    }

    /**
     * A game's release dates on the request's platforms ("platforms" or "platform") in its "region" (or worldwide);
     * a game without release dates is out on each of its platforms on its original release date.
     */
    private static List<LocalDate> releases(JsonObject game, JsonObject request) {
        List<String> platforms = new ArrayList<>();
        if (request.has("platform")) platforms.add(string(request, "platform"));
        else request.getAsJsonArray("platforms").forEach(p -> platforms.add(p.getAsString()));
        int region = request.get("region").getAsInt();
        List<LocalDate> dates = new ArrayList<>();
        if (game.has("releaseDates")) {
            for (JsonElement d : game.getAsJsonArray("releaseDates")) {
                JsonObject release = d.getAsJsonObject();
                int at = release.get("region").getAsInt();
                if (platforms.contains(string(release, "platform")) && (region == ANY_REGION || at == region || at == WORLDWIDE)) {
                    dates.add(LocalDate.parse(string(release, "date"), DATE));
                }
            }
        } else if (List.of(string(game, "platforms").split(",")).stream().anyMatch(platforms::contains)) {
            dates.add(LocalDate.parse(string(game, "originalReleaseDate"), DATE));
        }
        return dates;
    }

    /** The games with a value, each with its value (of what is kept for it) under field, highest first. */
    private <T> JsonArray counted(Map<String, T> kept, String field, ToDoubleFunction<T> value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement g : games) {
            T entries = kept.get(string(g.getAsJsonObject(), "id"));
            if (entries == null) continue;
            JsonObject game = apiStore.withUserRating(g);
            game.addProperty(field, value.applyAsDouble(entries));
            found.add(game);
        }
        found.sort(Comparator.comparingDouble((JsonObject g) -> g.get(field).getAsDouble()).reversed());
        return ApiStore.array(found);
    }

    /** Up to total games that the test accepts and that have a review score under one of the keys, by their best such score. */
    private JsonArray rated(List<String> keys, Predicate<JsonObject> test, int total) {
        Map<JsonObject, Integer> best = new LinkedHashMap<>();
        for (JsonElement g : games) {
            JsonObject game = g.getAsJsonObject();
            JsonObject ratings = game.getAsJsonObject("ratings");
            if (ratings == null || !test.test(game)) continue;
            keys.stream().filter(k -> ratings.has(k) && !ratings.get(k).isJsonNull()).map(k -> ratings.get(k).getAsInt())
                    .max(Integer::compare).ifPresent(score -> best.put(game, score));
        }
        List<JsonObject> found = new ArrayList<>(best.keySet());
        found.sort(Comparator.comparing((JsonObject g) -> best.get(g)).reversed());
        return ApiStore.array(found.subList(0, Math.min(total, found.size())).stream().map(apiStore::withUserRating).toList());
    }

    /** Page "pageNumber" of "numberPerPage" games, each with its community rating. */
    private JsonArray page(List<JsonObject> all, JsonObject request) {
        int size = request.get("numberPerPage").getAsInt();
        int from = request.get("pageNumber").getAsInt() * size;
        return ApiStore.array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())).stream().map(apiStore::withUserRating).toList());
    }

    /** The surveys with their times (ages in hours from the server's start) and each answer's count of users. */
    private JsonArray surveys() {
        JsonArray found = new JsonArray();
        for (JsonElement s : surveys.getAsJsonArray("surveys")) {
            JsonObject survey = s.getAsJsonObject().deepCopy();
            survey.addProperty("startAt", started - Math.round(survey.remove("ageHours").getAsDouble() * 3_600_000));
            survey.addProperty("endAt", started + Math.round(survey.remove("hoursLeft").getAsDouble() * 3_600_000));
            for (JsonElement a : survey.getAsJsonArray("survey_answer")) {
                JsonObject answer = a.getAsJsonObject();
                answer.addProperty("count", answers.values().stream().filter(ids -> ids.contains(string(answer, "id"))).count());
            }
            found.add(survey);
        }
        return found;
    }

    /** The id of the survey the answer belongs to. */
    private Optional<String> surveyOf(String answerId) {
        for (JsonElement s : surveys.getAsJsonArray("surveys")) {
            for (JsonElement a : s.getAsJsonObject().getAsJsonArray("survey_answer")) {
                if (string(a.getAsJsonObject(), "id").equals(answerId)) return Optional.of(string(s.getAsJsonObject(), "id"));
            }
        }
        return Optional.empty();
    }
}
