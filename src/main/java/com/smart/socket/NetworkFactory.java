package com.smart.socket;

import androidx.appcompat.widget.j_2;

import com.smart.log.SmartLog;

import network.Network;
import app.checklink.Marker;
import app.checklink.RemoteSession;

public class NetworkFactory {

  private static final byte[] lock = new byte[]{};

  private static Marker sharedNetwork;

  public NetworkFactory() {
  }

  /**
   * The Marker is created once and then reused. Every call returns a new RemoteSession around that
   * shared instance.
   */
  public static Network create() {
    SmartLog.e("JLangDriver", "create network instance");
    if (sharedNetwork == null) {
      synchronized (lock) {
        sharedNetwork = new j_2();
      }
    }

    synchronized (lock) {
      return new RemoteSession(sharedNetwork);
    }
  }
}
