/*
 * On an INSTALL_REFERRER broadcast that carries extras, stores the receive time and the referrer
 * string in default shared preferences, each only if not yet present. Then it sends a local
 * ACTION_UPDATE_DATA broadcast, which HomeScreen's UpdateReceiver gets while that activity is
 * resumed. A static helper DES-decrypts a bundled Base64 string with a fixed key string and
 * returns plaintext or, on any of the caught exceptions, the input unchanged.
 */
package com.belmera.nightclock.myname;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Any other action, or a referrer intent without extras, is ignored and nothing is
            // stored or sent.
            if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && intent.getExtras() != null) {
                Context appContext = context.getApplicationContext();
                long time = new Date().getTime();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
                // Write-once: a repeated referrer broadcast keeps the earlier REFERRER_DATE.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                // get returns null if the extras lack a "referrer" key, so the stored value can be
                // null.
                String referrer = (String) intent.getExtras().get("referrer");
                SharedPreferences referrerPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                // Same default preferences file as above, so REFERRER_DATA is also kept from the
                // first broadcast only.
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                // Local broadcast of ACTION_UPDATE_DATA to every matching registered receiver
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_UPDATE_DATA"));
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
            // DESKeySpec reads the first 8 bytes of the key bytes and throws InvalidKeyException
            // if fewer than 8 are given.
            DESKeySpec keySpec = new DESKeySpec(encryptionKey.getBytes("UTF8"));
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // A bare "DES" transformation uses the provider's default mode and padding, which must
            // match how the data was encrypted.
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey);
            // Base64 flag 0 is Base64.DEFAULT; wrong padding or length surfaces as
            // BadPaddingException or IllegalBlockSizeException.
            byte[] data = cipher.doFinal(Base64.decode(encryptedData, 0));
            // Bytes are turned into text with the platform default charset.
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
