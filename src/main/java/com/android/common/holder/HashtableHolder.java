package com.android.common.holder;

import java.util.Hashtable;

/**
 * The static block runs once, when this class is first initialized.
 */
public class HashtableHolder {
    // The created table is not kept anywhere.
    static {
        new Hashtable<>();
    }
}
