package com.fenlerel.games_domain;

public final class R {
  private R() {
  }
}
