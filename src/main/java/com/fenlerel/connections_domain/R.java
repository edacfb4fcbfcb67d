package com.fenlerel.connections_domain;

public final class R {
    private R() {
    }
}
