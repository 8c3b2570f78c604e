/*
 * Shares one platform location subscription among listeners. The first listener starts updates
 * from GPS or the network provider, later ones only join, and removing the last one stops the
 * updates. Each fix is stored as the last location and handed to every listener, with updates
 * requested on the main looper. Accuracy and continuous mode must be set before the first listener
 * is added, since they are read only then.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.btalk.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class BBLocationService implements LocationListener
{
    private static BBLocationService instance;
    private final LocationManager manager = (LocationManager) ResourceHelper.getContext().getSystemService(Context.LOCATION_SERVICE);
    private final List<LocationUpdateListener> listeners = new ArrayList<LocationUpdateListener>();
    private boolean highAccuracy;
    private boolean continuous;
    private Location lastLocation;

    public static synchronized BBLocationService getInstance()
    {
        // A different location system service replaces the instance, and its listeners go with it.
        if (instance == null || instance.manager != ResourceHelper.getContext().getSystemService(Context.LOCATION_SERVICE))
            instance = new BBLocationService();
        return instance;
    }

    public void setHighAccuracy(boolean highAccuracy)
    {
        this.highAccuracy = highAccuracy;
    }

    public void setContinuousUpdate(boolean continuous)
    {
        this.continuous = continuous;
    }

    public Location getLastLocation()
    {
        return lastLocation;
    }

    public void addListener(LocationUpdateListener listener)
    {
        listeners.add(listener);
        // Only the first listener starts the subscription; when others were already registered
        // nothing more happens.
        if (listeners.size() > 1)
            return;
        String provider = highAccuracy ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Continuous mode asks for updates at most every 60000 ms and 100 m of movement; otherwise
        // it asks for a single fix.
        if (continuous)
            manager.requestLocationUpdates(provider, 60000, 100, this, Looper.getMainLooper());
        else
            manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        // A cached fix is delivered at once so the first listener need not wait; the requested fix
        // may follow it.
        Location known = manager.getLastKnownLocation(provider);
        if (known != null)
            onLocationChanged(known);
    }

    public void removeListener(LocationUpdateListener listener)
    {
        // Updates stop only when a registered listener is removed and none remain; removing an
        // unknown listener does nothing.
        if (listeners.remove(listener) && listeners.isEmpty())
            manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location)
    {
        lastLocation = location;
        for (LocationUpdateListener listener : listeners)
            listener.onEvent(location);
    }
}
