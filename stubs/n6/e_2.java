// A plain stand-in for a rate-this-app dialog, not rebuilt: the title, a RatingBar and two
// buttons; the positive one shows the thanks text.
package n6;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

public class e_2 {
    public static void a(final Activity activity, String title, String positive, String negative, final String thanks, int color) {
        // The stars show their count only at wrap_content width, so the bar sits in a centring row.
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        row.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(negative, null)
                .create();
        dialog.show();
        // The colour is used for the buttons' words.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
