package com.fenlerel.game_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int release=0x7f1203b2;

    public static int save=0x7f1203d9;

    private string() {
    }
  }
}
