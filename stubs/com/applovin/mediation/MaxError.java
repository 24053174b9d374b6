// Stand-in for the AppLovin MAX SDK's MaxError (ad service, not served): why a load failed.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    /** The networks that were tried; the stand-in tries none and names its reason. */
    public String getWaterfall() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError(" + message + ")";
    }
}
