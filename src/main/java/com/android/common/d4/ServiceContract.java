package com.android.common.d4;

/**
 * Contract of the app's background service parts. Declares no members yet.
 */
public interface ServiceContract {
}
