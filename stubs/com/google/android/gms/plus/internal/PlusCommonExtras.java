// Plain stand-in for the Plus part of Google Play services, which is not served or rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
