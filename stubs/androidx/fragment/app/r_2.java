// A plain stand-in for a font-retrieval callback (failure reason / retrieved typeface), not rebuilt.
package androidx.fragment.app;

import android.graphics.Typeface;

public abstract class r_2 {
    /** Called when retrieving the font failed, with the reason. */
    public abstract void k(int i);

    /** Called with the retrieved typeface; z tells whether it was resolved synchronously. */
    public abstract void l(Typeface typeface, boolean z);
}
