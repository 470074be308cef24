/*
 * Declares an empty final class with no members.
 */
package com.google.firebase.ml.vision.objects;

public final class zza {}
