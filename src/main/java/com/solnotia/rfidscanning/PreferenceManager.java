/*
 * Wraps one private SharedPreferences file named PREF_NAME and stores every setting as a string
 * through two private helpers. Device, server, mode and scan-time settings are only read here. The
 * selected seal's TID and number and the last latitude and longitude are both read and written.
 */
package com.solnotia.rfidscanning;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one SharedPreferences key a value. A value never stored reads as "", and a
 * scan time in seconds as "10".
 */
public class PreferenceManager {
    /**
     * TestSupport writes the same file by this name; renaming it would leave values stored under
     * the old name unreadable.
     */
    public static final String PREF_NAME = "RFIDScanning";
    private static final String DEFAULT_SCAN_TIME = "10";
    /**
     * Created once in the constructor, so every getter and setter of an instance works on the same
     * preferences file.
     */
    private final SharedPreferences pref;

    public PreferenceManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key, String defValue) {
        return pref.getString(key, defValue);
    }

    private void set(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a set sees the new value, but a failed disk write is not reported to the caller.
        pref.edit().putString(key, value).apply();
    }

    public String getIMEINo() {
        return get("IMEINo", "");
    }

    public String getDeviceName() {
        return get("DeviceName", "");
    }

    public String getURL() {
        return get("URL", "");
    }

    public String getMODE() {
        return get("MODE", "");
    }

    public String getQPORTScanTime() {
        // Scan times come back as strings, and a stored value that is not a number is returned
        // unchanged; the caller must parse it and handle the error.
        return get("QPORTScanTime", DEFAULT_SCAN_TIME);
    }

    public String getAPORTScanTime() {
        return get("APORTScanTime", DEFAULT_SCAN_TIME);
    }

    public String getMPORTScanTime() {
        return get("MPORTScanTime", DEFAULT_SCAN_TIME);
    }

    public String getQICDScanTime() {
        return get("QICDScanTime", DEFAULT_SCAN_TIME);
    }

    public String getAICDScanTime() {
        return get("AICDScanTime", DEFAULT_SCAN_TIME);
    }

    public String getMICDScanTime() {
        return get("MICDScanTime", DEFAULT_SCAN_TIME);
    }

    public String getTID() {
        return get("TID", "");
    }

    public void setTID(String tid) {
        set("TID", tid);
    }

    public String getSealNo() {
        return get("SealNo", "");
    }

    public void setSealNo(String sealNo) {
        set("SealNo", sealNo);
    }

    public String getLAT() {
        return get("LAT", "");
    }

    public void setLAT(String lat) {
        set("LAT", lat);
    }

    public String getLON() {
        return get("LON", "");
    }

    public void setLON(String lon) {
        set("LON", lon);
    }
}
