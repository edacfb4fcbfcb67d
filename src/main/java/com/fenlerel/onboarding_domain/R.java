package com.fenlerel.onboarding_domain;

public final class R {
  private R() {
  }
}
