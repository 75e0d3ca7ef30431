// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

/** An API: its client builder and its client type. */
public final class a_2 {
  /** Builds the API's client. */
  public abstract static class a_3 {
    public abstract a_2.f a(Context context, Looper looper, com.google.android.gms.common.internal.e clientSettings, Object extraOptions, com.google.android.gms.common.api.f.b connectedListener, com.google.android.gms.common.api.f.c connectionFailedListener);

    /** The builder's priority. */
    public abstract int a();
  }

  /** A client built by a_3. */
  public interface f {
  }
}
