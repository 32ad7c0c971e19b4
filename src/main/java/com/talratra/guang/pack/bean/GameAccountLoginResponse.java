/*
 * A plain holder with one getter and one setter per field, none of which checks, converts or
 * defaults a value beyond Java's own zero, null and false.
 */
package com.talratra.guang.pack.bean;

/** The account server's answer to a login. */
public class GameAccountLoginResponse {
    private String token;
    private String deviceId;
    /**
     * Kept as a double, so a fractional cap such as 1.5 survives; it reads 0 until set.
     */
    private double juvenilesPlayGameMaxHour;
    private boolean isAdult;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(double juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }
}
