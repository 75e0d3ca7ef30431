// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

/** The client settings: the account and its scopes. */
public final class e {
  private final Account account;
  public final Set<String> c;

  public e(Account account, Set<String> scopes) {
    this.account = account;
    this.c = scopes;
  }

  public Account a() {
    return account;
  }
}
