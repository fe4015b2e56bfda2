package com.growingio.android.sdk.collection;

/**
 * Stand-in for GrowingIO's SDK instance. The real one sends the visitor's user id with every
 * event to GrowingIO's service; this one only keeps it. Before a start it is an instance that
 * keeps nothing, as the real SDK's is.
 */
public class AbstractGrowingIO {

    static AbstractGrowingIO instance = new AbstractGrowingIO(null);

    public final Configuration configuration;
    public String userId;

    AbstractGrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static AbstractGrowingIO getInstance() {
        return instance;
    }

    public AbstractGrowingIO setUserId(String userId) {
        if (configuration != null) {
            this.userId = userId;
        }
        return this;
    }
}
