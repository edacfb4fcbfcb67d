package com.fenlerel.sharing_domain;

public final class R {
  private R() {}
}
