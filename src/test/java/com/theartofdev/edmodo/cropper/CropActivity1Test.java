/*
 * Robolectric checks of the crop activity, which gets a picked image's URI as the imageUri string
 * extra, crops it to the screen's shape, stores it as a Base64 PNG under bgg_gallery with
 * png_background set, and finishes during setup. When the data is no image, both keys keep their
 * old values and a toast says so. crop() serves the given bytes for a fixed content URI through
 * the shadow content resolver and builds the activity with that URI.
 */
package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.belmera.nightclock.myname.ActClockSize;
import com.belmera.nightclock.myname.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropActivity1Test {
    /**
     * No provider exists for this URI; the shadow resolver answers it with the stream registered
     * in crop().
     */
    private static final Uri PICKED = Uri.parse("content://media/7");

    private CropActivity1 crop(byte[] image) {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(PICKED, new ByteArrayInputStream(image));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity1.class).putExtra("imageUri", PICKED.toString());
        return Robolectric.buildActivity(CropActivity1.class, intent).setup().get();
    }

    @Test
    public void storesTheImageCroppedToTheScreenAsBase64PngAndTheSizeScreenShowsIt() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400 by 100 image, wider than the screen, so the crop must cut its width.
        Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CropActivity1 act = crop(png.toByteArray());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        assertTrue(act.isFinishing());
        assertTrue(prefs.getBoolean("png_background", false));
        byte[] stored = Base64.decode(prefs.getString("bgg_gallery", ""), Base64.DEFAULT);
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 prove the
        // format.
        assertEquals("PNG", new String(stored, 1, 3));
        Bitmap bg = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        // The height of 100 is kept and the width follows the screen ratio, multiplied before
        // dividing so integer division does not drop to 0; on a 1080 by 1920 screen that is 100 *
        // 1080 / 1920 = 56.
        assertEquals(100, bg.getHeight());
        assertEquals(100 * dm.widthPixels / dm.heightPixels, bg.getWidth());

        // A fresh size screen must pick up the stored image as its clock background.
        ActClockSize size = Robolectric.buildActivity(ActClockSize.class).setup().get();
        assertTrue(size.findViewById(R.id.relClock).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void anUndecodableImageKeepsBothKeysAndSaysSo() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Seeds old values to show that a failed load leaves them alone; commit() writes them
        // before the activity starts.
        prefs.edit().putString("bgg_gallery", "old").putBoolean("png_background", false).commit();
        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        CropActivity1 act = crop("not an image".getBytes());

        assertTrue(act.isFinishing());
        assertEquals("old", prefs.getString("bgg_gallery", ""));
        // The default true means only a stored false passes.
        assertEquals(false, prefs.getBoolean("png_background", true));
        assertEquals("This image could not be loaded", ShadowToast.getTextOfLatestToast());
    }
}
