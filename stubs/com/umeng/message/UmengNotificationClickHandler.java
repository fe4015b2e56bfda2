package com.umeng.message;

/**
 * Stand-in for Umeng's handler of taps on push notifications; the app only keeps such handlers.
 */
public class UmengNotificationClickHandler {
}
