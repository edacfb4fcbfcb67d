package com.fenlerel.tags_domain;

public final class R {
  private R() {
  }
}
