/*
 * Declares an empty final class with no fields, methods or supertypes.
 */
package com.pririra.service.tappay.view;

public final class TapPayStandAloneActivity$$ExternalSyntheticApiModelOutline0 {
}
