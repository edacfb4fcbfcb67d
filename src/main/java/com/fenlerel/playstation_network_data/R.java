package com.fenlerel.playstation_network_data;

public final class R {
  private R() {
  }
}
