package com.android.common.dao;

/**
 * greenDAO entity for one row of the "mac" table: a MAC prefix and the maker that owns it. The
 * maker is stored in the MANUFACTURER column and read as the vendor.
 */
public class Mac {

    public int id;
    /**
     * The MAC prefix of this row, not a full address.
     */
    public String mac;
    public String vendor;

    /**
     * Sets all three columns at once, as one row of the table.
     */
    public Mac(int id, String mac, String vendor) {
        this.id = id;
        this.mac = mac;
        this.vendor = vendor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
