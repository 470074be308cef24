package app.core;

import android.annotation.SuppressLint;

public class InstanceHolder6 {
 
   @SuppressLint("StaticFieldLeak")
   public static final LaunchController instance = new LaunchController();

   private InstanceHolder6() {}

   public static LaunchController getInstance() {
      return instance;
   }

}
