package com.renlanex.pos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.room.Room;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renlanex.pos.database.AppDatabase;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.utils.logger.Logger;
import com.tencent.mmkv.MMKV;

/**
 * The application: holds the Room database, the activity last shown and the log hand-off.
 */
public class PosApp extends Application {

    public AppDatabase mAppDatabase;
    /**
     * The activity created or resumed last. It is kept after it is destroyed; callers check
     * isDestroyed themselves.
     */
    public Activity currentActivity;

    public RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            L.e(e, "图片加载失败：" + model);
            // false lets Glide go on to the error/placeholder drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    public static PosApp get(Context context) {
        return (PosApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        // DAOs are called on the main thread throughout the app, so main-thread queries are allowed.
        mAppDatabase = Room.databaseBuilder(this, AppDatabase.class, "pos.db")
                .addMigrations(AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5,
                        AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8,
                        AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11,
                        AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14,
                        AppDatabase.MIGRATION_14_15)
                .allowMainThreadQueries()
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Appends the line to the day's log file on external storage.
     */
    public void sendLog(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
