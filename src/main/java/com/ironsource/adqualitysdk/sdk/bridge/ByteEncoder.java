package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

/** Encodes a script's bytes for the URL that loads it into a web view. */
final class ByteEncoder {
    static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
