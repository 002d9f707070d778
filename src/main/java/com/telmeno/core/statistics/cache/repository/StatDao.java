package com.telmeno.core.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The statistics cache's table. */
@Dao
public interface StatDao {
    /** Drops the events older than a week. */
    @Query("DELETE FROM stat WHERE time < (strftime('%s', 'now') - 7 * 86400) * 1000")
    void clearExpired();

    /** Drops the events that an upload already took. */
    @Query("DELETE FROM stat WHERE taken = 1")
    void clearStale();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat WHERE taken = 0")
    int count();

    @Query("SELECT * FROM stat WHERE taken = 0 ORDER BY time")
    List<Stat> queryAll();

    @Query("UPDATE stat SET taken = 1 WHERE sessionId IN (:ids)")
    void markTaken(List<String> ids);
}
