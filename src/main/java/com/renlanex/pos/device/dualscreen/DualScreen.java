/*
 * Wraps dual-screen functions that exist only as hidden methods on some systems, reaching them by
 * reflection. The constructor caches the activity, window and display managers from one context.
 * Each call looks up a named method on the context or on one of those managers, makes it
 * accessible and invokes it. A missing method means the system lacks the feature: most calls turn
 * that into a RuntimeException, getConfig returns null, and the Provisional methods throw the
 * checked NoSupportException. Other reflective failures, including exceptions thrown inside the
 * target method, are rethrown wrapped in RuntimeException.
 */
package com.renlanex.pos.device.dualscreen;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.WindowManager;

import com.renlanex.pos.utils.logger.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 双屏管理类
 * 此类用于对双屏系统功能进行管理;
 */
public class DualScreen {
    /**
     * The context whose class the hidden context-level methods are looked up on; it is fixed for
     * the life of the object.
     */
    private Context mContext;
    /**
     * These managers are fetched once in the constructor. getWindowDisplayScreen and the
     * Provisional methods reflect on them instead of on the context.
     */
    private ActivityManager mAm = null;
    private WindowManager mWm = null;
    private DisplayManager mDm = null;
    /**
     * A single Provisional is built in the constructor, so getProvisional returns the same
     * instance every time.
     */
    private Provisional mProvisional;
    /**
     * 屏幕编号，主屏
     *
     * @see #sendDataBroadcast(String, Bundle, String)
     * @see #registerDataBroadcastReceiver(DataBroadcastReceiver, DataBroadcastFilter, String, Handler)
     */
    public static final int SCREEN_MAIN = 0;
    /**
     * 屏幕编号，副屏
     *
     * @see #sendDataBroadcast(String, Bundle, String)
     * @see #registerDataBroadcastReceiver(DataBroadcastReceiver, DataBroadcastFilter, String, Handler)
     */
    public static final int SCREEN_SUB = 1;
    ;
    /**
     * 配置关键字，副屏是否处于焦点状态
     *
     * @see #CONFIG_SUB_TOUCHABLE
     * @see #EXTRA_DUALSCREEN_STATUS_FOCUS
     */
    public static final String CONFIG_SUB_FOCUS = "sub_focus";
    /**
     * 配置关键字，副屏是否可获得触摸输入；
     */
    public static final String CONFIG_SUB_TOUCHABLE = "sub_touchable";
    ;
    /**
     * 配置关键字，当前的模式值；
     * 通过{@link #getConfig(String)}读取时返回一个类型为{@link Mode}的对象，包含了当前的模式值；
     */
    public static final String CONFIG_CURRENT_MODE = "current_mode";
    /**
     * 配置关键字，副屏参数
     *
     */
    public static final String CONFIG_SUB_DISPLAY_METRICS = "sub_display_metrics";
    /**
     * 双屏模式
     *
     * @see #CONFIG_CURRENT_MODE
     * @see Mode
     */

    /**
     * 系统广播，双屏状态通告广播
     *
     * @see #EXTRA_DUALSCREEN_STATUS_FOCUS
     * @see #EXTRA_DUALSCREEN_STATUS_SUB_TOUCHABLE
     * @see #EXTRA_DUALSCREEN_STATUS_MIRROR_FORCE
     */
    public static final String ACTION_NOTIFY_DUALSCREEN_STATUS = "android.intent.action.NOTIFY_DUALSCREEN_STATUS";
    ;
    /**
     * 通知双屏状态的数据包域，类型Bundle
     * 副屏是否获得焦点；
     * @see #ACTION_NOTIFY_DUALSCREEN_STATUS
     */
    public static final String EXTRA_DUALSCREEN_STATUS_FOCUS = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_FOCUS";
    /**
     * 通知双屏状态的数据包域，类型Bundle
     * 副屏是否可触摸
     *
     * @see #ACTION_NOTIFY_DUALSCREEN_STATUS
     */
    public static final String EXTRA_DUALSCREEN_STATUS_SUB_TOUCHABLE = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_SUB_TOUCHABLE";
    ;
    /**
     * 通知双屏状态的数据包域，类型Bundle
     * 是否强镜像模式，即副屏是否没有单独的应用；
     *
     * @see #ACTION_NOTIFY_DUALSCREEN_STATUS
     */
    public static final String EXTRA_DUALSCREEN_STATUS_MIRROR_FORCE = "android.intent.extra.EXTRA_DUALSCREEN_STATUS_MIRROR_FORCE";

    /**
     * 描述当前屏幕的模式；
     * 此类在读取{@link #CONFIG_CURRENT_MODE}时由其位值构造，只读；
     */
    public static class Mode {
        private boolean dualScreen;
        private boolean singleSys;
        private boolean haveSubTouch;
        private boolean supportSubBrightness;

        /**
         * Decodes a bit mask: 1 means a sub screen is present, 2 means single-system mode, 4 means
         * sub touch and 8 means sub brightness. For example, mode 5 (binary 0101) makes
         * hasSubScreen and hasSubTouch true and the other two false.
         */
        Mode(int mode) {
            dualScreen = (mode & 1) != 0;
            singleSys = (mode & 2) != 0;
            haveSubTouch = (mode & 4) != 0;
            supportSubBrightness = (mode & 8) != 0;
        }

        /**
         * 判断硬件是否含有副屏；
         */
        public boolean hasSubScreen() {
            return dualScreen;
        }

        /**
         * 判断当前是否为单系统调度模式
         */
        public boolean isSingleSystem() {
            return singleSys;
        }

        /**
         * 判断副屏是否含有触摸
         */
        public boolean hasSubTouch() {
            return haveSubTouch;
        }

        /**
         * 判断副屏是否支持亮度调节
         */
        public boolean isSubBrightnessSupport() {
            return supportSubBrightness;
        }
    }

    ;

    /**
     * 特殊或试验性功能的入口
     */
    public Provisional getProvisional() {
        return mProvisional;
    }

    /**
     * 构造函数，会在参数内对应的主屏上下文相关联
     * 创建后，不能改变其管理的主屏上下文；
     */
    public DualScreen(Context self) {
        // Null is rejected up front because every later call reflects on this context or on
        // managers taken from it.
        if (self == null) throw new IllegalArgumentException("Context can not be null");
        mContext = self;
        mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mDm = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        mProvisional = new Provisional(this);
    }

    /**
     * Start activity to sub display
     *
     * @throws RuntimeException 可能由于设备不支持而抛出异常
     */
    public void startActivityOnSubScreen(final Intent aIntent) {
        try {
            // Reflects on the runtime class of the ActivityManager. getMethod finds only public
            // methods, declared or inherited, so a hidden method that is not public also ends in
            // the unsupported branch.
            Class<?> clz = mAm.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = Intent.class;
            Method m = clz.getMethod("startActivityOnSubScreen", paramTypes);
            // This lets the invoke go through even when the declaring class itself is not public.
            m.setAccessible(true);
            m.invoke(mAm, aIntent);
        } catch (NoSuchMethodException e) {
            // The original exception is dropped here; only the fixed message reaches the caller.
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // An InvocationTargetException carries whatever the system method itself threw, and it
            // becomes the cause of the new RuntimeException.
            throw new RuntimeException(e);
        }
    }


    /**
     * Set if auto exit sub display when the last activity destroy
     */
    public void setAutoExitSub(boolean autoExit) {
        try {
            // Unlike startActivityOnSubScreen, this looks the method up on the context's class, so
            // support depends on the Context subclass given to the constructor.
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = boolean.class;
            Method m = clz.getMethod("setAutoExitSub", paramTypes);
            m.setAccessible(true);
            m.invoke(mContext, autoExit);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 注册广播接收器
     *
     * @param r          广播接收器对象
     * @param filter     过滤器，可为null
     * @param permission 权限信息
     * @param scheduler  消息队列调度Handler
     */
    public void registerDataBroadcastReceiver(DataBroadcastReceiver r, DataBroadcastFilter filter, String permission, Handler scheduler) {

        try {
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[4];
            // The types must match the hidden signature exactly for getMethod to find it, which is
            // why the receiver is declared as Object rather than DataBroadcastReceiver.
            paramTypes[0] = Object.class;
            paramTypes[1] = String[].class;
            paramTypes[2] = String.class;
            paramTypes[3] = Handler.class;
            Method m = clz.getMethod("registerDataBroadcastReceiver", paramTypes);
            m.setAccessible(true);
            // A null filter is passed on as a null array, not an empty one. Otherwise the filter's
            // actions go in the order they were added, each listed once because addAction skips
            // duplicates.
            m.invoke(mContext, r, filter == null ? null : filter.toArray(), permission, scheduler);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 注销广播接收器
     *
     * @param r 之前注册的广播接收器对象
     */
    @SuppressWarnings("unchecked")
    public void unregisterDataBroadcastReceiver(DataBroadcastReceiver r) {
        try {
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            // The Object parameter type mirrors the registration signature, so the same receiver
            // object can be matched by the system.
            paramTypes[0] = Object.class;
            Method m = clz.getMethod("unregisterDataBroadcastReceiver", paramTypes);
            m.setAccessible(true);
            m.invoke(mContext, r);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 发送消息广播
     *
     * @return 系统方法返回的字符串列表
     */
    @SuppressWarnings("unchecked")
    public List<String> sendDataBroadcast(String mime_type, Bundle data, String permission) {

        try {
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[3];
            paramTypes[0] = String.class;
            paramTypes[1] = Bundle.class;
            paramTypes[2] = String.class;
            Method m = clz.getMethod("sendDataBroadcast", paramTypes);
            m.setAccessible(true);
            Object ret = m.invoke(mContext, mime_type, data, permission);
            // This cast is unchecked: list elements are not verified here, so a non-String element
            // fails only when it is read, and a null return passes through as null.
            return (List<String>) ret;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get a config
     *
     * @param key config key
     * @return Config value, a {@link Mode} for {@link #CONFIG_CURRENT_MODE}, null if the system does not support it
     */
    public Object getConfig(String key) {
        try {
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = String.class;
            Method m = clz.getMethod("getDualScreenConfig", paramTypes);
            m.setAccessible(true);
            // Only CONFIG_CURRENT_MODE is decoded into a Mode; any other key returns the raw
            // object from the system.
            if (CONFIG_CURRENT_MODE.equals(key)) {
                Object mode = (m.invoke(mContext, key));
                // Unboxing assumes the system returns an Integer. A null or differently typed
                // result throws here, and none of the catch clauses handle that.
                return new Mode((int) mode);
            } else {
                return m.invoke(mContext, key);
            }
        } catch (NoSuchMethodException e) {
            // An unsupported system gives null instead of an exception, so callers must null-check
            // before casting the result, for example to Mode.
            return null;
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Set a config value
     *
     * @param key   config key
     * @param value config value
     * @throws RuntimeException 可能抛出此异常，通常在系统版本不支持双屏功能时抛出
     */
    public void setConfig(String key, Object value) throws RuntimeException {
        try {
            Class<?> clz = mContext.getClass();
            Class<?>[] paramTypes = new Class<?>[2];
            paramTypes[0] = String.class;
            paramTypes[1] = Object.class;
            // The value is declared as Object, so any object is accepted here and only the system
            // method decides whether it fits the key.
            Method m = clz.getMethod("setDualScreenConfig", paramTypes);
            m.setAccessible(true);
            m.invoke(mContext, key, value);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取指定窗口句柄当前所处的逻辑屏；
     *
     * @return @see#SCREEN_MAIN, @see#SCREEN_SUB
     * @throws RuntimeException
     */
    public int getWindowDisplayScreen(IBinder wHandle) {
        try {
            Class<?> clz = mWm.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = IBinder.class;
            Method m = clz.getMethod("getWindowDisplayId", paramTypes);
            m.setAccessible(true);
            // Returns the display id as the system reports it. A null result throws
            // NullPointerException on unboxing, which the catch clauses do not cover.
            return (Integer) m.invoke(mWm, wHandle);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The system does not support this function");
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检索出指定Context中提供Presentation显示的逻辑屏Display;
     * 既而，允许开发者使用此Display显示自己的内容；
     *
     * @return 不存在符合条件的Display的条件下返回null;
     */
    public static Display getPresentationDisplays(Context context) {
        // Walks the displays in the order DisplayManager lists them and returns the first one that
        // passes all three flag checks.
        Display[] ds = ((DisplayManager) context
                .getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
        for (int i = 0; i < ds.length; i++) {
            // Every display is logged, including the ones that are then skipped.
            L.e("屏幕"+ds[i].toString());
            // A display qualifies only if FLAG_SECURE, FLAG_SUPPORTS_PROTECTED_BUFFERS and
            // FLAG_PRESENTATION are all set. For example, a display with just FLAG_PRESENTATION
            // fails this first check and is skipped.
            if (0 == (ds[i].getFlags() & Display.FLAG_SECURE))
                continue;
            if (0 == (ds[i].getFlags() & Display.FLAG_SUPPORTS_PROTECTED_BUFFERS))
                continue;
            if ((ds[i].getFlags() & Display.FLAG_PRESENTATION) ==0)
                continue;
            return ds[i];
        }
        // No qualifying display, including an empty display list, yields null.
        return null;
    }

    /**
     * 试验功能入口；
     */
    public static class Provisional {
        /**
         * Back-reference used to reach the outer object's private mDm and mAm.
         */
        DualScreen dualScreen;

        /**
         * The constructor is package-private; DualScreen creates one in its own constructor.
         */
        Provisional(DualScreen system) {
            dualScreen = system;
        }

        public void setMirrorMainScreenByForce(boolean mirror) throws NoSupportException, RuntimeException {


            try {
                // Reflects on the DisplayManager. Unlike the outer methods, a missing method here
                // becomes the checked NoSupportException, which callers must catch or declare.
                Class<?> clz = dualScreen.mDm.getClass();
                Class<?>[] paramTypes = new Class<?>[1];
                paramTypes[0] = boolean.class;
                Method m = clz.getMethod("setMirrorMainScreenByForce", paramTypes);
                m.setAccessible(true);
                m.invoke(dualScreen.mDm, mirror);

            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * 获取当前是否处于强镜像模式
         *
         * @throws NoSupportException 系统不支持时抛出
         */
        public boolean isMainScreenMirroredByForce() throws NoSupportException {
            try {
                Class<?> clz = dualScreen.mDm.getClass();
                Class<?>[] paramTypes = new Class<?>[0];
                // The getter's name differs from this method's name, and it takes no parameters,
                // hence the empty type array.
                Method m = clz.getMethod("getMirrorMainScreenByForce", paramTypes);
                m.setAccessible(true);
                Object ret = m.invoke(dualScreen.mDm);
                // Unboxes the returned object; a null or non-Boolean result throws, and none of
                // the catch clauses handle that.
                return (boolean) ret;
            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Forwards the package name to addSubScreenApp on the ActivityManager. The lookup and the
         * error mapping match the other Provisional methods.
         */
        public void addSubScreenApp(String packageName) throws NoSupportException {

            try {
                Class<?> clz = dualScreen.mAm.getClass();
                Class<?>[] paramTypes = new Class<?>[1];
                paramTypes[0] = String.class;
                Method m = clz.getMethod("addSubScreenApp", paramTypes);
                m.setAccessible(true);
                m.invoke(dualScreen.mAm, packageName);
            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Counterpart of addSubScreenApp: it forwards the package name to removeSubScreenApp on
         * the ActivityManager.
         */
        public void removeSubScreenApp(String packageName) throws NoSupportException {

            try {
                Class<?> clz = dualScreen.mAm.getClass();
                Class<?>[] paramTypes = new Class<?>[1];
                paramTypes[0] = String.class;
                Method m = clz.getMethod("removeSubScreenApp", paramTypes);
                m.setAccessible(true);
                m.invoke(dualScreen.mAm, packageName);
            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Invokes the no-argument clearSubScreenApps on the ActivityManager.
         */
        public void clearSubScreenApps() throws NoSupportException {
            try {
                Class<?> clz = dualScreen.mAm.getClass();
                Class<?>[] paramTypes = new Class<?>[0];
                Method m = clz.getMethod("clearSubScreenApps", paramTypes);
                m.setAccessible(true);
                m.invoke(dualScreen.mAm);
            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Reflects on getSubScreenApps, whose name differs from this method's, and returns its
         * result unchecked as a list of strings; a null result passes through.
         */
        @SuppressWarnings("unchecked")
        public List<String> getSubScreenAppsList() throws NoSupportException {
            try {
                Class<?> clz = dualScreen.mAm.getClass();
                Class<?>[] paramTypes = new Class<?>[0];
                Method m = clz.getMethod("getSubScreenApps", paramTypes);
                m.setAccessible(true);
                Object ret = m.invoke(dualScreen.mAm);
                return (List<String>) ret;
            } catch (NoSuchMethodException e) {
                throw new NoSupportException("The system do not support this function");
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * 不支持的操作异常，当调用不被支持的方法时抛出
     *
     */
    public static class NoSupportException extends Exception {

        /**
         * The constructors only pass through to Exception; the Provisional methods use the
         * message-only form.
         */
        public NoSupportException() {
            super();
        }

        public NoSupportException(String detailMessage) {
            super(detailMessage);
        }

        public NoSupportException(Throwable throwable) {
            super(throwable);
        }

        public NoSupportException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

}
