package com.fenlerel.analytics_data;

public final class R {
    private R() { }
}
