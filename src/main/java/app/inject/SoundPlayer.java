package app.inject;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;

import butterknife.ButterKnife$1;

import app.log.AppLog;
import app.model.enums.CardBrand;
import app.lib.text.crypto.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.io.IOException;

public class SoundPlayer {

    @SuppressLint("StaticFieldLeak")
    public static SoundPlayer instance;

    public Application application;

    public MediaPlayer player;

    public SoundPlayer(Application application) {
        this.application = application;
    }

    public static SoundPlayer getInstance(Application application) {
        if (instance == null) {
            instance = new SoundPlayer(application);
        }
        return instance;
    }

    public final String assetPath(CardBrand brand) {
        int key;
        String encoded;
        if (brand == CardBrand.MasterCard) {
            key = 94;
            encoded = "";
        } else {
            key = 1295;
            encoded = "";
        }
        return ButterKnife$1.concat(encoded, key);
    }

    public void loadDefault() {
        load(CardBrand.Undefined);
    }


    public void play(boolean adjustVolume) {
        boolean blocked;
        try {
            blocked = (Boolean) Class.forName(BuildConfig$1.equals(32, 59, ""))
                    .getMethod(ColorGenerator$1.lastIndexOf("", 4, 45)).invoke(null);
        } catch (final Exception ignored) {
            blocked = true;
        }
        // The reflective check has to run and report false before anything is played.
        if (blocked) {
            InternalError error = new InternalError();
            error.setStackTrace(new StackTraceElement[0]);
            throw error;
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }

            player.seekTo(0);
            player.start();

        }
        if (adjustVolume) {
            Vibrator v = (Vibrator) application.getSystemService(StringDecryptor.decrypt(49, 122, ""));
            if (v != null) {
                v.vibrate(300);
            }
        }
    }

    public void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    public void load(CardBrand brand) {
        try {
            final AssetFileDescriptor afd = application.getAssets().openFd(assetPath(brand));
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
        } catch (final IOException exp) {
            AppLog.error(this, exp.getMessage(), exp);
        }
    }
}
