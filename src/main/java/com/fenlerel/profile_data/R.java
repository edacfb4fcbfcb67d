package com.fenlerel.profile_data;

public final class R {
  private R() {
  }
}
