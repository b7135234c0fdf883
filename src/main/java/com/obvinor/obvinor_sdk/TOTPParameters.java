package com.obvinor.obvinor_sdk;

/**
 * RFC 6238 system parameters.
 */
public interface TOTPParameters {

    /**
     * @return T0, the Unix time in seconds to start counting time steps from
     */
    int getT0();

    /**
     * @return X, the time step in seconds
     */
    int getX();
}
