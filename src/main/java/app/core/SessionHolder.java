package app.core;

public class SessionHolder {
   public TextStyle2 primary = null;
   public ServiceConfig secondary = null;

   // Decodes an obfuscated string constant.
   public static String decode(String s) {
      int length = s.length();
      char[] chars = new char[length];
      int i = length - 1;
      while (i >= 0) {
         char c = s.charAt(i);
         int prev = i - 1;
         chars[i] = (char) (c ^ 0x12);
         if (prev < 0) {
            break;
         }
         i -= 2;
         chars[prev] = (char) (s.charAt(prev) ^ 0x4c);
      }
      return new String(chars);
   }

   public TextStyle2 getPrimary() {
      return this.primary;
   }

   public ServiceConfig getSecondary() {
      return this.secondary;
   }

   public void setPrimary(TextStyle2 primary) {
      if (primary != null) {
         this.primary = primary;
      }
   }

   public void setSecondary(ServiceConfig secondary) {
      if (secondary != null) {
         this.secondary = secondary;
      }
   }
}
