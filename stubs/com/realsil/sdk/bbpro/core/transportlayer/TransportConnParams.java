package com.realsil.sdk.bbpro.core.transportlayer;

import java.util.UUID;

// Stands in for the Realtek (realsil) bbpro SDK's TransportConnParams, which is not served by the registry.
// ServiceEndpoint takes its default SPP service UUID from RTK_VENDOR_SPP_UUID; the vendor's value is not in this
// source, so the stand-in has none (null): a caller sets the endpoint's UUID.
public final class TransportConnParams {
    public static final UUID RTK_VENDOR_SPP_UUID = null;

    private TransportConnParams() {
    }
}
