/*
 * Drives ActManage under Robolectric. It checks what the settings controls store in the default
 * SharedPreferences and what ActPreview's ClockFragment then shows. It also covers where back and
 * up navigate, how the banner area is sized offline and online, and how the album button handles a
 * granted or denied media permission. Dialogs, toasts and started activities are read back through
 * Robolectric shadows after the main looper has been idled.
 */
package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.theartofdev.edmodo.cropper.CropActivity1;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.clock.ClockFragment;

@RunWith(RobolectricTestRunner.class)
public class ActManageTest {
    /**
     * The media-image read permission that the album button checks and requests.
     */
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";

    private ActManage open() {
        return Robolectric.buildActivity(ActManage.class).setup().get();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs main-looper tasks due within 100 ms, so posted work such as fragment attachment has
     * finished before assertions.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * An empty name shows a toast and keeps the dialog open, and a typed name closes it. Choosing
     * numeral list item 1 and the fourth font radio button shows up in the preview as numeralStyle
     * 2 and fontName 5, alongside the name.
     */
    @Test
    public void nameNumeralsAndFontReachThePreviewAndAnEmptyNameIsRefused() {
        ActManage act = open();
        act.findViewById(R.id.txtEditName).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.btnDone13).performClick();
        assertEquals("Please enter name ?", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.myEdiText123)).setText("ANNA");
        name.findViewById(R.id.btnDone13).performClick();
        assertFalse(name.isShowing());

        act.findViewById(R.id.btnRoman).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        act.findViewById(R.id.btnFOnt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioBtn4).performClick();

        ActPreview preview = Robolectric.buildActivity(ActPreview.class).setup().get();
        idle();
        ClockFragment face = (ClockFragment) preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals("ANNA", face.userName);
        assertEquals(2, face.numeralStyle);
        assertEquals("5", face.fontName);
    }

    /**
     * Toggling each switch must store its key. The default passed to getBoolean is the opposite of
     * the switch state, so the check fails unless the stored value equals the new checked state.
     */
    @Test
    public void eachSwitchWritesItsKey() {
        ActManage act = open();
        int[] ids = {R.id.btn24HourFormat, R.id.btnShowDay, R.id.btnShadowEffect, R.id.btnShowSecArrow,
                R.id.btnShowDate, R.id.btnShowMonth, R.id.btnShowMyName};
        String[] keys = {"display_time_format", "display_day", "display_shadow", "display_sec_hand",
                "display_date", "display_month_hand", "display_digital"};
        for (int i = 0; i < ids.length; i++) {
            CompoundButton sw = act.findViewById(ids[i]);
            sw.toggle();
            assertTrue(keys[i], prefs().contains(keys[i]));
            assertEquals(keys[i], sw.isChecked(), prefs().getBoolean(keys[i], !sw.isChecked()));
        }
    }

    /**
     * png_background starts as true so the test can see a background colour pick clear it.
     * Confirming each picker with its positive button stores a colour under that picker's key and
     * paints the swatch in the stored colour.
     */
    @Test
    public void eachColourPickerWritesItsKeyOnOkAndTheBackgroundColourDropsThePhoto() {
        prefs().edit().putBoolean("png_background", true).commit();
        ActManage act = open();
        int[] ids = {R.id.bgColorBGS, R.id.textColorBGS, R.id.clockColorBGS, R.id.secArrowColorBGS,
                R.id.minArraowColorBGS, R.id.hourArrowColorBGS};
        String[] keys = {"color_bgs", "color_clock_font", "color_clock", "color_sec_hand", "color_min_hand", "color_hour_hand"};
        for (int i = 0; i < ids.length; i++) {
            act.findViewById(ids[i]).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(keys[i], prefs().contains(keys[i]));
            assertEquals(keys[i], prefs().getInt(keys[i], 0), ((ColorDrawable) act.findViewById(ids[i]).getBackground()).getColor());
        }
        // The default here is true, so the check passes only if false was actually written.
        assertFalse(prefs().getBoolean("png_background", true));
    }

    /**
     * Back starts ActPreview and finishes the settings screen. Up starts the same activity and
     * reports that it was handled.
     */
    @Test
    public void backAndUpOpenThePreview() {
        ActManage act = open();
        act.onBackPressed();
        assertEquals(ActPreview.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
        act = open();
        assertTrue(act.onSupportNavigateUp());
        assertEquals(ActPreview.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With no validated network reported, the action bar title is set and the banner area is held
     * at one pixel high.
     */
    @Test
    public void offlineTheTitleIsSetAndTheBannerAreaIsOnePixel() {
        ActManage act = open();
        assertEquals("CLOCK SETTINGS", act.getSupportActionBar().getTitle());
        assertEquals(1, act.findViewById(R.id.relBannerAds).getLayoutParams().height);
    }

    /**
     * A validated capability on the active network makes the screen count as online, so the banner
     * view is placed first in its container.
     */
    @Test
    @Config(qualifiers = "w700dp-h851dp")
    public void onlineTheBannerSitsInItsContainerAtTheWorkedOutSize() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ActManage act = open();
        idle();
        // At Robolectric's default density one dp is one pixel, so the width equals the 700 dp
        // screen width.
        assertSame(act.adView, ((ViewGroup) act.findViewById(R.id.ad_view_container)).getChildAt(0));
        // 700 dp is past 655 dp, so the height scales on 728:90 to 87 dp, under the cap of 90.
        assertEquals(700, act.adView.getWidth());
        assertEquals(87, act.adView.getHeight());
    }

    /**
     * With permission granted, the album button starts a chooser for result with request code
     * 1098, wrapping a GET_CONTENT intent for images. The picked URI is then forwarded to the crop
     * screen as the string extra imageUri.
     */
    @Test
    public void grantedAlbumOpensThePickerAndThePickGoesToTheCropScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ActManage act = open();
        act.findViewById(R.id.btnAlbum).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(1098, picker.requestCode);
        Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());

        // Feeds the picker result back as RESULT_OK carrying a content URI.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        Intent crop = shadowOf(act).getNextStartedActivity();
        assertEquals(CropActivity1.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/7", crop.getStringExtra("imageUri"));
    }

    /**
     * Without the permission, the button requests it instead of starting the picker.
     */
    @Test
    public void deniedAlbumPromptsAndDoOpensTheAppSettings() {
        ActManage act = open();
        act.findViewById(R.id.btnAlbum).performClick();
        assertEquals(MEDIA, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(act).getNextStartedActivity(); // the permission request itself, no picker before "do"

        // -1 is PERMISSION_DENIED, and the denial brings up the prompt dialog.
        act.onRequestPermissionsResult(1, new String[] {MEDIA}, new int[] {-1});
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Its do button opens the app-details settings page for this package and dismisses the
        // prompt.
        prompt.findViewById(R.id.do_button).performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + act.getPackageName(), details.getDataString());
        assertFalse(prompt.isShowing());
    }
}
