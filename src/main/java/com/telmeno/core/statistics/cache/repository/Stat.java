package com.telmeno.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One cached statistics event: its id, name, properties (JSON text), time, and whether an upload took it. */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey
    @NonNull
    public String sessionId = "";
    public String event;
    public String properties;
    public long time;
    public boolean taken;

    @Override
    public String toString() {
        return event + "@" + time;
    }
}
