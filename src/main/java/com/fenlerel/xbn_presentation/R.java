package com.fenlerel.xbn_presentation;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_gamer_score = 2131231269;
        public static int xbn_emerald = 2131231742;
    }
}
