// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus;

import java.util.LinkedHashSet;
import java.util.Set;

public final class c {
  /** The Plus options. */
  public static final class a_2 {
    /** The visible actions, empty by default. */
    public final Set<String> a = new LinkedHashSet<String>();

    public a_2(byte unused) {
    }
  }
}
