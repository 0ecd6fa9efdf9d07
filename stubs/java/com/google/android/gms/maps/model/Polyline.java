// Stand-in for the Google Maps SDK's Polyline (com.google.android.gms.maps.model): what
// GoogleMap.addPolyline returns. The stand-in map keeps no lines, so it carries nothing.
package com.google.android.gms.maps.model;

public final class Polyline {
}
