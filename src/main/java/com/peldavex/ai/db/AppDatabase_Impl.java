/*
 * Room database implementation for two tables, case_drafts and case_play_settings, each served by
 * one DAO that is created on first request and cached per database instance. While building the
 * database, Room queries this class for its invalidation tracker, open delegate, auto-migrations
 * and type converters. None of the last two are declared here. The open delegate receives this
 * instance so it can reach initInvalidationTracker, and clearAllTables empties both tables.
 */
package com.peldavex.ai.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.casedb.CaseDraftDaoImpl;
import app.casedb.CasePlaySettingsDao;
import app.casedb.CasePlaySettingsDaoImpl;
import app.casedb.DraftDao;

import roomdb.CaseDatabaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked fast-path read in caseDraftDao sees a fully built DAO once another
     * thread has published it.
     */
    public volatile CaseDraftDaoImpl caseDraftDaoImpl;
    public volatile CasePlaySettingsDaoImpl casePlaySettingsDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, and the table names listed have to match the ones cleared in
        // clearAllTables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "case_drafts", "case_play_settings");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new CaseDatabaseCallback(this);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // Returns a new empty list, so this database defines no auto-migrations.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap<>();
        // Each DAO maps to an empty list, meaning neither DAO requires a type converter.
        hashMap.put(DraftDao.class, Collections.EMPTY_LIST);
        hashMap.put(CasePlaySettingsDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final DraftDao caseDraftDao() {
        CaseDraftDaoImpl caseDraftDaoImpl;
        // The first check runs without locking for speed, and the second check inside the lock
        // ensures two racing threads create only one DAO.
        if (this.caseDraftDaoImpl != null) {
            return this.caseDraftDaoImpl;
        }
        synchronized (this) {
            if (this.caseDraftDaoImpl == null) {
                this.caseDraftDaoImpl = new CaseDraftDaoImpl(this);
            }
            caseDraftDaoImpl = this.caseDraftDaoImpl;
        }
        return caseDraftDaoImpl;
    }

    @Override
    public final CasePlaySettingsDao casePlaySettingsDao() {
        CasePlaySettingsDaoImpl casePlaySettingsDaoImpl;
        // Same double-checked pattern as caseDraftDao.
        if (this.casePlaySettingsDaoImpl != null) {
            return this.casePlaySettingsDaoImpl;
        }
        synchronized (this) {
            if (this.casePlaySettingsDaoImpl == null) {
                this.casePlaySettingsDaoImpl = new CasePlaySettingsDaoImpl(this);
            }
            casePlaySettingsDaoImpl = this.casePlaySettingsDaoImpl;
        }
        return casePlaySettingsDaoImpl;
    }

    @Override
    public void clearAllTables() {
        performClear(false, "case_drafts", "case_play_settings");
    }

    /** Lets the open delegate (roomdb.CaseDatabaseCallback) start the invalidation tracker on a new connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
