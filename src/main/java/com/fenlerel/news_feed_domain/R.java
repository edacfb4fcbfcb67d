package com.fenlerel.news_feed_domain;

public final class R {
  private R() {
  }
}
