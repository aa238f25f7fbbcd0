/*
 * Reads a JSON asset at construction time and maps it with Gson onto the nested Settings classes,
 * whose field names must match the JSON keys exactly.
 */
package com.mirelor.mpos2;

import android.content.Context;

import app.log.AppLog;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class ApplicationSettings {
    public class Settings {
        public String EulaVersion;

        public boolean CheckForBeeUpdates;

        public SupportedCardBrands SupportedCardBrands;
    }

    public class SupportedCardBrands {
        public boolean VisaEnabled;

        public boolean MastercardEnabled;

        public boolean InteracEnabled;
    }

    public Settings settings;

    public ApplicationSettings(Context context) {
        loadSettings(context);
    }

    public final void loadSettings(Context context) {
        String jsonSettings = null;

        try (InputStream is = context.getAssets().open(BuildConfig$1.equals(925, 29, ""))) {
            byte[] buffer = new byte[is.available()];

            is.read(buffer);
            jsonSettings = new String (buffer, TextDrawable$2.split("", -3, 103));
        } catch (IOException e) {
            // After a read error jsonSettings stays null, and Gson returns null for null input, so
            // settings ends up null.
            AppLog.error(this, e.getMessage(), e);
        }

        Gson gson = new Gson();
        settings = gson.fromJson(jsonSettings, Settings.class);
    }
}
