package com.android.common.u2;

/**
 * The kind of every logger Log2 can use.
 */
public interface BaseLogger {
}
