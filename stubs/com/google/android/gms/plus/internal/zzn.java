// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

/** The Plus session: it keeps what it is given. */
public final class zzn {
  public final String accountName;
  public final String[] scopes;
  public final String[] visibleActions;
  public final String[] requiredFeatures;
  public final String packageName;
  public final String callingPackageName;
  public final PlusCommonExtras extras;

  public zzn(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName, String callingPackageName, PlusCommonExtras extras) {
    this.accountName = accountName;
    this.scopes = scopes;
    this.visibleActions = visibleActions;
    this.requiredFeatures = requiredFeatures;
    this.packageName = packageName;
    this.callingPackageName = callingPackageName;
    this.extras = extras;
  }
}
