/*
 * Builds the PSN, Xbox Live and Steam answers from the bundled data files instead of live
 * accounts, so every total, level and flag below follows only from those files and the fixed
 * values written here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * The game-service answers of {@link ReplacementServer} (PSN, Xbox Live, Steam) that are computed from its data files:
 * trophy and gamerscore totals from the trophies and achievements each account holds, trophy groups, friend lists
 * with profiles and presences, and Steam achievement schemas and unlocks.
 */
final class GameServices {
    private static final List<String> TROPHY_TYPES = List.of("bronze", "silver", "gold", "platinum");

    private GameServices() {}

    // PSN

    private static int points(String type) {
        return switch (type) {
            case "platinum" -> 300;
            case "gold" -> 90;
            case "silver" -> 30;
            default -> 15;
        };
    }

    /** Points a PSN level takes, by bands of 100 levels. */
    private static int pointsForLevel(int level) {
        int[] band = {60, 90, 450, 900, 1350, 1800, 2250, 2700, 3150, 3600};
        return band[Math.min(level / 100, 9)];
    }

    private static JsonObject counts(JsonArray trophies, String groupId, boolean earnedOnly) {
        JsonObject counts = new JsonObject();
        TROPHY_TYPES.forEach(type -> counts.addProperty(type, 0));
        for (JsonElement e : trophies) {
            JsonObject trophy = e.getAsJsonObject();
            if (groupId != null && !trophy.get("trophyGroupId").getAsString().equals(groupId)) continue;
            if (earnedOnly && !trophy.get("earned").getAsBoolean()) continue;
            String type = trophy.get("trophyType").getAsString();
            counts.addProperty(type, counts.get(type).getAsInt() + 1);
        }
        return counts;
    }

    private static int totalPoints(JsonObject counts) {
        return TROPHY_TYPES.stream().mapToInt(type -> counts.get(type).getAsInt() * points(type)).sum();
    }

    /** Share of the defined trophies' points earned, as PSN counts a title's or group's progress. */
    private static int progress(JsonObject defined, JsonObject earned) {
        int total = totalPoints(defined);
        return total == 0 ? 0 : totalPoints(earned) * 100 / total;
    }

    /**
     * Fills in each title's defined and earned counts, progress and group flag from its trophies, and each account's
     * trophy summary (earned counts, level, progress within the level, tier) from its titles.
     */
    static JsonArray psnTotals(JsonArray users) {
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            JsonObject earnedAll = new JsonObject();
            TROPHY_TYPES.forEach(type -> earnedAll.addProperty(type, 0));
            for (JsonElement t : user.getAsJsonArray("trophyTitles")) {
                JsonObject title = t.getAsJsonObject();
                JsonArray trophies = title.getAsJsonArray("trophies");
                JsonObject defined = counts(trophies, null, false);
                JsonObject earned = counts(trophies, null, true);
                title.addProperty("hasTrophyGroups", title.getAsJsonArray("trophyGroups").size() > 1);
                title.addProperty("progress", progress(defined, earned));
                title.add("definedTrophies", defined);
                title.add("earnedTrophies", earned);
                TROPHY_TYPES.forEach(type -> earnedAll.addProperty(type, earnedAll.get(type).getAsInt() + earned.get(type).getAsInt()));
            }
            int level = 1;
            int points = totalPoints(earnedAll);
            while (points >= pointsForLevel(level)) points -= pointsForLevel(level++);
            JsonObject summary = new JsonObject();
            summary.addProperty("accountId", user.get("account_id").getAsString());
            summary.addProperty("trophyLevel", level);
            summary.addProperty("progress", points * 100 / pointsForLevel(level));
            summary.addProperty("tier", level >= 999 ? 10 : level / 100 + 1);
            summary.add("earnedTrophies", earnedAll);
            user.add("trophySummary", summary);
        }
        return users;
    }

    /** trophy/v1/npCommunicationIds/GAME/trophyGroups: the title and its groups with their defined trophies. */
    static JsonObject psnTrophyGroups(JsonObject title) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : title.getAsJsonArray("trophyGroups")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            group.add("definedTrophies", counts(title.getAsJsonArray("trophies"), group.get("trophyGroupId").getAsString(), false));
            groups.add(group);
        }
        JsonObject reply = new JsonObject();
        reply.add("trophyTitleName", title.get("trophyTitleName"));
        reply.addProperty("trophyTitleDetail", title.get("trophyTitleName").getAsString());
        reply.add("trophyTitleIconUrl", title.get("trophyTitleIconUrl"));
        reply.add("trophyTitlePlatform", title.get("trophyTitlePlatform"));
        reply.add("definedTrophies", title.get("definedTrophies"));
        reply.add("trophyGroups", groups);
        return reply;
    }

    /** trophy/v1/users/ID/npCommunicationIds/GAME/trophyGroups: the account's progress and earned trophies per group. */
    static JsonObject psnUserTrophyGroups(JsonObject title) {
        JsonArray trophies = title.getAsJsonArray("trophies");
        JsonArray groups = new JsonArray();
        for (JsonElement g : title.getAsJsonArray("trophyGroups")) {
            String id = g.getAsJsonObject().get("trophyGroupId").getAsString();
            JsonObject group = new JsonObject();
            group.addProperty("trophyGroupId", id);
            group.addProperty("progress", progress(counts(trophies, id, false), counts(trophies, id, true)));
            group.add("earnedTrophies", counts(trophies, id, true));
            groups.add(group);
        }
        JsonObject reply = new JsonObject();
        // hiddenFlag is always false here, whereas PSN reports whether the account has hidden the
        // title.
        reply.addProperty("hiddenFlag", false);
        reply.add("progress", title.get("progress"));
        reply.add("earnedTrophies", title.get("earnedTrophies"));
        reply.add("trophyGroups", groups);
        return reply;
    }

    /** userProfile/v1/internal/users/ID/friends?offset=&limit=: one page of the account's friends' ids. */
    static JsonObject psnFriends(JsonObject user, int offset, int limit) {
        JsonArray all = user.has("friends") ? user.getAsJsonArray("friends") : new JsonArray();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
        JsonObject reply = new JsonObject();
        reply.add("friends", page);
        reply.addProperty("totalItemCount", all.size());
        if (offset + limit < all.size()) reply.addProperty("nextOffset", offset + limit);
        return reply;
    }

    private static JsonObject account(JsonArray users, String field, String id) {
        for (JsonElement u : users) if (u.getAsJsonObject().get(field).getAsString().equals(id)) return u.getAsJsonObject();
        return null;
    }

    /** userProfile/v1/internal/users/profiles?accountIds=A,B: the profiles of those accounts, in the order asked. */
    static JsonObject psnProfiles(JsonArray users, String ids) {
        JsonArray profiles = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject user = account(users, "account_id", id);
            if (user == null) continue;
            JsonObject profile = new JsonObject();
            for (String field : List.of("onlineId", "aboutMe", "avatars", "personalDetail")) profile.add(field, user.get(field));
            // isPlus and isOfficiallyVerified are always false here, whereas the PlayStation
            // Network reports both per account.
            profile.addProperty("isPlus", false);
            profile.addProperty("isOfficiallyVerified", false);
            profiles.add(profile);
        }
        JsonObject reply = new JsonObject();
        reply.add("profiles", profiles);
        return reply;
    }

    /** userProfile/v1/internal/users/basicPresences?accountIds=A,B: each account's presence on its primary platform. */
    static JsonObject psnPresences(JsonArray users, String ids) {
        JsonArray presences = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject user = account(users, "account_id", id);
            if (user == null || !user.has("presence")) continue;
            JsonObject platform = user.getAsJsonObject("presence");
            JsonObject presence = new JsonObject();
            presence.addProperty("accountId", id);
            presence.addProperty("availability", platform.get("onlineStatus").getAsString().equals("online") ? "availableToPlay" : "unavailable");
            presence.add("lastAvailableDate", platform.get("lastOnlineDate"));
            presence.add("primaryPlatformInfo", platform);
            presences.add(presence);
        }
        JsonObject reply = new JsonObject();
        reply.add("basicPresences", presences);
        return reply;
    }

    // Xbox Live

    private static int gamerscore(JsonObject achievement) {
        for (JsonElement r : achievement.getAsJsonArray("rewards")) {
            JsonObject reward = r.getAsJsonObject();
            if (reward.get("type").getAsString().equals("Gamerscore")) return Integer.parseInt(reward.get("value").getAsString());
        }
        return 0;
    }

    /** Fills in each title's achievement summary from its achievements, and each account's Gamerscore from its titles. */
    static JsonArray xblTotals(JsonArray users) {
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            int accountScore = 0;
            for (JsonElement t : user.getAsJsonArray("titles")) {
                JsonObject title = t.getAsJsonObject();
                int unlocked = 0, score = 0, total = 0;
                JsonArray achievements = title.getAsJsonArray("achievements");
                for (JsonElement a : achievements) {
                    JsonObject achievement = a.getAsJsonObject();
                    total += gamerscore(achievement);
                    if (achievement.getAsJsonObject("progression").get("unlocked").getAsBoolean()) {
                        unlocked++;
                        score += gamerscore(achievement);
                    }
                }
                JsonObject summary = new JsonObject();
                summary.addProperty("currentAchievements", unlocked);
                summary.addProperty("totalAchievements", achievements.size());
                summary.addProperty("currentGamerscore", score);
                summary.addProperty("totalGamerscore", total);
                summary.addProperty("progressPercentage", total == 0 ? 0 : score * 100 / total);
                summary.addProperty("sourceVersion", 2);
                title.add("achievement", summary);
                accountScore += score;
            }
            user.addProperty("Gamerscore", String.valueOf(accountScore));
        }
        return users;
    }

    /** peoplehub users/xuid(X)/people/social/...: the account's friends with their gamerscore, presence and detail. */
    static JsonObject xblPeople(JsonArray users, JsonObject user) {
        JsonArray people = new JsonArray();
        for (JsonElement id : user.has("friends") ? user.getAsJsonArray("friends") : new JsonArray()) {
            JsonObject friend = account(users, "id", id.getAsString());
            if (friend == null) continue;
            int followers = 0;
            for (JsonElement u : users) if (u.getAsJsonObject().getAsJsonArray("friends").contains(friend.get("id"))) followers++;
            JsonObject detail = new JsonObject();
            detail.addProperty("tenure", Integer.parseInt(friend.get("TenureLevel").getAsString()));
            // hasGamePass is always false here, whereas Xbox Live reports it per person.
            detail.addProperty("hasGamePass", false);
            detail.addProperty("followingCount", friend.getAsJsonArray("friends").size());
            detail.addProperty("followerCount", followers);
            JsonObject person = new JsonObject();
            person.add("xuid", friend.get("id"));
            person.add("gamertag", friend.get("Gamertag"));
            person.add("modernGamertag", friend.get("Gamertag"));
            person.add("uniqueModernGamertag", friend.get("Gamertag"));
            person.addProperty("isXbox360Gamerpic", false);
            person.add("displayPicRaw", friend.get("GameDisplayPicRaw"));
            person.addProperty("gamerScore", Long.parseLong(friend.get("Gamerscore").getAsString()));
            person.add("xboxOneRep", friend.get("XboxOneRep"));
            person.add("presenceState", friend.get("presenceState"));
            person.add("presenceText", friend.get("presenceText"));
            person.add("detail", detail);
            people.add(person);
        }
        JsonObject reply = new JsonObject();
        reply.add("people", people);
        return reply;
    }

    // Steam

    private static JsonObject steamGame(JsonObject player, String appId) {
        for (JsonElement g : player.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("appid").getAsString().equals(appId)) return g.getAsJsonObject();
        }
        return null;
    }

    /** ISteamUserStats/GetSchemaForGame: the game's achievement definitions, as an owner's game entry lists them. */
    static JsonObject steamSchema(JsonArray players, String appId) {
        // Steam answers a game's schema from the game itself; here a game has a schema only when
        // some player in the data owns it with an achievements list, and otherwise the null leads
        // the server to answer 404.
        for (JsonElement p : players) {
            JsonObject game = steamGame(p.getAsJsonObject(), appId);
            if (game == null || !game.has("achievements")) continue;
            JsonArray achievements = new JsonArray();
            for (JsonElement a : game.getAsJsonArray("achievements")) {
                JsonObject achievement = a.getAsJsonObject().deepCopy();
                achievement.remove("achieved");
                achievement.remove("unlocktime");
                achievement.addProperty("defaultvalue", 0);
                achievements.add(achievement);
            }
            JsonObject stats = new JsonObject();
            stats.add("achievements", achievements);
            JsonObject schema = new JsonObject();
            schema.add("gameName", game.get("name"));
            schema.addProperty("gameVersion", 1);
            schema.add("availableGameStats", stats);
            JsonObject reply = new JsonObject();
            reply.add("game", schema);
            return reply;
        }
        return null;
    }

    /** ISteamUserStats/GetPlayerAchievements: which of the game's achievements the player achieved, and when; null if not owned. */
    static JsonObject steamPlayerAchievements(JsonObject player, String appId) {
        JsonObject game = steamGame(player, appId);
        if (game == null) return null;
        JsonArray achievements = new JsonArray();
        for (JsonElement a : game.has("achievements") ? game.getAsJsonArray("achievements") : new JsonArray()) {
            JsonObject achievement = new JsonObject();
            achievement.add("apiname", a.getAsJsonObject().get("name"));
            achievement.add("achieved", a.getAsJsonObject().get("achieved"));
            achievement.add("unlocktime", a.getAsJsonObject().get("unlocktime"));
            achievements.add(achievement);
        }
        JsonObject stats = new JsonObject();
        stats.add("steamID", player.get("steamid"));
        stats.add("gameName", game.get("name"));
        stats.add("achievements", achievements);
        stats.addProperty("success", true);
        JsonObject reply = new JsonObject();
        reply.add("playerstats", stats);
        return reply;
    }
}
