/*
 * Stand-in for the Google Play licensing client's server-managed policy (the client is not
 * served).
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
