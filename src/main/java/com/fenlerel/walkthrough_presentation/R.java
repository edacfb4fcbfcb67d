package com.fenlerel.walkthrough_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int continue_txt = 2131886272;

    public static int got_it = 2131886523;

    public static int next = 2131886829;

    public static int pro_button = 2131886922;

    public static int whats_new = 2131887319;

    private string() {
    }
  }
}
