// A bridge to yuku.ambilwarna.AmbilWarnaDialog, not rebuilt: f() shows the served colour picker.
package i7;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

public class h_2 {
    public final AmbilWarnaDialog dialog;

    public h_2(Context context, int color, final a_2 listener) {
        dialog = new AmbilWarnaDialog(context, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog d) {
                listener.a();
            }

            public void onOk(AmbilWarnaDialog d, int color) {
                listener.b(color);
            }
        });
    }

    public void f() {
        dialog.show();
    }

    // a() on cancel, b(color) on OK.
    public interface a_2 {
        void a();

        void b(int color);
    }
}
