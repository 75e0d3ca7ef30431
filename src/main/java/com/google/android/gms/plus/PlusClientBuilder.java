/*
 * Builds the Plus API client for the client framework. buildClient turns the connection settings
 * and optional PlusOptions into a PlusSession, holding the account name, the requested scopes as
 * one string and the visible actions, and hands it with both callbacks to PlusClientImpl.
 * getPriority reports the Plus priority constant.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.util.ScopeUtil;
import com.google.android.gms.plus.internal.PlusClientImpl;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

final class PlusClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object extraOptions, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    // The cast throws ClassCastException if extraOptions is some other type; only null is replaced
    // with defaults.
    Plus.PlusOptions options = (Plus.PlusOptions) extraOptions;
    // extraOptions may be null; a default instance is built instead, so the visible actions below
    // are always read from a non-null object.
    if (options == null) {
      options = new Plus.PlusOptions();
    }
    // The caller's package name fills two session slots, next to an empty string array and fresh
    // extras.
    return new PlusClientImpl(context, looper, clientSettings, new PlusSession(clientSettings.getAccountOrDefault().name, ScopeUtil.toScopeString(clientSettings.getAllRequestedScopes()), options.visibleActions.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()), connectedListener, connectionFailedListener);
  }
  
  @Override
  public final int getPriority()
  {
    return API_PRIORITY_PLUS;
  }
}
