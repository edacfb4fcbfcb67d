package com.fenlerel.playstation_network_presentation;

public final class R {
    private R() {}

    public static final class drawable {
        public static int de_trophies = 0x7f0801c7;

        public static int ic_average = 0x7f08020e;

        public static int ic_platinum_no_space = 0x7f080247;

        public static int ic_trophy_group = 0x7f08028a;

        public static int platinum_trophy_wings = 0x7f080387;

        public static int playstation_trophies = 0x7f080389;

        public static int psn_profiles = 0x7f080399;

        public static int psn_share_background = 0x7f08039f;

        public static int psn_share_shield = 0x7f0803a0;

        public static int psthc = 0x7f0803a5;

        public static int trophy_hidden = 0x7f0803d9;

        public static int trophy_locked = 0x7f0803da;

        private drawable() {}
    }

    public static final class string {
        public static int add_custom_list_items_failed_title = 0x7f12002e;

        public static int add_friends = 0x7f120030;

        public static int add_games = 0x7f120031;

        public static int add_trophies = 0x7f120037;

        public static int average_session = 0x7f12005f;

        public static int background = 0x7f120067;

        public static int cancel = 0x7f12007e;

        public static int connect = 0x7f1200bd;

        public static int create_list = 0x7f1200c2;

        public static int current = 0x7f1200cb;

        public static int delete_custom_list_failed_title = 0x7f1200ef;

        public static int delete_list = 0x7f1200f0;

        public static int delete_list_alert_message = 0x7f1200f1;

        public static int delete_list_alert_title = 0x7f1200f2;

        public static int details = 0x7f1200fb;

        public static int duration = 0x7f120108;

        public static int earned = 0x7f120109;

        public static int earned_date = 0x7f12010a;

        public static int earned_on = 0x7f12010c;

        public static int earned_rate = 0x7f12010d;

        public static int easiest_trophy = 0x7f120110;

        public static int edit_platinum_arrangement = 0x7f120114;

        public static int edit_platinums = 0x7f120115;

        public static int empty_custom_friends_list_message = 0x7f12012c;

        public static int empty_custom_friends_list_message_filter = 0x7f12012d;

        public static int empty_custom_friends_list_title = 0x7f12012e;

        public static int empty_custom_games_list_message = 0x7f12012f;

        public static int empty_custom_games_list_message_filter = 0x7f120130;

        public static int empty_custom_games_list_title = 0x7f120131;

        public static int empty_custom_lists_message = 0x7f120134;

        public static int empty_custom_lists_title = 0x7f120135;

        public static int empty_custom_trophies_list_message = 0x7f120136;

        public static int empty_custom_trophies_list_message_filter = 0x7f120137;

        public static int empty_custom_trophies_list_title = 0x7f120138;

        public static int enter_search_term = 0x7f12014b;

        public static int failed_to_save = 0x7f12015a;

        public static int first = 0x7f120178;

        public static int first_played = 0x7f12017a;

        public static int first_trophy = 0x7f12017c;

        public static int forum = 0x7f120183;

        public static int friends = 0x7f120186;

        public static int grade = 0x7f1201bd;

        public static int guide = 0x7f1201c0;

        public static int guides = 0x7f1201c1;

        public static int hardest_trophy = 0x7f1201c3;

        public static int hidden = 0x7f1201c5;

        public static int hidden_description = 0x7f1201c6;

        public static int hidden_trophies_prompt_message = 0x7f1201c7;

        public static int hidden_trophies_prompt_title = 0x7f1201c8;

        public static int horizontal_padding = 0x7f1201ce;

        public static int icon = 0x7f1201d2;

        public static int last = 0x7f1201e5;

        public static int last_played = 0x7f1201e7;

        public static int last_trophy = 0x7f1201e8;

        public static int layout = 0x7f1201ea;

        public static int level = 0x7f1201ec;

        public static int level_brackets = 0x7f1201ed;

        public static int links = 0x7f1201ef;

        public static int list = 0x7f1201f1;

        public static int list_selection = 0x7f120203;

        public static int list_selection_failed_title = 0x7f120204;

        public static int login_empty_state_message = 0x7f120222;

        public static int login_empty_state_title = 0x7f120223;

        public static int logo = 0x7f120225;

        public static int lv = 0x7f120228;

        public static int missed = 0x7f120296;

        public static int name = 0x7f1202dd;

        public static int next = 0x7f1202ed;

        public static int next_easiest_trophy = 0x7f1202ef;

        public static int not_connected_psn_title = 0x7f120301;

        public static int not_earned_yet = 0x7f120305;

        public static int number_of_columns = 0x7f12030f;

        public static int offline = 0x7f120311;

        public static int offline_count = 0x7f120312;

        public static int online = 0x7f120319;

        public static int online_count = 0x7f12031a;

        public static int only_this_trophy = 0x7f12031b;

        public static int options = 0x7f12031d;

        public static int percentage = 0x7f120333;

        public static int platinum = 0x7f120339;

        public static int platinum_number = 0x7f12033a;

        public static int platinums = 0x7f12033b;

        public static int please_try_again = 0x7f12033f;

        public static int private_account = 0x7f120342;

        public static int private_account_psn = 0x7f120343;

        public static int profile = 0x7f12034c;

        public static int progress = 0x7f120351;

        public static int progress_over_time = 0x7f120353;

        public static int prominent_icon = 0x7f120355;

        public static int psn_auth_failed_message = 0x7f12035c;

        public static int psn_auth_failed_title = 0x7f12035d;

        public static int psn_games_failed_message = 0x7f120369;

        public static int psn_games_failed_title = 0x7f12036a;

        public static int psn_presence_1_day = 0x7f12036c;

        public static int psn_presence_1_hour = 0x7f12036d;

        public static int psn_presence_1_minute = 0x7f12036e;

        public static int psn_presence_date = 0x7f12036f;

        public static int psn_presence_days_ago = 0x7f120370;

        public static int psn_presence_hours_ago = 0x7f120371;

        public static int psn_presence_minutes_ago = 0x7f120372;

        public static int psn_trophies_failed_title = 0x7f120397;

        public static int psn_trophy_total = 0x7f120398;

        public static int rarity = 0x7f1203a3;

        public static int rarity_earned_rate = 0x7f1203a4;

        public static int rarity_progress = 0x7f1203a5;

        public static int reorder_friends = 0x7f1203c0;

        public static int reorder_games = 0x7f1203c1;

        public static int reorder_games_failed_title = 0x7f1203c2;

        public static int reorder_trophies = 0x7f1203c5;

        public static int reveal_all = 0x7f1203cd;

        public static int save = 0x7f1203d9;

        public static int sessions = 0x7f1203f4;

        public static int share = 0x7f1203f7;

        public static int share_platinum = 0x7f1203fd;

        public static int share_platinums = 0x7f1203fe;

        public static int share_preview = 0x7f1203ff;

        public static int show_background = 0x7f120405;

        public static int show_hidden_info = 0x7f120407;

        public static int show_hide = 0x7f120409;

        public static int staggered_padding = 0x7f120447;

        public static int stats = 0x7f12044d;

        public static int success = 0x7f120461;

        public static int tag_friend = 0x7f12046c;

        public static int tag_game = 0x7f12046d;

        public static int tint = 0x7f120480;

        public static int total = 0x7f120489;

        public static int total_sessions = 0x7f120490;

        public static int total_time_played = 0x7f120491;

        public static int trophies = 0x7f120493;

        public static int trophies_per_month = 0x7f120496;

        public static int trophies_per_year = 0x7f120497;

        public static int trophies_to = 0x7f120498;

        public static int trophy_cabinet = 0x7f120499;

        public static int trophy_division = 0x7f12049a;

        public static int trophy_icon = 0x7f12049d;

        public static int trophy_progress = 0x7f12049e;

        public static int trophy_rarity = 0x7f12049f;

        public static int trophy_rarity_formatted = 0x7f1204a0;

        public static int unlock_with_pro = 0x7f1204a8;

        public static int vertical_padding = 0x7f1204d3;

        public static int wings = 0x7f1204db;

        private string() {}
    }
}
