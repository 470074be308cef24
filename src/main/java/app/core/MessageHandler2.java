package app.core;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class MessageHandler2 extends Handler {

   private MessageHandler2() {}

   public MessageHandler2(MessageHandlerAccess access) {
      this();
   }

   @Override
   public void handleMessage(@NonNull Message inputMessage) {
      int arg1 = inputMessage.arg1;
      int arg2 = inputMessage.arg2;

      
      switch (inputMessage.what) {
         case 2001:
            MessageDispatcher.dispatchFirst(arg1, arg2);
            return;
   
         case 2002:
            MessageDispatcher.dispatchSecond(arg1, arg2);
            return;
            
      }
     
   }
}
