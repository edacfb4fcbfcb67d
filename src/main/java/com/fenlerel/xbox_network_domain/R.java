package com.fenlerel.xbox_network_domain;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int custom_list_select_filter_subtitle = 2131886294;
        public static int easiest_achievement = 2131886351;
        public static int filter_awards_by_type = 2131886440;
        public static int filter_by_earned_state = 2131886441;
        public static int filter_by_gamerscore = 2131886442;
        public static int filter_by_percent_complete = 2131886443;
        public static int filter_by_rarity = 2131886445;
        public static int filter_with_tagged_achievements = 2131886450;
        public static int filter_with_tagged_games = 2131886451;
        public static int first_achievement = 2131886457;
        public static int hardest_achievement = 2131886530;
        public static int last_achievement = 2131886566;
        public static int not_unlocked = 2131886856;
        public static int save = 2131887065;
        public static int sort_achievements_by = 2131887127;
        public static int sort_awards_by = 2131887130;
        public static int sort_friends_by = 2131887138;
        public static int sort_gamerscore_by = 2131887140;
        public static int sort_games_by = 2131887141;
        public static int unlocked = 2131887274;
        public static int unlocked_at_format = 2131887275;
        public static int xbn_earned_rate = 2131887344;
    }
}
