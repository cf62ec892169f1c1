/*
 * Wraps an AMap location client that reports fixes to the listener given at construction.
 * initLocation creates the client, sets high-accuracy mode and starts it; stopLocation stops
 * updates and destroy releases the client. stopLocation uses the client without a null check, so
 * it needs a prior initLocation.
 */
package com.renlanex.pos.device;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationManager {
    private AMapLocationListener listener;
    private AMapLocationClient locationClient;

    public LocationManager(AMapLocationListener listener) {
        this.listener = listener;
    }
    public void initLocation(Context context){
        // The application context is used, so the client does not keep the caller's context.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // The listener is attached before startLocation, so the first fix reaches it.
        locationClient.setLocationListener(listener);
        //设置高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }
    public void stopLocation() {
        locationClient.stopLocation();
    }
    /**
     * The client is stopped when it was started, then destroyed and released in every case.
     */
    public void destroy(){
        if(null != locationClient){
            if(locationClient.isStarted()){
                locationClient.stopLocation();
            }
            locationClient.onDestroy();
            // Setting the field to null makes a second destroy a no-op, and a later initLocation
            // builds a new client.
            locationClient = null;
        }
    }
}
