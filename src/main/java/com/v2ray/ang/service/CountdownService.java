/*
 * Counts the stored "TimeLeft" down once a second on the main thread. onStartCommand starts the
 * tick loop only while the shared static isRunning flag is clear. Each tick reschedules itself
 * until the value reaches zero; stopping then runs onDestroy, which cancels any pending tick and
 * clears the flag that MainActivity polls.
 */
package com.v2ray.ang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.AppSettings;

/**
 * Counts the stored "TimeLeft" (milliseconds) down by a second each second while it runs, and
 * stops itself at zero.
 */
public final class CountdownService extends Service {
    public static boolean isRunning;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning) {
            isRunning = true;
            handler.postDelayed(tick, 1000);
        }
        return START_STICKY;
    }

    private void tick() {
        // An absent value reads as 3600000, so the first tick stores 3599000; max clamps a stored
        // 500 to 0 instead of going negative.
        long timeLeft = Math.max(0, AppSettings.getPrefs().getLong(3600000L, "TimeLeft") - 1000);
        AppSettings.getPrefs().putLong(timeLeft, "TimeLeft");
        if (timeLeft == 0) {
            stopSelf();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
