// A plain stand-in for the ads SDK's flag set-up, not rebuilt: a(Context) has nothing to set up and
// ka (background loading) is off.
package app.core;

import android.content.Context;

public final class xp {
    public static final np ka = new np(Boolean.FALSE);

    public static void a(Context context) {
    }
}
