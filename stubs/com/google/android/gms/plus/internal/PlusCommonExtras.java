// Plain stand-in for Google Play services, which is not rebuilt here: only what PlusClientBuilder uses.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
