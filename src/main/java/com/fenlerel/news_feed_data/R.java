package com.fenlerel.news_feed_data;

public final class R {
  private R() {
  }
}
