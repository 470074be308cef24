package com.seltavel.javarose.crypto;

/** Marker for the parameters an engine is initialised with. */
public interface CipherParameters {
}
