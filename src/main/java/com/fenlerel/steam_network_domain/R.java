package com.fenlerel.steam_network_domain;

public final class R {

    public static final class string {
        public static int save = 2131887065;

        private string() {
        }
    }

    private R() {
    }
}
