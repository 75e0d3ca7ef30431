// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.common.util;

import java.util.Collection;

public final class r {
  /** The scopes as an array. */
  public static String[] a(Collection<String> scopes) {
    return scopes.toArray(new String[0]);
  }
}
