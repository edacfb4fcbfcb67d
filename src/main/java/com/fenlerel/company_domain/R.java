package com.fenlerel.company_domain;

public final class R {
    private R() {
    }
}
