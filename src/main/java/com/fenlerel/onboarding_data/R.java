package com.fenlerel.onboarding_data;

public final class R {
  private R() {
  }
}
