package com.fenlerel.xbn_domain;

public final class R {
    private R() {
    }

    public static final class string {
        public static int all = 2131886142;
        public static int alphabetical = 2131886147;
        public static int both = 2131886188;
        public static int common = 2131886231;
        public static int completions = 2131886262;
        public static int completions_100 = 2131886263;
        public static int earned = 2131886345;
        public static int earned_first = 2131886347;
        public static int earned_recent = 2131886350;
        public static int emeralds = 2131886362;
        public static int gamerscore = 2131886503;
        public static int months = 2131886744;
        public static int most_common = 2131886745;
        public static int not_earned = 2131886852;
        public static int percent_complete = 2131886898;
        public static int progress_made = 2131886930;
        public static int rare = 2131887009;
        public static int rarity = 2131887011;
        public static int recently_played = 2131887025;
        public static int reverse = 2131887054;
        public static int reverse_order = 2131887055;
        public static int sort_alphabetically = 2131887129;
        public static int sort_gamerscore = 2131887139;
        public static int sort_most_recent = 2131887143;
        public static int sort_percent_complete = 2131887145;
        public static int sort_total_achievements = 2131887156;
        public static int sorted_by_common = 2131887166;
        public static int sorted_by_date = 2131887167;
        public static int sorted_by_progress = 2131887170;
        public static int sorted_by_rarity = 2131887171;
        public static int sorted_by_recent = 2131887172;
        public static int standard = 2131887176;
        public static int total_achievements = 2131887242;
        public static int years = 2131887375;

        private string() {
        }
    }

    public static final class drawable {
        public static int calendar = 2131231141;
        public static int gamerscore_metal_small = 2131231221;
        public static int ic_alphabetical = 2131231243;
        public static int ic_award_color = 2131231247;
        public static int ic_game_pass = 2131231265;
        public static int ic_gamer_score_color = 2131231270;
        public static int ic_percent_complete = 2131231301;
        public static int ic_xbn_common = 2131231378;
        public static int ic_xbn_completion_small = 2131231379;
        public static int ic_xbn_emerald_small = 2131231380;
        public static int ic_xbn_rare = 2131231383;
        public static int ic_xbn_tenure = 2131231385;
        public static int ic_xbox_friends_color = 2131231389;
        public static int ic_xbox_gamer_score = 2131231390;
        public static int ic_xbox_gamer_score_small = 2131231391;
        public static int ic_xbox_live_achievement_trophy = 2131231392;
        public static int ic_xbox_live_achievement_trophy_color = 2131231393;
        public static int ic_xbox_live_achievement_trophy_small = 2131231394;
        public static int ic_xbox_live_game_small = 2131231395;
        public static int ic_xbox_live_logo = 2131231396;
        public static int ic_xbox_live_logo_small = 2131231397;
        public static int ic_xbox_one_controller_color = 2131231398;
        public static int ic_xbox_stats = 2131231400;
        public static int padlock = 2131231606;
        public static int reorder = 2131231659;
        public static int xbn_earned_all = 2131231741;

        private drawable() {
        }
    }
}
