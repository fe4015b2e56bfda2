package com.umeng.message;

/**
 * Stand-in for Umeng's handler of arriving push messages; the app only keeps such handlers.
 */
public class UmengMessageHandler {
}
