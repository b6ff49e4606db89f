/*
 * Runs entirely in onCreate with no layout: decode, crop, encode, store and finish happen in one
 * pass. ActPreview then shows the stored image because png_background is true.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Makes the picked image the clock's background: reads the "imageUri" extra, centre-crops the
 * image to the screen's aspect ratio, stores it as a Base64 PNG under "bgg_gallery" with
 * "png_background" true, and finishes. An image that cannot be decoded changes neither key.
 */
public class CropActivity1 extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picked = null;
        try {
            // A missing extra, a bad URI or an unreadable stream is caught and leaves picked null,
            // as does data BitmapFactory cannot decode.
            picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageUri"))));
        } catch (Exception e) {
        }
        if (picked == null) {
            Toast.makeText(this, "This image could not be loaded", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Keep the full height of a wider image, or the full width of a taller one.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = picked.getWidth();
        int height = picked.getHeight();
        // Cross-multiplying in long compares aspect ratios without overflow: a 4000x3000 image on
        // a 1080x1920 screen gives 4000*1920 > 3000*1080, so it counts as wider.
        if ((long) width * dm.heightPixels > (long) height * dm.widthPixels) {
            // For that image width becomes 3000*1080/1920 = 1687, truncated, and height stays
            // 3000.
            width = (int) ((long) height * dm.widthPixels / dm.heightPixels);
        } else {
            // A 1000x4000 image on the same screen keeps width 1000 and gets height 1000*1920/1080
            // = 1777.
            height = (int) ((long) width * dm.heightPixels / dm.widthPixels);
        }
        // Equal margins are cut on both sides: for the first example (4000 - 1687) / 2 = 1156
        // pixels go from the left.
        Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2, width, height);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        cropped.compress(Bitmap.CompressFormat.PNG, 100, png);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("bgg_gallery", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        editor.putBoolean("png_background", true);
        editor.commit();
        finish();
    }
}
