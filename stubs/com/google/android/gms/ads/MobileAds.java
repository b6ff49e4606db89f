// A plain stand-in for the ads SDK's initialiser, not rebuilt: it reports completion at once and
// needs no network.
package com.google.android.gms.ads;

import android.content.Context;

import n3.p_2;

import s3.b_2;

public final class MobileAds {
    public static void a(Context context, b_2 listener) {
        listener.a();
    }

    public static void b(p_2 configuration) {
    }
}
