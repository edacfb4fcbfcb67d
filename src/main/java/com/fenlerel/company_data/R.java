package com.fenlerel.company_data;

public final class R {
    private R() {
    }
}
