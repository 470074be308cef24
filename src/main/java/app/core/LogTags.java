package app.core;

public final class LogTags {
   public static final String TAG_1 = ActionStrings.decode("");
   public static final String TAG_2 = OverlayWindow.decode("");
   public static final String TAG_3 = ActionStrings.decode("");
   public static final String TAG_4 = OverlayWindow.decode("");
   public static final String TAG_5 = ActionStrings.decode("");
   public static final String TAG_6 = OverlayWindow.decode("");
   public static final String TAG_7 = ActionStrings.decode("");
   public static final String TAG_8 = OverlayWindow.decode("");
   public static final String TAG_9 = ActionStrings.decode("");
   public static final String TAG_10 = OverlayWindow.decode("");
   public static final String TAG_11 = ActionStrings.decode("");
   public static final String TAG_12 = OverlayWindow.decode("");
   public static final String TAG_13 = ActionStrings.decode("");
   public static final String TAG_14 = OverlayWindow.decode("");
   public static final String TAG_15 = ActionStrings.decode("");

   // Hidden-string call forms: they decode nothing and return the one placeholder (see README).
   public static String decode(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }
}
