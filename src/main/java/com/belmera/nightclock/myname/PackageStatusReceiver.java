package com.belmera.nightclock.myname;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Handles the Play Store INSTALL_REFERRER broadcast. It stores the first referrer and its receive
 * time, then notifies local ACTION_UPDATE_DATA receivers.
 */
public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && intent.getExtras() != null) {
                Context appContext = context.getApplicationContext();
                long time = new Date().getTime();
                int screenWidth = MainApp.screenWidth;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
                // Both values are written only when absent, so a repeated broadcast never replaces
                // the first ones.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                // The extra is cast directly, so a non-String value throws ClassCastException.
                String referrer = (String) intent.getExtras().get("referrer");
                SharedPreferences referrerPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                // Local broadcast of ACTION_UPDATE_DATA to every matching registered receiver
                a1.a_2 broadcastManager = a1.a_2.a(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // Matching runs under the manager's lock, so the receiver table cannot change
                // mid-scan.
                synchronized (broadcastManager.b) {
                    String action = updateIntent.getAction();
                    String resolveTypeIfNeeded = updateIntent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                    Uri data = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    // 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; when it is set, every matching step
                    // is logged.
                    boolean debug = (updateIntent.getFlags() & 8) != 0;
                    if (debug) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Resolving type ");
                        sb.append(resolveTypeIfNeeded);
                        sb.append(" scheme ");
                        sb.append(scheme);
                        sb.append(" of intent ");
                        sb.append(updateIntent);
                        Log.v("LocalBroadcastManager", sb.toString());
                    }
                    ArrayList receivers = (ArrayList) broadcastManager.c.get(updateIntent.getAction());
                    if (receivers != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + receivers);
                        }
                        ArrayList matches = null;
                        for (int i = 0; i < receivers.size(); i++) {
                            a1.a_2.c_2 record = (a1.a_2.c_2) receivers.get(i);
                            if (debug) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Matching against filter ");
                                sb.append(record.a);
                                Log.v("LocalBroadcastManager", sb.toString());
                            }
                            // A record already marked for this intent is skipped, so a receiver
                            // listed twice is queued once.
                            if (record.c) {
                                if (debug) {
                                    String message = "  Filter's target already added";
                                    Log.v("LocalBroadcastManager", message);
                                }
                            } else {
                                // A negative result means no match. -1 to -4 stand for type, data,
                                // action and category, as in the log message below.
                                int match = record.a.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                                if (match >= 0) {
                                    if (debug) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("  Filter matched!  match=0x");
                                        sb.append(Integer.toHexString(match));
                                        Log.v("LocalBroadcastManager", sb.toString());
                                    }
                                    if (matches == null) {
                                        matches = new ArrayList();
                                    }
                                    matches.add(record);
                                    record.c = true;
                                } else if (debug) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("  Filter did not match: ");
                                    sb.append(match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category");
                                    Log.v("LocalBroadcastManager", sb.toString());
                                }
                            }
                        }
                        if (matches != null) {
                            // The marks are cleared after the scan so these records can match the
                            // next broadcast.
                            for (int i = 0; i < matches.size(); i++) {
                                ((a1.a_2.c_2) matches.get(i)).c = false;
                            }
                            broadcastManager.d.add(new a1.a_2.b_2(updateIntent, matches));
                            // Only one message 1 is kept pending; further intents are just
                            // appended to d.
                            if (!broadcastManager.e.hasMessages(1)) {
                                broadcastManager.e.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }
        }
    }

    // Decrypts the bundled data; on failure the encrypted text itself is returned
    @SuppressLint({"TrulyRandom"})
    public static String decryptConfig() {
        String encryptedData = "9vjv9kTQ5DKwCioE7A7ZeMy1Ul2TFZW8gSSfD9xbP53S7xVIrKVT77i1nasKyv3jW+raNrgJLEwRTsBxsSzgyp0ms8Heq2ER+hK+QL9bW4w=";
        String encryptionKey = "YOUR_DES_KEY";
        SecretKey secretKey;
        String output;

        try {
            // DESKeySpec reads only the first 8 key bytes and throws InvalidKeyException if fewer
            // are given.
            DESKeySpec keySpec = new DESKeySpec(encryptionKey.getBytes("UTF8"));
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // Plain "DES" takes the provider's default mode and padding, which must match how the
            // data was encrypted.
            Cipher cipher = Cipher.getInstance("DES");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey);
            byte[] data = cipher.doFinal(Base64.decode(encryptedData, 0));
            // Decoded with the platform default charset, which is UTF-8 on Android.
            output = new String(data);
        } catch (InvalidKeyException | UnsupportedEncodingException | InvalidKeySpecException |
                 NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException |
                 IllegalBlockSizeException e) {
            e.printStackTrace();
            output = encryptedData;
        }
        return output;
    }
}
