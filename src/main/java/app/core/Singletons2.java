package app.core;

public class Singletons2 {
   public static final TaskExecutor instance = new TaskExecutor();

   private Singletons2() {
   }

   public static TaskExecutor getInstance() {
      return instance;
   }
}
