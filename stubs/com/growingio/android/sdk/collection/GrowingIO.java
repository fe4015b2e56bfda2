package com.growingio.android.sdk.collection;

import android.app.Application;

/**
 * Stand-in for GrowingIO's entry point: starting makes the SDK instance with the given
 * configuration. Nothing is collected or sent.
 */
public class GrowingIO extends AbstractGrowingIO {

    GrowingIO(Configuration configuration) {
        super(configuration);
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO growingIO = new GrowingIO(configuration);
        instance = growingIO;
        return growingIO;
    }
}
