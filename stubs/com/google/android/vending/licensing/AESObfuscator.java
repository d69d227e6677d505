/*
 * Stand-in for the Google Play licensing client's obfuscator (the client is not served). The
 * stand-in checker caches no response, so there is nothing to obfuscate.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
