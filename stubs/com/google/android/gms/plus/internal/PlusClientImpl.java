// Plain stand-in for the Plus part of Google Play services, which is not served or rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The Plus client: a Play services client that keeps the session it is built with. */
public final class PlusClientImpl extends GmsClient<IInterface> {
  /** Play services' service id for Plus. */
  private static final int PLUS_SERVICE_ID = 2;

  public final PlusSession session;

  public PlusClientImpl(Context context, Looper looper, ClientSettings clientSettings, PlusSession session, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, PLUS_SERVICE_ID, clientSettings, connectedListener, connectionFailedListener);
    this.session = session;
  }

  @Override
  protected String getStartServiceAction() {
    return "com.google.android.gms.plus.service.START";
  }

  @Override
  protected String getServiceDescriptor() {
    return "com.google.android.gms.plus.internal.IPlusService";
  }

  /**
   * Returns only a local interface, null for a remote binder, unlike Play services, which wraps a
   * remote binder in a proxy.
   */
  @Override
  protected IInterface createServiceInterface(IBinder binder) {
    return binder.queryLocalInterface(getServiceDescriptor());
  }
}
