// Stand-in for the Google Direction library (com.akexorcist.googledirection.GoogleDirection), which
// asks Google's Directions API. The stand-in's request (DirectionRequest) answers without a
// network: one route along the straight line between the two points.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public final class GoogleDirection {

    private GoogleDirection() {
    }

    public static DirectionRequest withServerKey(String apiKey) {
        return new DirectionRequest(apiKey);
    }
}
