package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public interface NetworkAdapter {

    String getName();

    /**
     * get Class reference of the SDK
     *
     */
    Class getClassRef();

    Adapters.Pair2 getNamePair();

    /**
     * reference to a new instance of an Adapter of this SDK
     *
     */
    Adapter createAdapter(AdConfig sdkEnvironment);

    String getPackageName() throws UnsupportedEncodingException;
}
