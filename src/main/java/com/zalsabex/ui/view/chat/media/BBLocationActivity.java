/*
 * Shows a single send button that stays disabled until the location service delivers a fix. Each
 * update replaces the stored location and relabels the button with its coordinates. A click
 * returns the latest latitude and longitude as extras.
 */
package com.zalsabex.ui.view.chat.media;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsabex.Red.R;
import com.zalsabex.locationservice.location.BBLocationService;
import com.zalsabex.locationservice.location.LocationUpdateListener;

public final class BBLocationActivity extends Activity implements LocationUpdateListener, View.OnClickListener
{
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    private Button send;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        send = new Button(this);
        send.setEnabled(false);
        send.setOnClickListener(this);
        setContentView(send);
        // Registered here and removed in onDestroy, so updates stop when the screen goes away.
        BBLocationService.getInstance().addListener(this);
    }

    @Override
    public void onEvent(Object data)
    {
        // data must be a Location; for example, 1.29 and 103.85 give the send label followed by "
        // 1.29, 103.85".
        location = (Location) data;
        send.setText(getString(R.string.bt_send) + " " + location.getLatitude() + ", " + location.getLongitude());
        send.setEnabled(true);
    }

    @Override
    public void onClick(View v)
    {
        // The button is enabled only in onEvent, so by the time a click arrives a location has
        // been stored.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LATITUDE, location.getLatitude()).putExtra(EXTRA_LONGITUDE, location.getLongitude()));
        finish();
    }

    @Override
    protected void onDestroy()
    {
        BBLocationService.getInstance().removeListener(this);
        super.onDestroy();
    }
}
