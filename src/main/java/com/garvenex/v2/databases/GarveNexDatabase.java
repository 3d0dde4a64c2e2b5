package com.garvenex.v2.databases;

import unnamed.CameraDao;
import unnamed.ax1;
import unnamed.DeviceDao;
import unnamed.EventDao;
import unnamed.FavoriteDao;
import unnamed.GeofenceDao;
import unnamed.HistoryDao;
import unnamed.ImageDao;
import unnamed.NotificationDao;
import unnamed.JobDao;
import unnamed.PlaceDao;
import unnamed.KeyDao;
import unnamed.SessionDao;
import unnamed.LocationDao;
import unnamed.UploadDao;
import unnamed.AccessDao;
import unnamed.BeaconDao;

/**
 * Declares one abstract accessor for each DAO; the concrete implementations are supplied by the
 * ax1 base type's framework. Adding a DAO here means adding its accessor alongside the others.
 */
public abstract class GarveNexDatabase extends ax1 {
    public abstract AccessDao getAccessDao();

    public abstract BeaconDao getBeaconDao();

    public abstract CameraDao getCameraDao();

    public abstract DeviceDao getDeviceDao();

    public abstract EventDao getEventDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract GeofenceDao getGeofenceDao();

    public abstract HistoryDao getHistoryDao();

    public abstract ImageDao getImageDao();

    public abstract JobDao getJobDao();

    public abstract KeyDao getKeyDao();

    public abstract LocationDao getLocationDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PlaceDao getPlaceDao();

    public abstract SessionDao getSessionDao();

    public abstract UploadDao getUploadDao();
}
