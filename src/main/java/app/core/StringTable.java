package app.core;

public class StringTable {
   
   public static final String stringConstant01 = FloatingOverlay.decode("");
   public static final String stringConstant02 = ConfigFetchThread.decode("");
   public static final String stringConstant03 = FloatingOverlay.decode("");
   public static final String stringConstant04 = ConfigFetchThread.decode("");
   public static final String stringConstant05 = FloatingOverlay.decode("");
   public static final String stringConstant06 = ConfigFetchThread.decode("");
   public static final String stringConstant07 = FloatingOverlay.decode("");
   public static final String stringConstant08 = ConfigFetchThread.decode("");
   public static final String stringConstant09 = FloatingOverlay.decode("");
   public static final String stringConstant10 = ConfigFetchThread.decode("");
   public static final String stringConstant11 = FloatingOverlay.decode("");
   public static final String stringConstant12 = ConfigFetchThread.decode("");
   public static final String stringConstant13 = FloatingOverlay.decode("");
   public static final String stringConstant14 = ConfigFetchThread.decode("");
   public static final String stringConstant15 = FloatingOverlay.decode("");
   public static final String stringConstant16 = ConfigFetchThread.decode("");
   public static final String stringConstant17 = FloatingOverlay.decode("");
   public static final String stringConstant18 = ConfigFetchThread.decode("");
   public static final String stringConstant19 = FloatingOverlay.decode("");
   public static final String stringConstant20 = ConfigFetchThread.decode("");
   public static final String stringConstant21 = FloatingOverlay.decode("");
   public static final String stringConstant22 = ConfigFetchThread.decode("");
   public static final String stringConstant23 = FloatingOverlay.decode("");
   public static final String stringConstant24 = ConfigFetchThread.decode("");
   public static final String stringConstant25 = FloatingOverlay.decode("");
   public static final String stringConstant26 = ConfigFetchThread.decode("");
   public static final String stringConstant27 = FloatingOverlay.decode("");
   public static final String stringConstant28 = ConfigFetchThread.decode("");
   public static final String stringConstant29 = FloatingOverlay.decode("");
   public static final String stringConstant30 = ConfigFetchThread.decode("");
   public static final String stringConstant31 = FloatingOverlay.decode("");
   public static final String stringConstant32 = ConfigFetchThread.decode("");
   public static final String stringConstant33 = FloatingOverlay.decode("");
   public static final String stringConstant34 = ConfigFetchThread.decode("");
   public static final String stringConstant35 = FloatingOverlay.decode("");
   public static final String stringConstant36 = ConfigFetchThread.decode("");
   public static final String stringConstant37 = FloatingOverlay.decode("");
   public static final String stringConstant38 = ConfigFetchThread.decode("");
   public static final String stringConstant39 = FloatingOverlay.decode("");
   public static final String stringConstant40 = ConfigFetchThread.decode("");
   public static final String stringConstant41 = FloatingOverlay.decode("");
   public static final String stringConstant42 = ConfigFetchThread.decode("");
   public static final String stringConstant43 = FloatingOverlay.decode("");
   public static final String stringConstant44 = ConfigFetchThread.decode("");
   public static final String stringConstant45 = FloatingOverlay.decode("");
   public static final String stringConstant46 = ConfigFetchThread.decode("");
   public static final String stringConstant47 = FloatingOverlay.decode("");
   public static final String stringConstant48 = ConfigFetchThread.decode("");
   public static final String stringConstant49 = FloatingOverlay.decode("");
   public static final String stringConstant50 = ConfigFetchThread.decode("");
   public static final String stringConstant51 = FloatingOverlay.decode("");
   public static final String stringConstant52 = ConfigFetchThread.decode("");
   public static final String stringConstant53 = FloatingOverlay.decode("");
   public static final String stringConstant54 = ConfigFetchThread.decode("");
   public static final String stringConstant55 = FloatingOverlay.decode("");
   public static final String stringConstant56 = ConfigFetchThread.decode("");

   public static boolean matchesAnyValue(String toCompare) {
      
         if( FloatingOverlay.decode("").equals(toCompare))
            return true;
         if( ConfigFetchThread.decode("").equals(toCompare))
            return true;
         if( FloatingOverlay.decode("").equals(toCompare))
            return true;
         if( ConfigFetchThread.decode("").equals(toCompare))
            return true;
         if( FloatingOverlay.decode("").equals(toCompare))
            return true;
         if( ConfigFetchThread.decode("").equals(toCompare))
            return true;
         if( FloatingOverlay.decode("").equals(toCompare))
            return true;
         if( ConfigFetchThread.decode("").equals(toCompare))
            return true;
         if( FloatingOverlay.decode("").equals(toCompare))
            return true;
         if( ConfigFetchThread.decode("").equals(toCompare))
            return true;         

      return false;
   }

   // Hidden-string call forms: they decode nothing and return the one placeholder (see README).
   public static String decode(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String decodeWithKey(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String decodeWithKeys(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupA(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupAbort(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupCount(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupDetail(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupError(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupF(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupH(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupInt(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupK(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupLabel(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupMessage(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupNote(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupPrefix(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupSuffix(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupText(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String lookupValue(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve1(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve10(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve11(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve12(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve2(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve3(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve4(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve5(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve6(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve7(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve8(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolve9(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveA(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveB(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveC(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveCode(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveCount(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveD(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveE(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveF(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveG(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveH(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveIndex(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveKey(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveLabel(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveName(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveTag(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveText(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String resolveValue(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String restore(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String reveal(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textA(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textB(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textC(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textD(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textG(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textH(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textK(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String textZ(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String unmask(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }

   public static String unscramble(Object... parts) {
      return unnamed.StringDecoder.PLACEHOLDER;
   }
}
