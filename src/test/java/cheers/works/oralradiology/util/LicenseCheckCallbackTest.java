/*
 * Calls a LicenseCheckCallback's methods directly and reads the newest alert dialog after each
 * call. RETRY and application errors must offer the Retry button, NOT_LICENSED must not, and allow
 * must store the licence.
 */
package cheers.works.oralradiology.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import cheers.works.oralradiology.activity.MainActivity;

import com.google.android.vending.licensing.Policy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckCallbackTest {

    @Test
    public void retryAndApplicationErrorsComeAsCancelledOtherRefusalsNot() {
        // Unlicensed, so setup already runs a check; each later call adds a newer dialog, which
        // retryButton reads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LicenseCheckCallback callback = new LicenseCheckCallback(LicenseUtil.createLicenseUtil(main, main));

        callback.dontAllow(Policy.RETRY);
        assertEquals(View.VISIBLE, retryButton().getVisibility());
        callback.dontAllow(Policy.NOT_LICENSED);
        // GONE means this dialog has no neutral button.
        assertEquals(View.GONE, retryButton().getVisibility());
        callback.applicationError(3);
        assertEquals(View.VISIBLE, retryButton().getVisibility());

        callback.allow(Policy.LICENSED);
        assertTrue(PreferencesUtil.isLicensed(main));
    }

    private static View retryButton() {
        // Always the most recent dialog, so each assertion checks the latest refusal.
        return ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL);
    }
}
