package com.fenlerel.settings_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int xbn = 0x7f0803f6;

    private drawable() {
    }
  }

  public static final class string {
    public static int account = 0x7f12001c;

    public static int collection = 0x7f12008c;

    public static int completed_games = 0x7f1200b0;

    public static int steam = 0x7f12044f;

    public static int support = 0x7f120463;

    public static int tags = 0x7f120472;

    private string() {
    }
  }
}
