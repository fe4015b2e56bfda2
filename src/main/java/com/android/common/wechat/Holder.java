package com.android.common.wechat;

/**
 * Declares no fields or methods, so it serves only as a type.
 */
public class Holder {
}
