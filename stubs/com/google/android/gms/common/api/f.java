// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.common.api;

/** The API client, with its listeners. */
public abstract class f {
  /** Told when the client is connected. */
  public interface b {
  }

  /** Told when the connection failed. */
  public interface c {
  }
}
