package com.fenlerel.sharing_data;

public final class R {
  private R() {}

  public static final class string {
    public static int share_list_failed = 2131887096;

    public static int share_list_subject = 2131887097;

    public static int share_my_list_subject = 2131887098;

    public static int share_my_profile_subject = 2131887099;

    public static int share_my_review_subject = 2131887100;

    public static int share_profile_failed = 2131887104;

    public static int share_profile_subject = 2131887105;

    public static int share_review_subject = 2131887106;

    private string() {}
  }
}
