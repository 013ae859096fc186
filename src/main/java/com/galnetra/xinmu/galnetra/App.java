package com.galnetra.xinmu.galnetra;

import android.app.Application;

/**
 * The application: the context that SPUtils and RxToast use without being handed one.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
