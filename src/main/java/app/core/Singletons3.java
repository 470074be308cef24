package app.core;

public class Singletons3 {
   public static final IntentWrapper instance = new IntentWrapper();

   private Singletons3() {
   }

   public static IntentWrapper getInstance() {
      return instance;
   }
}
