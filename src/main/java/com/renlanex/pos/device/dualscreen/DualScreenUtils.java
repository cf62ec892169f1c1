/*
 * Drives the customer-facing second display through two independent setups: a cashier one
 * (baseDualScreen, baseDualMode, baseDsp) and a settlement one (dualScreen, dualMode, dsp). Each
 * init method reads the device's "current_mode" config. It then either starts an activity on a
 * sub-screen or shows a presentation window on an external display, and the matching destroy
 * method undoes that. The send methods route a type and string payload to whichever target init
 * chose, and every send is also passed to SunmiDualScreen.onReceive. Callers share the object from
 * getInstance, so init must run before sends can reach a screen.
 */
package com.renlanex.pos.device.dualscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.ui.cashier.activity.DualScreenActivity;
import com.renlanex.pos.ui.cashier.presentation.BasePresentation;
import com.renlanex.pos.ui.cashier.presentation.CashierPresentation;
import com.renlanex.pos.ui.cashier.presentation.SettlementPresentation;

public class DualScreenUtils {

    private static DualScreenUtils utils;

    /**
     * Created on the first call and returned to every later caller, so all users share the screen
     * fields below.
     */
    public static DualScreenUtils getInstance() {

        if (utils == null) {

            utils = new DualScreenUtils();
        }

        return utils;
    }

    /**
     * Stays null when the sub-screen activity path is taken or no presentation display is found;
     * receiveDualScreen then drops the data.
     */
    BasePresentation baseDsp;

    DualScreen baseDualScreen;
    //收款的副屏模式
    DualScreen.Mode baseDualMode;

    DualScreen dualScreen;
    //dsp:收款结果的副屏展示布局
    SettlementPresentation dsp;
    // 收款结果副屏模式
    DualScreen.Mode dualMode;


    /**
     * 初始化副屏
     * @param context
     */
    public void initDualScreen(Context context) {
        //初始化dualScreen
        baseDualScreen = new DualScreen(context);
        //获取副屏是否副屏展示模式
        baseDualMode = (DualScreen.Mode) baseDualScreen.getConfig("current_mode");
        // A mode that reports a sub-screen takes precedence: the activity is started there and no
        // presentation is created. Otherwise a presentation is shown only if presentation displays
        // exist and the system model is not the one excluded here.
        if (baseDualMode != null && baseDualMode.hasSubScreen()) {
            //打开副屏上的DualScreenActivity
            Intent intent = new Intent(context, DualScreenActivity.class);
            baseDualScreen.startActivityOnSubScreen(intent);
        } else if (DualScreen.getPresentationDisplays(context) != null &&
                !DeviceInfoUtils.getSystemModel().equals("FreshBase Plus")) {
            //用浮窗的方式进行副屏显示
            baseDsp = new CashierPresentation(context, DualScreen.getPresentationDisplays(context));
            baseDsp.show();
        }
        //初始化T1副屏
        DeviceUtils.initT1DualScreen(context);
    }

    /**
     * 销毁副屏
     */
    public void destroyDualScreen() {
        // Same condition as in initDualScreen, so the exit broadcast goes only to an activity that
        // init would have started.
        if (baseDualMode != null && baseDualMode.hasSubScreen()) {
            //通知副屏关闭activity
            baseDualScreen.sendDataBroadcast("DUAL_SCREEN_EXIT", new Bundle(), "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        }
        if (baseDsp != null) {
            baseDsp.dismiss();
        }
    }

    /**
     * 通知副屏presentation类
     * @param type
     * @param data
     */
    public void receiveDualScreen(String type,String data){
        if(baseDsp!=null){
            baseDsp.onReceive(type,data);
        }
    }

    /**
     * 给副屏发通知
     * @param type
     * @param data
     */
    public void sendDualBroadcast(String type, String data) {


        // The sub-screen path receives the payload in the bundle under "message", while the
        // presentation path gets the raw string.
        Bundle bundle = new Bundle();
        bundle.putString("message", data);
        // Before initDualScreen runs, baseDualMode is null, so the data goes to receiveDualScreen,
        // which ignores it while baseDsp is null.
        if(baseDualMode!=null&&baseDualMode.hasSubScreen()) {
            //拟态副屏
            baseDualScreen.sendDataBroadcast(type, bundle, "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        }else{
            //浮窗副屏
            receiveDualScreen(type,data);
        }
       //sunmi流程副屏
        SunmiDualScreen.onReceive(type,data);

    }
    /**
     * 初始化副屏
     * @param context
     */
    public void initSettlementScreen(Context context) {
        dualScreen = new DualScreen(context);
        dualMode = (DualScreen.Mode) dualScreen.getConfig("current_mode");
        // Unlike initDualScreen, this shows the presentation only when no mode config exists at
        // all. A non-null mode without a sub-screen shows nothing here and starts no activity
        // either.
        if (dualMode == null&&DualScreen.getPresentationDisplays(context) != null&&!DeviceInfoUtils.getSystemModel().equals("FreshBase Plus")) {
            dsp = new SettlementPresentation(context, DualScreen.getPresentationDisplays(context));
            //显示副屏
            dsp.show();
        }

    }

    /**
     * 销毁副屏
     */
    public void destroySettlementScreen() {

        if (dsp!= null) {
            dsp.dismiss();
        }
    }

    /**
     * 给副屏发通知
     * @param action
     * @param data
     */
    public void sendSettlementDualBroadcast(String action, String data) {

        Bundle bundle = new Bundle();
        bundle.putString("message", data);
        // Without a sub-screen activity the data goes to the cashier presentation, as in
        // sendDualBroadcast.
        if (dualMode != null && dualMode.hasSubScreen()) {
            dualScreen.sendDataBroadcast(action, bundle, "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        } else {
            receiveDualScreen(action, data);
        }
        // Called whichever branch ran, as in sendDualBroadcast.
        SunmiDualScreen.onReceive(action,data);
    }
}
