package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's push agent. The real one reports each app start to Umeng's push service;
 * this one counts them.
 */
public class PushAgent {

    private static PushAgent instance;

    public int appStarts;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        appStarts++;
    }
}
