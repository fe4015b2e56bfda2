/*
 * Lists the encryption categories a Wi-Fi network is classified into.
 */
package com.velverio.sleepwell.wifi;

/**
 * 加密类型
 */
public enum WifiCipherType {
    WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
}
