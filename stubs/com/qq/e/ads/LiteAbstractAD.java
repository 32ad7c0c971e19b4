package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the GDT ad SDK's ad base: price, extra info and the bid win/loss notices (kept, not sent). */
public class LiteAbstractAD {
    protected int winPrice = -1;
    protected int lossPrice = -1;

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }
}
