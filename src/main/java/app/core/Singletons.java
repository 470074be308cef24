package app.core;

import android.annotation.SuppressLint;

public class Singletons {
   @SuppressLint({"StaticFieldLeak"})
   public static final PrefsStore instance = new PrefsStore();

   private Singletons() {
   }

   public static PrefsStore getInstance() {
      return instance;
   }
}
