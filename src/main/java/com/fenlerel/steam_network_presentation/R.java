package com.fenlerel.steam_network_presentation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int connect = 2131886269;
        public static int enter_search_term = 2131886411;
        public static int friends = 2131886470;
        public static int games = 2131886506;
        public static int not_connected_steam_title = 2131886850;
        public static int private_account = 2131886914;
        public static int private_account_steam = 2131886916;
        public static int profile = 2131886924;
        public static int steam_auth_failed_message = 2131887184;
        public static int steam_auth_failed_title = 2131887185;
        public static int steam_games_failed_message = 2131887188;
        public static int steam_games_failed_title = 2131887189;
        public static int steam_login_empty_state_message = 2131887190;
        public static int steam_login_empty_state_title = 2131887191;
        public static int success = 2131887201;
        public static int tag_game = 2131887213;

        private string() {
        }
    }
}
