package com.fenlerel.connections_presentation;

public final class R {

    public static final class string {
        public static int connections = 2131886270;
        public static int enter_search_term = 2131886411;
        public static int failed_to_fetch_user = 2131886424;
        public static int fetch_following_failed = 2131886438;
        public static int followers = 2131886463;
        public static int following = 2131886464;
        public static int no_followers = 2131886834;
        public static int no_following = 2131886835;
        public static int no_matching_psn_friends = 2131886838;
        public static int no_matching_steam_friends = 2131886839;
        public static int no_matching_xbn_friends = 2131886840;
        public static int no_psn_friends = 2131886841;
        public static int no_search_results = 2131886845;
        public static int no_steam_friends = 2131886846;
        public static int no_xbn_friends = 2131886848;

        private string() {
        }
    }

    private R() {
    }
}
