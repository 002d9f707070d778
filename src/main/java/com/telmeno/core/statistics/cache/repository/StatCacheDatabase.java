/*
 * Declares the Room database that holds the stat table at schema version 1 and exposes its DAO.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The statistics cache's Room database. */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatCacheDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
