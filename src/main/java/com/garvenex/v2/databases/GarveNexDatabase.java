package com.garvenex.v2.databases;

import androidx.room.RoomDatabase;

import unnamed.ItemDao;
import unnamed.LocalGeoFenceDao;
import unnamed.UserDao;

/**
 * Declares one abstract accessor for each DAO; GarveNexDatabase_Impl creates the implementations.
 * Adding a DAO here means adding its accessor alongside the others.
 */
public abstract class GarveNexDatabase extends RoomDatabase {
    public abstract ItemDao getPendingMediaDao();

    public abstract UserDao getUserDao();

    public abstract LocalGeoFenceDao geoFenceDao();
}
