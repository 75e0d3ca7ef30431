package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.util.r;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.zzn;

final class PlusClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
  @Override
  public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, com.google.android.gms.common.internal.e clientSettings, Object extraOptions, com.google.android.gms.common.api.f.b connectedListener, com.google.android.gms.common.api.f.c connectionFailedListener)
  {
    c.a_2 builder = (c.a_2) extraOptions;
    // extraOptions may be null; a default instance is built instead, so field a below is always
    // read from a non-null object.
    if (builder == null) {
      builder = new c.a_2((byte) 0);
    }
    // The caller's package name is passed twice, and the second string array is always empty.
    return new com.google.android.gms.plus.internal.f(context, looper, clientSettings, new zzn(clientSettings.a().name, r.a(clientSettings.c), builder.a.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()), connectedListener, connectionFailedListener);
  }
  
  @Override
  public final int a()
  {
    return 2;
  }
}
