// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.e;

/** The Plus client: it keeps what it is built with. */
public final class f implements a_2.f {
  public final Context context;
  public final Looper looper;
  public final e clientSettings;
  public final zzn session;
  public final com.google.android.gms.common.api.f.b connectedListener;
  public final com.google.android.gms.common.api.f.c connectionFailedListener;

  public f(Context context, Looper looper, e clientSettings, zzn session, com.google.android.gms.common.api.f.b connectedListener, com.google.android.gms.common.api.f.c connectionFailedListener) {
    this.context = context;
    this.looper = looper;
    this.clientSettings = clientSettings;
    this.session = session;
    this.connectedListener = connectedListener;
    this.connectionFailedListener = connectionFailedListener;
  }
}
