package app.core;

public interface ConfigKeys2 {

   public static final String configKey01 = ServiceHolder3.unscramble("");
   public static final String configKey02 = LaunchController.unscramble("");
   public static final String configKey03 = ServiceHolder3.unscramble("");
   public static final String configKey04 = LaunchController.unscramble("");
   public static final String configKey05 = ServiceHolder3.unscramble("");
   public static final String configKey06 = LaunchController.unscramble("");
   public static final String configKey07 = ServiceHolder3.unscramble("");
   public static final String configKey08 = LaunchController.unscramble("");
   public static final String configKey09 = ServiceHolder3.unscramble("");
   public static final String configKey10 = LaunchController.unscramble("");
   public static final String configKey11 = ServiceHolder3.unscramble("");
   public static final String configKey12 = LaunchController.unscramble("");
   public static final String configKey13 = ServiceHolder3.unscramble("");
   public static final String configKey14 = LaunchController.unscramble("");
   public static final String configKey15 = ServiceHolder3.unscramble("");
   public static final String configKey16 = LaunchController.unscramble("");
   public static final String configKey17 = ServiceHolder3.unscramble("");
   public static final String configKey18 = LaunchController.unscramble("");
   public static final String configKey19 = ServiceHolder3.unscramble("");
   public static final String configKey20 = LaunchController.unscramble("");
   public static final String configKey21 = ServiceHolder3.unscramble("");
   public static final String configKey22 = LaunchController.unscramble("");
   public static final String configKey23 = ServiceHolder3.unscramble("");
   public static final String configKey24 = LaunchController.unscramble("");
   public static final String configKey25 = ServiceHolder3.unscramble("");
   public static final String configKey26 = LaunchController.unscramble("");
   public static final String configKey27 = ServiceHolder3.unscramble("");
   public static final String configKey28 = LaunchController.unscramble("");
   public static final String configKey29 = ServiceHolder3.unscramble("");
   public static final String configKey30 = LaunchController.unscramble("");
   public static final String configKey31 = ServiceHolder3.unscramble("");
   public static final String configKey32 = LaunchController.unscramble("");
   public static final String configKey33 = ServiceHolder3.unscramble("");
   public static final String configKey34 = LaunchController.unscramble("");
   public static final String configKey35 = ServiceHolder3.unscramble("");
   public static final String configKey36 = LaunchController.unscramble("");
   public static final String configKey37 = ServiceHolder3.unscramble("");
   public static final String configKey38 = LaunchController.unscramble("");
   public static final String configKey39 = ServiceHolder3.unscramble("");
   public static final String configKey40 = LaunchController.unscramble("");
   public static final String configKey41 = ServiceHolder3.unscramble("");
   public static final String configKey42 = LaunchController.unscramble("");
   public static final String configKey43 = ServiceHolder3.unscramble("");
}
