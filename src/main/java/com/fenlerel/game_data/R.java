package com.fenlerel.game_data;

public final class R {
    private R() {}
}
