/*
 * Marker observer type for location fixes, which BBLocationService passes as the onEvent data.
 */
package com.zalsabex.locationservice.location;

import com.btalk.event.ChatEventObserver;

public interface LocationUpdateListener extends ChatEventObserver
{
}
