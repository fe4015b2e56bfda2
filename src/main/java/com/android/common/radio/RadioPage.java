package com.android.common.radio;

/**
 * A radio category as a page of radios: its id and name.
 */
public class RadioPage {

    public long id;
    public String name;
}
