package com.fenlerel.news_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int eurogamer=2131231197;

    public static int game_informer_dark=2131231207;

    public static int game_informer_light=2131231208;

    public static int game_rant_dark=2131231210;

    public static int game_rant_light=2131231211;

    public static int game_spot=2131231212;

    public static int ign_dark=2131231403;

    public static int ign_light=2131231404;

    public static int kotaku=2131231408;

    public static int nintendo_life=2131231584;

    public static int polygon_dark=2131231627;

    public static int polygon_light=2131231628;

    public static int push_square=2131231654;

    public static int rock_paper_shotgun=2131231660;

    public static int vg247=2131231711;

    public static int vgc=2131231712;

    public static int xbox_wire=2131231752;

    private drawable() {
    }
  }
}
