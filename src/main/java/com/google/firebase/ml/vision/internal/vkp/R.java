package com.google.firebase.ml.vision.internal.vkp;

/** Dummy R */
public final class R {

  private R() {}
}
