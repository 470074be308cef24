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
}
