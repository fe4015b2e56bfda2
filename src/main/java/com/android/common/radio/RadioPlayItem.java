package com.android.common.radio;

import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

/**
 * A radio row of a radio list: the radio, and whether tapping it plays it as a radio.
 */
public class RadioPlayItem {

    /**
     * Unset fields default: isRadio false and radio null.
     */
    public boolean isRadio;
    public Radio radio;
}
