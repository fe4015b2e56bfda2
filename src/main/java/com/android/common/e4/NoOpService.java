/*
 * Implements ServiceContract with no members or behaviour of its own.
 */
package com.android.common.e4;

import com.android.common.d4.ServiceContract;

public class NoOpService implements ServiceContract {
}
