/*
 * Runs the clock settings screen. The name dialog, clock-type list, font list, switches and color
 * swatches store their choices in the default SharedPreferences through one shared editor. Each
 * change is committed at once, and most of these controls first show the stored value. When a
 * network is available, onCreate sizes a banner with getAdSize and hands the result to loadBanner.
 * The lifecycle callbacks forward to that banner only when it was created. A background image goes
 * through a read-permission check, the system chooser, onActivityResult and then a crop screen.
 * When access is still refused, onRequestPermissionsResult offers a dialog that leads to the app's
 * system settings page.
 */
package com.belmera.nightclock.myname;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.theartofdev.edmodo.cropper.CropActivity1;

import java.util.ArrayList;

import n3.g_2;
import n3.p_2;

import q4.m_2;

import u3.s_2;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.core.kr;
import app.core.np;
import app.core.xp;

public class ActManage extends AppCompatActivity {
    public static final int FLAG_NONE = 0;
    /**
     * Points at the edit box of the most recently opened name dialog. The Done handler reads the
     * text through this field rather than through a local variable.
     */
    public AppCompatEditText edtClockName;
    /**
     * Both prefs fields are set in onCreate before any listener can fire. Every handler below
     * shares this single editor and calls commit right after each put, so each change is written
     * synchronously before the handler returns.
     */
    public SharedPreferences mPrefs;
    public SharedPreferences.Editor mEditor;
    /**
     * Assigned only on the online path of onCreate, just before getAdSize reads its width.
     */
    public FrameLayout adContainer;
    public RelativeLayout bannerLayout;
    /**
     * Stays null when onCreate finds no network, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    public o3.b_2 adView;

    /**
     * Builds the size that loadBanner is given. The width is the container's width in dp, or the
     * whole screen's width if the container reports 0. The height is scaled from that width by
     * band, capped at 15% of the screen height and at 90, and never allowed below 50.
     */
    public final g_2 getAdSize() {
        //Determine the screen width (less decorations) to use for the ad width. If the ad hasn't been laid out, default to the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is called from onCreate before the first layout pass, so it is normally 0 here and
        // the screen width below is used instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 is 392.7,
        // which becomes 392.
        int width = (int) (adWidthPixels / density);
        // Step 2 - Determine the ad size to request from AdMob.
        g_2 adSize;

        // Uses the activity's own Resources when the application context is null.
        Resources r = (getApplicationContext() != null ? getApplicationContext() : this).getResources();

        // This is the logic for getting the height for the screen.
        int screenHeightPixels = -1;
        // Despite its name, this variable ends up in dp: 2200 px at density 2.75 rounds to 800. It
        // stays -1 if the Resources, the display metrics or the configuration are null, and that
        // sends the method to the fixed branch below.
        if (r != null) {
            DisplayMetrics dm = r.getDisplayMetrics();
            if (dm != null) {
                if (r.getConfiguration() != null) {
                    float screenDensity = dm.density;
                    screenHeightPixels = Math.round(dm.heightPixels / screenDensity);
                }
            }
        }

        // Without a screen height, the fixed value g_2.q is returned instead of a computed size.
        if (screenHeightPixels == -1) {
            adSize = g_2.q;
        } else {
            // The cap is 15% of the screen height, but never more than 90. For an 800 dp tall
            // screen, 120 is cut to 90; for a 300 dp screen the cap is 45.
            int maxHeight = Math.min(90, Math.round(screenHeightPixels * 0.15f));
            int adHeight;

            // This is the logic for getting the height for the ad width.
            if (width > 655) {
                // Each band either scales the width by a fixed ratio or uses a fixed height.
                // Widths above 655 follow 90/728, so a width of 800 gives round(98.9) = 99 before
                // the cap brings it down to 90.
                adHeight = Math.round(width / 728.0f * 90.0f);
            } else if (width > 632) {
                adHeight = 81;
            } else if (width > 526) {
                adHeight = Math.round(width / 468.0f * 60.0f);
            } else if (width > 432) {
                adHeight = 68;
            } else {
                // The narrowest band uses 50/320. The 392 dp example gives round(61.25) = 61.
                adHeight = Math.round(width / 320.0f * 50.0f);
            }

            // The floor of 50 is applied last, so it wins over the cap. On a 300 dp tall screen
            // the cap is 45, yet the height becomes 50. In the 392 dp example, 61 lies between 50
            // and 90 and is kept, giving a 392 by 61 size.
            adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new g_2(width, adHeight);
        }
        // Flag d is set on whichever size is returned, computed or fixed.
        adSize.d = true;
        return adSize;
    }

    /**
     * Creates a fresh banner view, places it as the only child of adContainer and starts one load.
     * adContainer must already be assigned, as onCreate ensures before calling this.
     */
    public final void loadBanner(g_2 adSize) {
        // Create a new Banner view.
        adView = new o3.b_2(this);

        // The unit id is read from the banner_Ads string resource.
        adView.setAdUnitId(getResources().getString(R.string.banner_Ads));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Remove the banner view if it's already been added.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Set the adSize (contains width and height) from the previous step.
        adView.setAdSizes(adSize);
        // Step 3 - Create an ad request.

        o3.a_2.a_3 builder =
                new o3.a_2.a_3();
        // The request is built from a fresh builder with nothing added to it.
        n3.f_2 adRequest = new o3.a_2(builder);
        // Step 4 - Load a banner ad, on a background executor when the SDK flags allow it.
        o3.b_2 bannerView = adView;
        m_2.c("#008 Must be called on the main UI thread.");
        xp.a(bannerView.getContext());
        if ((Boolean) kr.f.f()) {
            np backgroundLoadFlag = xp.ka;
            if ((Boolean) s_2.d.c.a(backgroundLoadFlag)) {
                y3.c_2.b.execute(new o3.f_2(bannerView, adRequest, 0));
                // Returning here keeps the direct load below from also running for the same
                // request.
                return;
            }
        }
        // Reached when either flag check is false; the load is then started directly from this
        // call.
        bannerView.k.d(adRequest.a);
    }

    /**
     * Inflates the layout, sets up the ad area, then wires each control. The listeners only run
     * later, on user input. Because the ad setup has its own try block, a failure there still
     * leaves the settings controls working.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_act);

        // An exception anywhere in this block, including a null action bar, is swallowed and skips
        // the rest of the ad setup. The preference loading and listener wiring below still run.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("CLOCK SETTINGS");

            bannerLayout = (RelativeLayout) findViewById(R.id.relBannerAds);
            if (MainApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new InitCompleteListener());
                ArrayList<String> testDeviceIds = new ArrayList<String>();
                MobileAds.b(new p_2(testDeviceIds, 1));

                // Must be assigned before getAdSize runs, because getAdSize reads this container's
                // width.
                adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
                // Step 2 - Determine the screen width (less decorations) to use for the ad width.
                g_2 adSize = getAdSize();


                loadBanner(adSize);
            } else {
                // When offline, the banner area is shrunk to 1 px and no banner is created, so
                // adView stays null.
                bannerLayout.getLayoutParams().height = 1;
            }
        } catch (Exception e) {
        }
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mEditor = mPrefs.edit();

        ((TextView) findViewById(R.id.txtEditName)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // A new dialog is built on every tap, so nothing typed into an earlier one carries
                // over.
                final Dialog dialogNM = new Dialog(ActManage.this);
                dialogNM.setContentView(R.layout.edit_text);
                edtClockName = (AppCompatEditText) dialogNM.findViewById(R.id.myEdiText123);
                ((Button) dialogNM.findViewById(R.id.btnDone13)).setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // An empty entry shows a toast and leaves the dialog open. Any non-empty
                        // text, including spaces only, is saved under my_name_string and closes
                        // the dialog.
                        if (edtClockName.getText().toString() != null && edtClockName.getText().toString().length() > 0) {
                            mEditor.putString("my_name_string", edtClockName.getText().toString());
                            mEditor.commit();
                            dialogNM.dismiss();
                        } else {
                            Toast.makeText(ActManage.this, "Please enter name ?", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialogNM.show();
            }
        });
        ((Button) findViewById(R.id.btnClockSize)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ActClockSize.class));
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        ((Button) findViewById(R.id.btnAlbum)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Ask for the image read permission first; the picker opens only when nothing was requested.
                boolean canPick = true;
                // API 33 and up checks READ_MEDIA_IMAGES, and API 23 to 32 checks
                // READ_EXTERNAL_STORAGE. Older versions skip the runtime check, since permissions
                // there are granted at install time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int granted = ContextCompat.checkSelfPermission(ActManage.this, "android.permission.READ_MEDIA_IMAGES");
                    ArrayList<String> missing = new ArrayList<String>();
                    if (granted != PackageManager.PERMISSION_GRANTED) {
                        missing.add("android.permission.READ_MEDIA_IMAGES");
                    }
                    if (!missing.isEmpty()) {
                        // A grant reported in onRequestPermissionsResult does not open the picker,
                        // so the user has to tap the button again.
                        ActivityCompat.requestPermissions(ActManage.this, missing.toArray(new String[missing.size()]), 1);
                        canPick = false;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int granted = ContextCompat.checkSelfPermission(ActManage.this, "android.permission.READ_EXTERNAL_STORAGE");
                    ArrayList<String> missing = new ArrayList<String>();
                    if (granted != PackageManager.PERMISSION_GRANTED) {
                        missing.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    if (!missing.isEmpty()) {
                        ActivityCompat.requestPermissions(ActManage.this, missing.toArray(new String[missing.size()]), 1);
                        canPick = false;
                    }
                }
                if (canPick) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // Request code 1098 is the one onActivityResult matches before handing the
                    // chosen image to the crop screen.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1098);
                }
            }
        });


        ((Button) findViewById(R.id.btnPrivacyPolicy)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActManage.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    builder.setMessage("Are you interested in reading our privacy statement?");
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                @SuppressLint("InlinedApi")
                                public void onClick(DialogInterface dialog, int id) {
                                    // The network is checked only when Yes is tapped, so going
                                    // offline while the dialog is open still produces the toast.
                                    if (MainApp.isNetworkAvailable(getApplicationContext())) {
                                        String url = "https://policy.example/privacy";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please connect to data first!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    // The No button closes the dialog through CancelClickListener.
                    builder.setNegativeButton("No", new CancelClickListener());
                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } catch (Exception e) {
                }
            }
        });
        ((Button) findViewById(R.id.btnRoman)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String[] clockTypes = ActManage.this.getResources().getStringArray(R.array.str_type);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActManage.this);
                builder.setTitle(ActManage.this.getResources().getString(R.string.clock_type));
                // num is stored 1-based while the list index is 0-based. A stored 3 checks item 2,
                // and tapping item 0 stores 1. The default of 1 checks the first entry.
                builder.setSingleChoiceItems(clockTypes, mPrefs.getInt("num", 1) - 1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        mEditor.putInt("num", item + 1);
                        mEditor.commit();
                        // The dialog closes on the first selection, so no confirm button is
                        // needed.
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        ((Button) findViewById(R.id.btnFOnt)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String Name;
                final Dialog dialogFont = new Dialog(ActManage.this, R.style.Theme_AppCompat);
                dialogFont.setTitle(ActManage.this.getString(R.string.select_font));
                dialogFont.setContentView(R.layout.fontdailog);

                // The font choice is stored as a string from 1 to 20. radioBtnN pairs with the
                // value N+1 and with the asset font_(N+1), so each button previews the font it
                // selects.
                Name = mPrefs.getString("font_name", "1");

                final RadioButton btnRadioBTN0 = (RadioButton) dialogFont.findViewById(R.id.radioBtn0);
                btnRadioBTN0.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_1.otf"));
                final RadioButton btnRadioBTN1 = (RadioButton) dialogFont.findViewById(R.id.radioBtn1);
                btnRadioBTN1.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_2.ttf"));
                final RadioButton btnRadioBTN2 = (RadioButton) dialogFont.findViewById(R.id.radioBtn2);
                btnRadioBTN2.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_3.ttf"));
                final RadioButton btnRadioBTN3 = (RadioButton) dialogFont.findViewById(R.id.radioBtn3);
                btnRadioBTN3.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_4.otf"));
                final RadioButton btnRadioBTN4 = (RadioButton) dialogFont.findViewById(R.id.radioBtn4);
                btnRadioBTN4.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_5.otf"));
                final RadioButton btnRadioBTN5 = (RadioButton) dialogFont.findViewById(R.id.radioBtn5);
                btnRadioBTN5.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_6.ttf"));
                final RadioButton btnRadioBTN6 = (RadioButton) dialogFont.findViewById(R.id.radioBtn6);
                btnRadioBTN6.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_7.ttf"));
                final RadioButton btnRadioBTN7 = (RadioButton) dialogFont.findViewById(R.id.radioBtn7);
                btnRadioBTN7.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_8.otf"));
                final RadioButton btnRadioBTN8 = (RadioButton) dialogFont.findViewById(R.id.radioBtn8);
                btnRadioBTN8.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_9.otf"));
                final RadioButton btnRadioBTN9 = (RadioButton) dialogFont.findViewById(R.id.radioBtn9);
                final RadioGroup mainRadioGroup = (RadioGroup) dialogFont.findViewById(R.id.mainRadioGroup);
                btnRadioBTN9.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_10.otf"));
                final RadioButton btnRadioBTN10 = (RadioButton) dialogFont.findViewById(R.id.radioBtn10);
                btnRadioBTN10.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_11.otf"));
                final RadioButton btnRadioBTN11 = (RadioButton) dialogFont.findViewById(R.id.radioBtn11);
                btnRadioBTN11.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_12.ttf"));
                final RadioButton btnRadioBTN12 = (RadioButton) dialogFont.findViewById(R.id.radioBtn12);
                btnRadioBTN12.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_13.ttf"));
                final RadioButton btnRadioBTN13 = (RadioButton) dialogFont.findViewById(R.id.radioBtn13);
                btnRadioBTN13.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_14.TTF"));
                final RadioButton btnRadioBTN14 = (RadioButton) dialogFont.findViewById(R.id.radioBtn14);
                btnRadioBTN14.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_15.ttf"));
                final RadioButton btnRadioBTN15 = (RadioButton) dialogFont.findViewById(R.id.radioBtn15);
                btnRadioBTN15.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_16.ttf"));
                final RadioButton btnRadioBTN16 = (RadioButton) dialogFont.findViewById(R.id.radioBtn16);
                btnRadioBTN16.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_17.otf"));
                final RadioButton btnRadioBTN17 = (RadioButton) dialogFont.findViewById(R.id.radioBtn17);
                btnRadioBTN17.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_18.ttf"));
                final RadioButton btnRadioBTN18 = (RadioButton) dialogFont.findViewById(R.id.radioBtn18);
                btnRadioBTN18.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_19.otf"));
                final RadioButton btnRadioBTN19 = (RadioButton) dialogFont.findViewById(R.id.radioBtn19);
                btnRadioBTN19.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font_20.ttf"));

                // A stored value outside 1 to 20 matches no branch and leaves every button
                // unchecked.
                if (Name.equals("1")) {
                    btnRadioBTN0.setChecked(true);
                } else if (Name.equals("2")) {
                    btnRadioBTN1.setChecked(true);
                } else if (Name.equals("3")) {
                    btnRadioBTN2.setChecked(true);
                } else if (Name.equals("4")) {
                    btnRadioBTN3.setChecked(true);
                } else if (Name.equals("5")) {
                    btnRadioBTN4.setChecked(true);
                } else if (Name.equals("6")) {
                    btnRadioBTN5.setChecked(true);
                } else if (Name.equals("7")) {
                    btnRadioBTN6.setChecked(true);
                } else if (Name.equals("8")) {
                    btnRadioBTN7.setChecked(true);
                } else if (Name.equals("9")) {
                    btnRadioBTN8.setChecked(true);
                } else if (Name.equals("10")) {
                    btnRadioBTN9.setChecked(true);
                } else if (Name.equals("11")) {
                    btnRadioBTN10.setChecked(true);
                } else if (Name.equals("12")) {
                    btnRadioBTN11.setChecked(true);
                } else if (Name.equals("13")) {
                    btnRadioBTN12.setChecked(true);
                } else if (Name.equals("14")) {
                    btnRadioBTN13.setChecked(true);
                } else if (Name.equals("15")) {
                    btnRadioBTN14.setChecked(true);
                } else if (Name.equals("16")) {
                    btnRadioBTN15.setChecked(true);
                } else if (Name.equals("17")) {
                    btnRadioBTN16.setChecked(true);
                } else if (Name.equals("18")) {
                    btnRadioBTN17.setChecked(true);
                } else if (Name.equals("19")) {
                    btnRadioBTN18.setChecked(true);
                } else if (Name.equals("20")) {
                    btnRadioBTN19.setChecked(true);
                }

                // The listener is attached only after the stored choice has been checked, so that
                // initial check does not write the preference back.
                mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each id saves its index plus one; for example, radioBtn9 stores 10,
                        // matching the mapping used above.
                        if (checkedId == R.id.radioBtn0) {
                            mEditor.putString("font_name", "1");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn1) {
                            mEditor.putString("font_name", "2");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn2) {
                            mEditor.putString("font_name", "3");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn3) {
                            mEditor.putString("font_name", "4");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn4) {
                            mEditor.putString("font_name", "5");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn5) {
                            mEditor.putString("font_name", "6");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn6) {
                            mEditor.putString("font_name", "7");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn7) {
                            mEditor.putString("font_name", "8");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn8) {
                            mEditor.putString("font_name", "9");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn9) {
                            mEditor.putString("font_name", "10");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn10) {
                            mEditor.putString("font_name", "11");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn11) {
                            mEditor.putString("font_name", "12");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn12) {
                            mEditor.putString("font_name", "13");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn13) {
                            mEditor.putString("font_name", "14");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn14) {
                            mEditor.putString("font_name", "15");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn15) {
                            mEditor.putString("font_name", "16");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn16) {
                            mEditor.putString("font_name", "17");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn17) {
                            mEditor.putString("font_name", "18");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn18) {
                            mEditor.putString("font_name", "19");
                            mEditor.commit();
                        } else if (checkedId == R.id.radioBtn19) {
                            mEditor.putString("font_name", "20");
                            mEditor.commit();
                        }
                    }
                });
                dialogFont.show();
            }
        });

        ((Button) findViewById(R.id.btnDateTime)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opens the system date settings screen.
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            }
        });

        ((Button) findViewById(R.id.btnRate)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // Any exception from this call is swallowed, so a failure leaves the screen as
                    // it was.
                    n6.e_2.a(ActManage.this, "Thank You for Being a Use this App.", "Apply", "Close", "Thanks for the feedback",
                            Color.parseColor("#212121"));
                } catch (Exception e) {
                }
            }
        });

        ((Button) findViewById(R.id.btnMoreApps)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (MainApp.isNetworkAvailable(getApplicationContext())) {
                        // Uses a market: URI, which needs an installed app that handles that
                        // scheme.
                        Uri uri = Uri.parse("market://search?q=pub:Sample+Clock+Apps");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            // Thrown when no installed app can handle the market: URI.
                            Toast.makeText(ActManage.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });

        final SwitchCompat btn24HourFormat = (SwitchCompat) findViewById(R.id.btn24HourFormat);
        // Each switch is set from its stored value before its listener is attached, so this
        // setChecked does not cause a write. The defaults differ by key: false here and for
        // display_shadow, true for the others.
        btn24HourFormat.setChecked(mPrefs.getBoolean("display_time_format", false));
        btn24HourFormat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_time_format", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShowDay = (SwitchCompat) findViewById(R.id.btnShowDay);
        btnShowDay.setChecked(mPrefs.getBoolean("display_day", true));
        btnShowDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_day", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShadowEffect = (SwitchCompat) findViewById(R.id.btnShadowEffect);
        btnShadowEffect.setChecked(mPrefs.getBoolean("display_shadow", false));
        btnShadowEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_shadow", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShowSecArrow = (SwitchCompat) findViewById(R.id.btnShowSecArrow);
        btnShowSecArrow.setChecked(mPrefs.getBoolean("display_sec_hand", true));
        btnShowSecArrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_sec_hand", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShowDate = (SwitchCompat) findViewById(R.id.btnShowDate);
        btnShowDate.setChecked(mPrefs.getBoolean("display_date", true));
        btnShowDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_date", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShowMonth = (SwitchCompat) findViewById(R.id.btnShowMonth);
        btnShowMonth.setChecked(mPrefs.getBoolean("display_month_hand", true));
        btnShowMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_month_hand", isChecked);
                mEditor.commit();
            }
        });
        final SwitchCompat btnShowMyName = (SwitchCompat) findViewById(R.id.btnShowMyName);
        // This switch reads and writes the display_digital key.
        btnShowMyName.setChecked(mPrefs.getBoolean("display_digital", true));
        btnShowMyName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditor.putBoolean("display_digital", isChecked);
                mEditor.commit();
            }
        });
        final ImageView bgColorBGS = (ImageView) findViewById(R.id.bgColorBGS);
        // Each swatch shows the stored color, or its default when nothing is stored yet.
        bgColorBGS.setBackgroundColor(mPrefs.getInt("color_bgs", Color.parseColor("#2f2f2f")));
        bgColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The stored value is read again on each tap, so the picker opens at the latest
                // saved color rather than the one read at startup.
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_bgs", Color.parseColor("#2f2f2f")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    // Cancel leaves both the swatch and the preference unchanged.
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        bgColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_bgs", color);
                        mEditor.commit();
                        // Picking a background color also stores png_background as false, in a
                        // second commit after the color.
                        mEditor.putBoolean("png_background", false);
                        mEditor.commit();
                    }
                }).show();
            }
        });
        final ImageView textColorBGS = (ImageView) findViewById(R.id.textColorBGS);
        // The same pattern applies to each swatch below: show the stored color, open the picker at
        // it, and on OK update the swatch and commit the new value.
        textColorBGS.setBackgroundColor(mPrefs.getInt("color_clock_font", Color.parseColor("#000000")));
        textColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_clock_font", Color.parseColor("#000000")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        textColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_clock_font", color);
                        mEditor.commit();
                    }
                }).show();
            }
        });
        final ImageView clockColorBGS = (ImageView) findViewById(R.id.clockColorBGS);
        clockColorBGS.setBackgroundColor(mPrefs.getInt("color_clock", Color.parseColor("#FAFAFA")));
        clockColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_clock", Color.parseColor("#FAFAFA")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        clockColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_clock", color);
                        mEditor.commit();
                    }
                }).show();
            }
        });
        final ImageView secArrowColorBGS = (ImageView) findViewById(R.id.secArrowColorBGS);
        secArrowColorBGS.setBackgroundColor(mPrefs.getInt("color_sec_hand", Color.parseColor("#2f2f2f")));
        secArrowColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_sec_hand", Color.parseColor("#2f2f2f")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        secArrowColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_sec_hand", color);
                        mEditor.commit();
                    }
                }).show();
            }
        });

        final ImageView minArraowColorBGS = (ImageView) findViewById(R.id.minArraowColorBGS);
        minArraowColorBGS.setBackgroundColor(mPrefs.getInt("color_min_hand", Color.parseColor("#17202a")));
        minArraowColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_min_hand", Color.parseColor("#17202a")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        minArraowColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_min_hand", color);
                        mEditor.commit();
                    }
                }).show();
            }
        });

        final ImageView hourArrowColorBGS = (ImageView) findViewById(R.id.hourArrowColorBGS);
        // The minute and hour hands share the same default color.
        hourArrowColorBGS.setBackgroundColor(mPrefs.getInt("color_hour_hand", Color.parseColor("#17202a")));
        hourArrowColorBGS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new AmbilWarnaDialog(ActManage.this, mPrefs.getInt("color_hour_hand", Color.parseColor("#17202a")), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        hourArrowColorBGS.setBackgroundColor(color);
                        mEditor.putInt("color_hour_hand", color);
                        mEditor.commit();
                    }
                }).show();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing Intent does nothing.
        if (requestCode == 1098 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // The chosen content URI is passed as a string extra named imageUri.
            Intent intent = new Intent(ActManage.this, CropActivity1.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("imageUri", selectedImage.toString());
            startActivity(intent);
        }
    }

    /**
     * Shows a full-screen prompt that an outside touch cannot close. The later button only
     * dismisses it. The other button dismisses it, opens this app's system details page and then
     * shows a reminder toast.
     */
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(ActManage.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_popup);
        // A transparent window background means only the popup layout itself is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button dialogButton = dialog.findViewById(R.id.later_button);
        Button doButton = dialog.findViewById(R.id.do_button);
        dialogButton.setOnClickListener(new DismissClickListener(dialog));
        doButton.setOnClickListener(new OnClickListener() {
            @Override
            @SuppressLint("InlinedApi")
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI built from this app's package name selects this app's details
                // page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                try {
                    // show toast in ui thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ActManage.this, "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Starts the preview screen, then finishes, so this settings screen is removed from the
        // back stack.
        startActivity(new Intent(getApplicationContext(), ActPreview.class));
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    // Up navigation returns to the preview screen.
    @Override
    public final boolean onSupportNavigateUp() {
        startActivity(new Intent(getApplicationContext(), ActPreview.class));
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        return true;
    }

    @Override
    public final void onDestroy() {
        try {
            // adView exists only if onCreate found a network. Any error from it is swallowed so
            // that super.onDestroy still runs.
            if (adView != null) {
                adView.a();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // Forwards the pause to the banner before the activity itself pauses.
            if (adView != null) {
                adView.c();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Recomputes the state from the current grants and ignores requestCode and grantResults.
        // Below API 23 denied is false, since neither check applies.
        boolean denied = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED)
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED);

        if (denied) {
            // A refusal opens the app-settings prompt. A grant does nothing further, so the picker
            // waits for the next tap.
            showPermissionDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                // Forwards the resume to the banner after the activity has resumed.
                adView.d();
            }
        } catch (Exception e) {
        }
    }
}
