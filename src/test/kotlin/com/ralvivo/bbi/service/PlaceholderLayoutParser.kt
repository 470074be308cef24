package com.ralvivo.bbi.service

import org.altbeacon.beacon.BeaconParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test host part: the plug's beacon layout is a hidden string (placeholder "1"), which AltBeacon's parser refuses.
 * This shadow takes the layout without parsing it, so that BbiService can be created; no beacon is parsed in the test.
 */
@Implements(BeaconParser::class)
class PlaceholderLayoutParser {
    @RealObject
    lateinit var parser: BeaconParser

    @Implementation
    fun setBeaconLayout(layout: String): BeaconParser = parser
}
