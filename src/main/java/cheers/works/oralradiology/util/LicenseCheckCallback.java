/*
 * Receives License Verification Library results and passes them to the owning LicenseUtil's
 * listener. Denials and application errors are also logged to Crashlytics with their numeric code.
 */
package cheers.works.oralradiology.util;

import com.crashlytics.android.Crashlytics;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

class LicenseCheckCallback implements LicenseCheckerCallback {

    final LicenseUtil util;

    LicenseCheckCallback(LicenseUtil util){
        this.util = util;
    }

    @Override
    public void allow(int policyReason) {
        util.listener.onAllowed();
    }

    @Override
    public void dontAllow(int policyReason) {
        Crashlytics.logException(new Exception("policyReason: "+policyReason));
        // The first argument is true only when the policy reason is Policy.RETRY, meaning the
        // server could not give a definite answer.
        util.listener.onDenied(policyReason== Policy.RETRY, policyReason);
    }

    @Override
    public void applicationError(int errorCode) {
        Crashlytics.logException(new Exception("applicationError: "+errorCode));
        // Application errors always report true, treating them like a retryable result rather than
        // a firm denial.
        util.listener.onDenied(true, errorCode);
    }
}
