package com.fenlerel.tags_data;

public final class R {
  private R() {
  }
}
