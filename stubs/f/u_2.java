// A bridge to androidx.appcompat.app.ActionBar, not rebuilt: field e is the real action bar.
package f;

import androidx.appcompat.app.ActionBar;

public class u_2 {
    public final ActionBar e;

    public u_2(ActionBar actionBar) {
        e = actionBar;
    }

    // Turns the up arrow on or off.
    public void a(boolean showUp) {
        e.setDisplayHomeAsUpEnabled(showUp);
    }
}
