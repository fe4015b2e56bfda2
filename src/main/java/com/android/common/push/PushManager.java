/*
 * Keeps shared static push state: a push agent reference and two handler lists, each a
 * copy-on-write list created on the first add. notifyAppStart does nothing while pushAgent is
 * null. Otherwise it signals app start to the agent that PushAgent.getInstance returns for the
 * given activity, not to the field itself.
 */
package com.android.common.push;

import android.app.Activity;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {

    public static PushAgent             pushAgent;

    public static CopyOnWriteArrayList<UmengMessageHandler> messageHandlers;

    public static CopyOnWriteArrayList<UmengNotificationClickHandler> clickHandlers;

    public static void notifyAppStart(Activity activity){
        if(pushAgent == null) return;
        PushAgent.getInstance(activity).onAppStart();
    }

    public static void addMessageHandler(UmengMessageHandler messageHandler){
        if(messageHandlers==null){
            messageHandlers = new CopyOnWriteArrayList<UmengMessageHandler>();
        }
        messageHandlers.add(messageHandler);
    }

    public static void addClickHandler(UmengNotificationClickHandler clickHandler){
        if(clickHandlers==null){
            clickHandlers = new CopyOnWriteArrayList<UmengNotificationClickHandler>();
        }
        clickHandlers.add(clickHandler);
    }
}
