package com.fenlerel.steam_data;

public final class R {
  private R() {
  }
}
