package com.fenlerel.news_feed_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int article = 2131886161;

    public static int articles = 2131886162;

    public static int days = 2131886306;

    public static int days_ago = 2131886307;

    public static int fetch_game_failed_title = 2131886439;

    public static int for_you = 2131886465;

    public static int home = 2131886541;

    public static int hours = 2131886544;

    public static int hours_ago = 2131886545;

    public static int just_now = 2131886561;

    public static int latest_news = 2131886569;

    public static int metacritic_colon = 2131886738;

    public static int mins = 2131886740;

    public static int mins_ago = 2131886741;

    public static int new_articles = 2131886818;

    public static int new_header = 2131886819;

    public static int new_videos = 2131886825;

    public static int one_day = 2131886868;

    public static int one_day_ago = 2131886869;

    public static int one_hour = 2131886870;

    public static int one_hour_ago = 2131886871;

    public static int one_review = 2131886872;

    public static int read_more = 2131887023;

    public static int recent_header = 2131887024;

    public static int reviews = 2131887060;

    public static int reviews_count = 2131887061;

    private string() {
    }
  }
}
