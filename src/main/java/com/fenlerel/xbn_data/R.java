package com.fenlerel.xbn_data;

public final class R {
  private R() {
  }
}
