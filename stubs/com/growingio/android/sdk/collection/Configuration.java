package com.growingio.android.sdk.collection;

/**
 * Stand-in for GrowingIO's start configuration: it keeps the settings the app passes to
 * GrowingIO.startWithConfiguration.
 */
public class Configuration {

    public boolean debugMode;
    public boolean testMode;
    public boolean oaidEnable;
    public String channel;

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setOAIDEnable(boolean oaidEnable) {
        this.oaidEnable = oaidEnable;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
