/*
 * Tags Wi-Fi device entries with a manufacturer label by looking up their MAC prefix in the mac.db
 * table. fillManufacturers runs the lookups on RxJava's io scheduler and changes each
 * WifiDeviceInfo in place. It then delivers the same list to the consumer on the Android main
 * thread. findByMac does an exact, upper-cased match, and matchVendor maps the stored vendor text
 * to one label from a fixed set, defaulting to UNKNOWN.
 */
package com.android.common.macdb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import com.android.common.dao.Mac;
import com.velverio.sleepwell.db.MacDao;
import com.velverio.sleepwell.wifi.WifiDeviceInfo;

import java.util.List;

public class MacManufacturerLookup {

    public DatabaseManager databaseManager;
    public MacDao macDao;

    /**
     * Shares the DatabaseManager singleton. Getting the session here can open, create and fill the
     * database on the calling thread.
     */
    public MacManufacturerLookup(Context context) {
        this.databaseManager = DatabaseManager.getInstance(context, "mac.db");
        this.macDao = databaseManager.getDaoSession().getMacDao();
    }

    /**
     * Returns null for null or empty input and when no row matches. greenDAO's unique() throws if
     * more than one row has the key.
     */
    public Mac findByMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            return macDao.queryBuilder().where(MacDao.Properties.Mac.eq(mac.toUpperCase())).unique();
        }
        return null;
    }

    @SuppressLint("CheckResult")
    public void fillManufacturers(final List<WifiDeviceInfo> list, final Consumer<List<WifiDeviceInfo>> consumer) {
        // A null list returns without ever calling the consumer.
        if (list == null) return;
        Observable.create(
                new ObservableOnSubscribe<List<WifiDeviceInfo>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<WifiDeviceInfo>> emitter) throws Exception {
                        // Entries are changed in place, so the consumer receives the same list
                        // object it was given.
                        for (WifiDeviceInfo info : list) {
                            if (TextUtils.isEmpty(info.mac)) {
                                info.setManufacture("UNKNOWN");
                                continue;
                            }
                            try {
                                // Turns a colon-separated MAC into the lookup key:
                                // "aa:bb:cc:dd:ee:ff" becomes "aa-bb-cc", which findByMac
                                // upper-cases to "AA-BB-CC". A string shorter than 8 characters
                                // throws, and the catch below handles it.
                                Mac record = findByMac(info.mac.replace(":", "-").substring(0, 8));
                                if (record != null)
                                    matchVendor(info, record);
                                else
                                    info.setManufacture("UNKNOWN");
                            } catch (Exception e) {
                                // Any failure, such as a short MAC, a null vendor or a database
                                // error, marks only this entry UNKNOWN, and the loop goes on to
                                // the next one.
                                info.setManufacture("UNKNOWN");
                                e.printStackTrace();
                            }
                        }
                        // Emits the list once and never calls onComplete.
                        emitter.onNext(list);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Runs case-sensitive substring tests in a fixed order, and the first match wins. For example,
     * vendor text containing both "Honor" and "HUAWEI" gets HUAWEI.
     */
    public final void matchVendor(WifiDeviceInfo info, Mac record) {
        if (record.getVendor().contains("HUAWEI")) {
            info.setManufacture("HUAWEI");
        } else if (record.getVendor().contains("Apple")) {
            info.setManufacture("Apple");
        } else if (record.getVendor().contains("Xiaomi")) {
            info.setManufacture("Xiaomi");
        } else if (record.getVendor().contains("GUANGDONG_OPPO")) {
            info.setManufacture("GUANGDONG_OPPO");
        } else if (record.getVendor().contains("VIVO")) {
            info.setManufacture("VIVO");
        } else if (record.getVendor().contains("SAMSUNG")) {
            info.setManufacture("SAMSUNG");
        } else if (record.getVendor().contains("Honor")) {
            info.setManufacture("Honor");
        } else if (record.getVendor().contains("OnePlus")) {
            info.setManufacture("OnePlus");
        } else if (record.getVendor().contains("Realme")) {
            info.setManufacture("Realme");
        } else if (record.getVendor().contains("Nokia")) {
            info.setManufacture("Nokia");
        } else if (record.getVendor().contains("MEIZU")) {
            info.setManufacture("MEIZU");
        } else if (record.getVendor().contains("Lenovo")) {
            info.setManufacture("Lenovo");
        } else if (record.getVendor().contains("Phillips")) {
            info.setManufacture("Phillips");
        } else if (record.getVendor().contains("Nubia")) {
            info.setManufacture("Nubia");
        } else if (record.getVendor().contains("DOOV ")) {
            info.setManufacture("DOOV ");
        } else if (record.getVendor().contains("Sony")) {
            info.setManufacture("Sony");
        } else if (record.getVendor().contains("HISENSE")) {
            info.setManufacture("HISENSE");
        } else if (record.getVendor().contains("zte")) {
            info.setManufacture("zte");
        } else if (record.getVendor().contains("Dell")) {
            info.setManufacture("Dell");
        } else if (record.getVendor().contains("Hewlett Packard")) {
            info.setManufacture("Hewlett Packard");
        } else if (record.getVendor().contains("ASUSTek")) {
            info.setManufacture("ASUSTek");
        } else if (record.getVendor().contains("ACER")) {
            info.setManufacture("ACER");
        } else if (record.getVendor().contains("Microsoft")) {
            info.setManufacture("Microsoft");
        } else if (record.getVendor().contains("LG Electronics")) {
            info.setManufacture("LG Electronics");
        } else if (record.getVendor().contains("MSI Technology")) {
            info.setManufacture("MSI Technology");
        } else if (record.getVendor().contains("Haier")) {
            info.setManufacture("Haier");
        } else if (record.getVendor().contains("Tenda")) {
            info.setManufacture("Tenda");
        } else if (record.getVendor().contains("MERCURY")) {
            info.setManufacture("MERCURY");
        } else if (record.getVendor().contains("TP-LINK")) {
            info.setManufacture("TP-LINK");
        } else if (record.getVendor().contains("Intel")) {
            info.setManufacture("Intel");
        } else {
            info.setManufacture("UNKNOWN");
        }
    }

}
