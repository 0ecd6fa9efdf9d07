/*
 * Wraps the system LocationManager for one screen: the constructor does the only read, and the
 * instance is also the LocationListener it may register, so onLocationChanged writes the same
 * public fields the screens read. turnOnGps does not touch that state and only shows a dialog;
 * after the user comes back from the settings screen a new tracker has to be built, because
 * getLocation runs only from the constructor.
 */
package com.garlero.gama.utils.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.garlero.gama.R;

/**
 * Reads the device position once, when built. canGetLocation() tells whether the GPS or the
 * network provider is on. latitude and longitude come from the GPS provider's last known fix, else
 * the network provider's; without any fix they stay 0 (the screens treat a longitude under 50 as
 * no fix) and the first fix that arrives afterwards fills them.
 */
public class UtilsGPSTracker implements LocationListener {

    /**
     * Limits for the update request: 60 000 ms (one minute) and 10 metres between deliveries; they
     * are used only when neither provider has a stored fix.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Activity mActivity;
    private LocationManager locationManager;
    /**
     * Set as soon as a provider is on, before any fix is read, so true does not mean that latitude
     * and longitude hold a position.
     */
    private boolean canGetLocation = false;

    public double latitude;
    public double longitude;

    public UtilsGPSTracker(Activity activity) {
        this.mActivity = activity;
        getLocation();
    }

    private void getLocation() {
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With neither provider on, this returns before canGetLocation is set, so it stays false
        // and no listener is registered.
        if (!isGPSEnabled && !isNetworkEnabled) {
            return;
        }
        canGetLocation = true;
        try {
            Location location = null;
            if (isGPSEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // Example: GPS on with no stored fix and network on with one gives the network fix;
            // with GPS off the read goes straight to the network provider.
            if (location == null && isNetworkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                // Updates are asked of one provider only, GPS whenever it is on, even when the
                // network provider is also on.
                String provider = isGPSEnabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            }
        } catch (SecurityException e) {
            // Location permission not granted yet: no position.
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Both providers are off: asks the user to open the location settings.
     */
    public void turnOnGps(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.gps_off_title))
                .setMessage(activity.getString(R.string.gps_off_message))
                .setPositiveButton(activity.getString(R.string.gps_off_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(activity.getString(R.string.gps_off_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Unregistering after the first delivery makes this a one-shot fill; later movement never
        // changes the fields.
        locationManager.removeUpdates(this);
    }

    /**
     * Status and provider-switch callbacks are ignored, so turning a provider on later does not
     * start a read.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
