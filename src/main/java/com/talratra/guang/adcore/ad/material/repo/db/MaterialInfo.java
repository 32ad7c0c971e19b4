package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One ad material seen: which session, source, request and placement it came with, and when it was stored. */
@Entity
public class MaterialInfo {
    @PrimaryKey
    public int id;
    public String sessionId;
    public String sourceId;
    public String requestId;
    public String placementId;
    public long insertTime;
    public long insertDayInYear;

    public String getRequestId() {
        return requestId;
    }
}
