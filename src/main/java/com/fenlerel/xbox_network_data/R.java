package com.fenlerel.xbox_network_data;

public final class R {
    private R() {}
}
