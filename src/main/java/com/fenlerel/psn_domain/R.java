package com.fenlerel.psn_domain;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int calendar = 2131231141;
        public static int ic_alphabetical = 2131231243;
        public static int ic_hourglass = 2131231275;
        public static int ic_percent_complete = 2131231301;
        public static int ic_ps_plus = 2131231309;
        public static int ic_psn_add_on = 2131231310;
        public static int ic_psn_controller_filled = 2131231311;
        public static int ic_psn_friends_color = 2131231312;
        public static int ic_psn_game_color = 2131231313;
        public static int ic_psn_logo = 2131231314;
        public static int ic_psn_logo_small = 2131231315;
        public static int ic_psn_platinum_filled = 2131231316;
        public static int ic_psn_stats = 2131231317;
        public static int ic_psn_trophy_all = 2131231318;
        public static int ic_psn_trophy_bronze = 2131231319;
        public static int ic_psn_trophy_bronze_small = 2131231320;
        public static int ic_psn_trophy_cabinet_filled = 2131231321;
        public static int ic_psn_trophy_color = 2131231322;
        public static int ic_psn_trophy_gold = 2131231324;
        public static int ic_psn_trophy_gold_small = 2131231325;
        public static int ic_psn_trophy_hidden = 2131231326;
        public static int ic_psn_trophy_level = 2131231327;
        public static int ic_psn_trophy_level_flat = 2131231328;
        public static int ic_psn_trophy_platinum = 2131231329;
        public static int ic_psn_trophy_platinum_small = 2131231330;
        public static int ic_psn_trophy_silver = 2131231331;
        public static int ic_psn_trophy_silver_small = 2131231332;
        public static int ic_psn_trophy_small = 2131231333;
        public static int ic_psn_trophy_total = 2131231334;
        public static int ic_rarity = 2131231337;
        public static int ic_reorder = 2131231344;
        public static int ic_tally = 2131231363;
        public static int psn_profiles = 2131231641;
        public static int psn_rarity_all = 2131231642;
        public static int psn_rarity_common = 2131231643;
        public static int psn_rarity_rare = 2131231644;
        public static int psn_rarity_ultra_rare = 2131231645;
        public static int psn_rarity_very_rare = 2131231646;
        public static int psn_trophy_locked = 2131231651;
        public static int tg_bronze1 = 2131231693;
        public static int tg_bronze2 = 2131231694;
        public static int tg_bronze3 = 2131231695;
        public static int tg_gold1 = 2131231696;
        public static int tg_gold2 = 2131231697;
        public static int tg_gold3 = 2131231698;
        public static int tg_platinum = 2131231699;
        public static int tg_silver1 = 2131231700;
        public static int tg_silver2 = 2131231701;
        public static int tg_silver3 = 2131231702;
    }

    public static final class string {
        private string() {
        }

        public static int all = 2131886142;
        public static int all_trophies = 2131886146;
        public static int black = 2131886187;
        public static int bronze = 2131886198;
        public static int common = 2131886231;
        public static int dark = 2131886301;
        public static int earned = 2131886345;
        public static int earned_first = 2131886347;
        public static int earned_recent = 2131886350;
        public static int gold = 2131886517;
        public static int light = 2131886574;
        public static int months = 2131886744;
        public static int most_common = 2131886745;
        public static int not_earned = 2131886852;
        public static int platinum = 2131886905;
        public static int playstation = 2131886909;
        public static int progress_made = 2131886930;
        public static int psn_div_bronze1 = 2131886942;
        public static int psn_div_bronze2 = 2131886943;
        public static int psn_div_bronze3 = 2131886944;
        public static int psn_div_gold1 = 2131886945;
        public static int psn_div_gold2 = 2131886946;
        public static int psn_div_gold3 = 2131886947;
        public static int psn_div_platinum = 2131886948;
        public static int psn_div_silver1 = 2131886949;
        public static int psn_div_silver2 = 2131886950;
        public static int psn_div_silver3 = 2131886951;
        public static int psn_share_layout_artwork_1 = 2131886970;
        public static int psn_share_layout_artwork_2 = 2131886971;
        public static int psn_share_layout_no_artwork_1 = 2131886972;
        public static int psn_share_layout_no_artwork_2 = 2131886973;
        public static int psn_sort_alphabetical = 2131886977;
        public static int psn_sort_common = 2131886978;
        public static int psn_sort_first_played = 2131886979;
        public static int psn_sort_percent = 2131886980;
        public static int psn_sort_platinumed = 2131886981;
        public static int psn_sort_play_count = 2131886982;
        public static int psn_sort_play_duration = 2131886983;
        public static int psn_sort_recently_played = 2131886984;
        public static int psn_sort_total_bronze = 2131886985;
        public static int psn_sort_total_gold = 2131886986;
        public static int psn_sort_total_silver = 2131886987;
        public static int psn_sort_total_trophies = 2131886988;
        public static int rare = 2131887009;
        public static int rarity = 2131887011;
        public static int silver = 2131887122;
        public static int sort_alphabetical = 2131887128;
        public static int sort_alphabetically = 2131887129;
        public static int sort_bronze = 2131887131;
        public static int sort_common = 2131887133;
        public static int sort_duration = 2131887134;
        public static int sort_earned_first = 2131887135;
        public static int sort_first_played = 2131887137;
        public static int sort_gold = 2131887142;
        public static int sort_most_recent = 2131887143;
        public static int sort_percent_complete = 2131887145;
        public static int sort_platinum = 2131887147;
        public static int sort_play_count = 2131887149;
        public static int sort_progress_made = 2131887150;
        public static int sort_rarity = 2131887151;
        public static int sort_silver = 2131887155;
        public static int sort_total_trophies = 2131887157;
        public static int standard = 2131887176;
        public static int ultra_rare = 2131887268;
        public static int very_rare = 2131887316;
        public static int white = 2131887320;
        public static int years = 2131887375;
    }
}
