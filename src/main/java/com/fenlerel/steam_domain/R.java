package com.fenlerel.steam_domain;

public final class R {

    public static final class drawable {
        public static int steam_logo = 2131231674;
        public static int steam_logo_basic = 2131231675;
        public static int steam_logo_small = 2131231676;

        private drawable() {
        }
    }

    private R() {
    }
}
