/*
 * Empty marker class in the same package as TapPayActivity; it declares no members.
 */
package com.pririra.service.tappay.view;

public final class TapPayActivity$$ExternalSyntheticApiModelOutline0 {}
