/*
 * Wraps the License Verification Library for one activity. The factory builds a LicenseChecker
 * backed by ServerManagedPolicy, doCheck starts an asynchronous check, and LicenseCheckCallback
 * reports the outcome through the LicenseListener. The policy's cached response is encrypted with
 * a key from the salt, the package name and the device's ANDROID_ID, which ties the cache to this
 * device. onDestroy must be called when the activity ends so the checker releases its resources.
 */
package cheers.works.oralradiology.util;

import android.app.Activity;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

/**
 * Utility for LVL
 */
public final class LicenseUtil {

    /**
     * Package-private so LicenseCheckCallback can read it when a result arrives.
     */
    LicenseUtil.LicenseListener listener;

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    public interface LicenseListener {
        void onAllowed();
        /**
         * The cancelled flag is true for a Policy.RETRY denial or any application error, and false
         * for a definite denial. The code is the policy reason or the error code.
         */
        void onDenied(boolean cancelled, int code);
    }

    private LicenseUtil(Activity activity, LicenseUtil.LicenseListener listener){
        this.activity=activity;
        this.listener=listener;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and it sets
     * up the checker before returning. That makes doCheck usable immediately.
     */
    public static LicenseUtil createLicenseUtil(Activity activity, LicenseUtil.LicenseListener listener){
        LicenseUtil util = new LicenseUtil(activity, listener);
        util.initLicensing();
        return util;
    }

    public void initLicensing() {

        // Device id used by the AESObfuscator
        String deviceId = Settings.Secure.getString(
                activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The callback keeps a back-reference to this object and reads the listener only when a
        // result arrives.
        mLicenseCheckerCallback = new LicenseCheckCallback(this);

        // Construct the LicenseChecker with a Policy.
        mChecker = new LicenseChecker(
                activity, new ServerManagedPolicy(activity,
                new AESObfuscator(obfuscationSalt, activity.getPackageName(), deviceId)),
                BASE_64_PUBLIC_KEY);
    }

    public void onDestroy() {
        // LicenseChecker.onDestroy releases the checker's connection to the licensing service, so
        // call this from the activity's onDestroy.
        mChecker.onDestroy();
    }

    /**
     * Returns at once. The result arrives later through LicenseCheckCallback, on a thread chosen
     * by the library.
     */
    public void doCheck() {
        // Request a license check
        mChecker.checkAccess(mLicenseCheckerCallback);
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    // Activity used for licensing
    private Activity activity;

    // Salt to generate obfuscation keys (placeholder; supply the app's own 20 bytes)
    private static final byte[] obfuscationSalt = new byte[] {
            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0
    };

    // Public key to verify using the checker
    private static final String BASE_64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    // License Checker
    private LicenseChecker mChecker;

    // Callback after checks
    private LicenseCheckerCallback mLicenseCheckerCallback;

}
