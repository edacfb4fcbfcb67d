package com.fenlerel.news_data;

public final class R {
  private R() {
  }
}
