package com.fenlerel.sort_filter_domain;

public final class R {
  private R() {}

  public static final class string {
    public static int filter_with_tags = 2131886453;

    public static int save = 2131887065;

    public static int save_new_list = 2131887073;

    private string() {}
  }
}
