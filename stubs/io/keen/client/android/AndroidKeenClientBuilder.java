// Stand-in for AndroidKeenClientBuilder (io.keen:keen-client-api-android; not served here;
// obfuscated member as the app writes it).
package io.keen.client.android;

import android.content.Context;

import io.keen.client.java.KeenClient;

public class AndroidKeenClientBuilder {
    public AndroidKeenClientBuilder(Context context) {
    }

    /** build */
    public KeenClient f() {
        return new KeenClient();
    }
}
