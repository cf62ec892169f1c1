/*
 * Schedules the next sync pass. Each start sets one wake-up alarm an hour ahead that broadcasts to
 * SynchronizeReceiver, which queues SynchronizeService, which starts this service again, so passes
 * repeat hourly while their conditions hold. isServiceWork reports whether this service is among
 * the running services.
 */
package com.renlanex.pos.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.renlanex.pos.receiver.SynchronizeReceiver;
import com.renlanex.pos.utils.logger.L;

import java.util.List;

public class SynchronizeTimerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 一小时后触发下一次同步
        long triggerAtTime = SystemClock.elapsedRealtime() + 60 * 60 * 1000;
        startReceiver(triggerAtTime);
        // Returns the base Service result. The service does not stop itself here, so it stays
        // started after scheduling the alarm.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startReceiver(long triggerAtTime) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, SynchronizeReceiver.class);
        // Request code 0 and an identical intent yield the same PendingIntent every time, so a new
        // alarm replaces any alarm still pending instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
    }

    /**
     * 判断同步定时服务是否在运行
     */
    public static boolean isServiceWork(Context context) {
        boolean isWork = false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 40 running services for this timer service.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(40);
        if (services.size() <= 0) {
            L.d("isWork:" + false);
            return false;
        }
        for (int i = 0; i < services.size(); i++) {
            // A match is by full class name, so only this service class counts as running.
            if (services.get(i).service.getClassName().equals(SynchronizeTimerService.class.getName())) { //说明它已经启动了
                isWork = true;
                break;
            }
        }
        L.d("isWork:" + isWork);

        return isWork;
    }
}
