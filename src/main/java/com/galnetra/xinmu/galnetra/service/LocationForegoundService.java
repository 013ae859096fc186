package com.galnetra.xinmu.galnetra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service a check-in screen names for background location; AMap's own foreground mode does
 * that work, so this binds nothing.
 */
public class LocationForegoundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
