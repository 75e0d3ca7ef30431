// Plain stand-in for the Plus part of Google Play services, which is not served or rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Plus {
  /** The Plus options. */
  public static final class PlusOptions {
    /** The visible actions, empty by default. */
    public final Set<String> visibleActions = new LinkedHashSet<String>();
  }
}
