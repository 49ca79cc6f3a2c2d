/*
 * Keeps the best known device position and turns it into a JSON object with coordinates and place
 * names. initLocation must run first; before that, refresh does nothing and the JSON is "{}". Each
 * refresh adopts the newest last-known fix and, if no request is pending, registers the listener
 * for one fresh fix. The listener stores that fix on the main thread and unregisters itself, so
 * the next read sees it.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位: the device's position from the platform location services, with its place names from the
 * Geocoder. Without location permission or a fix, the JSON is "{}".
 */
public class AmapLocator {
    private LocationManager locationManager;
    private Geocoder geocoder;
    /**
     * Shared by refresh and the listener; it is only replaced, never cleared, so the last fix
     * stays in use.
     */
    private Location location;
    /**
     * Prevents stacking registrations; it is reset once the single requested fix arrives, which
     * lets a later refresh ask again.
     */
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
            // Only one fix is wanted per request, so updates stop right away.
            locationManager.removeUpdates(this);
            listening = false;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void initLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context, Locale.CHINA);
        refresh();
    }

    /**
     * The latest position as JSON: country, province, city, district, street, address, latitude,
     * longitude.
     */
    public String getLocationJson() {
        // Refreshing first lets each read pick up any newer last-known fix.
        refresh();
        JSONObject json = new JSONObject();
        if (location == null) {
            return json.toString();
        }
        try {
            // Coordinates are written before geocoding, so when the Geocoder throws, the JSON
            // still holds latitude and longitude.
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            // The Geocoder call is synchronous and returns at most one address here.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // putOpt skips null values, so place names the Address lacks are left out rather
                // than written as null.
                json.putOpt("country", address.getCountryName());
                json.putOpt("province", address.getAdminArea());
                json.putOpt("city", address.getLocality());
                json.putOpt("district", address.getSubLocality());
                json.putOpt("street", address.getThoroughfare());
                // getMaxAddressLineIndex is -1 when the address has no lines.
                json.putOpt("address", address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
            }
        } catch (IOException | IllegalArgumentException | JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Takes the newest last-known fix of the enabled providers and, once permission allows, asks
     * for one new fix (network first, else GPS) for the next read.
     */
    private void refresh() {
        if (locationManager == null) {
            return;
        }
        try {
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                // A last-known fix is taken only if it is newer by timestamp than the one held.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                    : providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            if (!listening && provider != null) {
                // Zero minimum time and distance asks for the first available update; callbacks
                // run on the main looper.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                listening = true;
            }
        } catch (SecurityException e) {
            // 尚未授予定位权限
        }
    }
}
