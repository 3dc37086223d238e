/*
 * Provides location helpers built on Android's Geocoder and LocationManager. getAddress turns a
 * coordinate pair into the first address line, or a string resource when none is found.
 * getLastLocation returns the first last-known location among the enabled providers. It also
 * registers one update listener per provider and records each in the static LISTENERS list. A
 * listener unregisters itself on its first fix, and stopLocationUpdates removes any that remain.
 * isLocationProviderEnabled reports whether GPS or network location is on.
 */
package com.selvodex.cool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.hxxj.cbcb.R;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 卫星定位
 */
public class GPSUtils {
    // Listeners waiting for their first fix, until stopLocationUpdates removes them.
    private static final List<LocationListener> LISTENERS = new ArrayList<>();

    /**
     * 根据经纬度获取地址描述
     *
     * @param context   上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @return 地理信息
     */
    public static String getAddress(Context context, double latitude, double longitude) {// 获取地址信息
        // An IOException from the geocoder leaves result null, which falls through to the fallback
        // string.
        Geocoder geocoder = new Geocoder(context);
        List<Address> result = null;
        try {
            result = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Both a null result and an empty list return the vbv_hint_14 string. Only the first line
        // of the first address is used, since maxResults is 1.
        if (result != null && result.size() > 0) {
            return result.get(0).getAddressLine(0);
        } else {
            return context.getString(R.string.vbv_hint_14);
        }
    }

    @SuppressLint("MissingPermission")
    public static Location getLastLocation(Context context) {// 获取经纬度
        // A one-element array lets the anonymous listener write the location from inside its
        // callback.
        Location[] locations = {null};

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return null;
        }
        // Only enabled providers are listed. When the list is empty, the loop is skipped and null
        // is returned.
        List<String> providers = locationManager.getProviders(true);
        // The first enabled provider that has a last-known location gives the result; null when
        // none has one.
        for (String provider : providers) {
            if (locations[0] == null) locations[0] = locationManager.getLastKnownLocation(provider);
            // The toast runs once per provider, so two enabled providers produce two toasts.
            ToastUtils.showShort(context.getString(R.string.vbv_toast_13));
            // 监听某个位置提供器，实时获取定位信息。LocationManager.GPS_PROVIDER为gps定位，LocationManager.NETWORK_PROVIDER为网络定位
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location newLocation) {
                    if (newLocation != null) {
                        locations[0] = newLocation;
                        // 当获取到位置信息后，移除监听器以节省电量
                        locationManager.removeUpdates(this);
                        // Dropping itself from LISTENERS keeps stopLocationUpdates from removing
                        // this listener a second time.
                        LISTENERS.remove(this);
                    }
                }
            };
            LISTENERS.add(listener);
            // Updates come at most every 5000 ms and after at least 1 m of movement. This overload
            // uses the calling thread's Looper, so the method must be called on a thread that has
            // one.
            locationManager.requestLocationUpdates(provider, 5000, 1, listener);
        }

        return locations[0];
    }

    /** Removes the listeners that getLastLocation registered and that got no fix yet. */
    public static void stopLocationUpdates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Every listener still in the list is unregistered, and the list is then emptied so a
        // later call starts fresh.
        for (LocationListener listener : LISTENERS) locationManager.removeUpdates(listener);
        LISTENERS.clear();
    }

    /**
     * 检测位置提供器的状态，是否开启
     *
     * @param context 上下文对象
     * @return 结果 true 开启，false 关闭
     */
    public static boolean isLocationProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Returns true if either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
