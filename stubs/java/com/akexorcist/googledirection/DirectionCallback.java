// Stand-in for the Google Direction library (com.akexorcist.googledirection.DirectionCallback).
// The second argument of onDirectionSuccess is a short text from the stand-in request; the app
// does not read it.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
