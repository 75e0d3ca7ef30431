// Plain stand-in for the Plus part of Google Play services, which is not served or rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

/** The Plus session: it keeps what it is given. */
public final class PlusSession {
  public final String accountName;
  public final String[] scopes;
  public final String[] visibleActions;
  public final String[] requiredFeatures;
  public final String packageName;
  public final String callingPackageName;
  public final PlusCommonExtras extras;

  public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName, String callingPackageName, PlusCommonExtras extras) {
    this.accountName = accountName;
    this.scopes = scopes;
    this.visibleActions = visibleActions;
    this.requiredFeatures = requiredFeatures;
    this.packageName = packageName;
    this.callingPackageName = callingPackageName;
    this.extras = extras;
  }
}
