package com.zalsabex.locationservice.location;

import com.btalk.event.ChatEventObserver;

/** Receives each new android.location.Location. */
public interface LocationUpdateListener extends ChatEventObserver
{
}
