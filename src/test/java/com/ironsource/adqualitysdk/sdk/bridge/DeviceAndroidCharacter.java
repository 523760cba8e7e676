package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** AndroidCharacter.getMirror as a device answers it (Robolectric's native stub answers 0); decode calls read it. */
@Implements(AndroidCharacter.class)
public class DeviceAndroidCharacter {
    private static final String PAIRS = "()<>[]{}";

    @Implementation
    protected static char getMirror(char ch) {
        int index = PAIRS.indexOf(ch);
        return index < 0 ? ch : PAIRS.charAt(index ^ 1);
    }
}
