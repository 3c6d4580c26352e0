/*
 * Application entry point that starts Crashlytics through Fabric, publishes itself in a static
 * field and logs the signing certificate hashes at each launch.
 */
package com.seldafen.nexlesoft.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainApplication extends Application {
    /**
     * Set in onCreate, so it is null before that runs.
     */
    public static MainApplication instance;

    // Logs the Base64 SHA digest of each signing certificate
    public final void logKeyHashes() {
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The "SHA" algorithm name is the standard alias for SHA-1; one digest is logged
                // per signature, and Base64.DEFAULT ends each with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Timber.d(new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Every failure is only logged, so startup continues without the hashes.
            Timber.e(e.toString());
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e.toString());
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;

        logKeyHashes();
    }
}
