/*
 * Lazily builds one shared Room database in the file "stat_cache.db" from AdConfig2's context and
 * hands out its StatDao.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.Room;

import com.telmeno.core.adcore.core.AdConfig2;

/** Opens the statistics cache's database once, in the SDK's application. */
public class StatCacheRepository {
    /**
     * Volatile for double-checked locking, so other threads see the database only once it is fully
     * built.
     */
    private static volatile StatCacheDatabase database;

    public static StatCacheDatabase getDatabase() {
        if (database == null) {
            synchronized (StatCacheRepository.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AdConfig2.getContext(), StatCacheDatabase.class, "stat_cache.db").build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        // The database is built on the first call, so AdConfig2's context must be set before any
        // DAO is requested.
        return getDatabase().statDao();
    }
}
