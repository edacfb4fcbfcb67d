package com.fenlerel.games_data;

public final class R {
  private R() {
  }
}
