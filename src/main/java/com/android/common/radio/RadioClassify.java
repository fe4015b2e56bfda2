package com.android.common.radio;

/**
 * One radio category cell: its id and name.
 */
public class RadioClassify {

    /**
     * Unset fields default: id 0 and name null.
     */
    public long id;
    public String name;
}
