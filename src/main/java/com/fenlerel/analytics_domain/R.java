package com.fenlerel.analytics_domain;

public final class R {
    private R() { }
}
