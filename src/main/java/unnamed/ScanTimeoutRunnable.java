/*
 * Checks a BluetoothDeviceScanner's progress each time it runs. It reads the current time and
 * measures how long it has been since the scanner's lastScanTime. From the scanner's state it then
 * decides whether to wait, reschedule the scanner's startRunnable on its handler, or log an info
 * message and call onScanTimeout. Rescheduling removes the pending startRunnable before posting it
 * again with the delay from deviceStore.getTimeoutMillis. Any throwable is passed on unchanged.
 */
package unnamed;

import android.os.Handler;

import java.util.Calendar;
import java.util.Locale;

public final class ScanTimeoutRunnable implements Runnable {
   public final BluetoothDeviceScanner service;

   public ScanTimeoutRunnable(BluetoothDeviceScanner service) {
      this.service = service;
   }

   @Override
   public final void run() {
      try {
         int getInstanceMethod = MethodInvoker.calendarGetInstance;
         int secondIndex = 1;
         // now is read as a Calendar instance's time in milliseconds, fetched through the invoker
         // helpers.
         long now = (Long) ReflectiveInvoker.invoke((Calendar) MethodInvoker.invoke(null, getInstanceMethod,
               new Object[Integer.parseInt(StringDecoder.decodeWithSplitKeys(723308601, 679310434, new byte[]{-80}, -986897493,
               151660403, false)) > 1 ? 1 : 0]), ReflectiveInvoker.getTimeInMillis,
               new Object[Integer.parseInt(StringDecoder.decodeWithSplitKeys(723308601, 679310434, new byte[]{-80}, -986897493,
               151660403, false)) > 1 ? 1 : 0]);
         BluetoothDeviceScanner scanner = this.service;
         // A reference time in the future is reset
         if (now < scanner.lastScanTime) {
            // After the reset, elapsed equals now itself, so any now above 30000 takes the timeout
            // side of the branches that test elapsed instead of waiting.
            scanner.lastScanTime = 0L;
         }

         // Example: lastScanTime 100000 and now 125000 give elapsed 25000, which is within the
         // 30000 ms window; now 131000 gives 31000, which is past it.
         long elapsed = now - scanner.lastScanTime;
         int state = scanner.state;
         Object message;
         // The compared value is 1 or 0, depending on a decoded string. A state equal to it only
         // waits out the 30000 ms window, and states unequal to it split on 2 below.
         if (state != (Integer.parseInt(StringDecoder.decodeAfterSeed(1104237038, new byte[]{8}, 2024398272, -1583776277, false)) > 0
               ? 1 : 0)) {
            // Any state other than 2 and the compared value is logged with its number and then
            // only rescheduled, never timed out, whatever elapsed is.
            if (state != 2) {
               boolean logEnabled = scanner.logEnabled;
               StringBuilder builder = new StringBuilder(StringDecoder.decodeWithTrailingKeys(1206840822,
                     new byte[0], -795165442,
                     627481160, 1894730653, false));
               int currentState = this.service.state;
               Logger3.errorIf(logEnabled,
                     (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.stringBuilderAppendInt,
                     new Object[]{currentState}), ReflectiveInvoker.stringBuilderToString, new Object[0]));
               BluetoothDeviceScanner current = this.service;
               Handler handler = current.handler;
               // Without a handler nothing is rescheduled; the code logs a decoded message when
               // logEnabled allows it and returns without calling onScanTimeout.
               if (handler != null) {
                  // Reschedule the pending timeout check
                  ScanErrorRunnable pending = current.startRunnable;
                  ReflectiveInvoker.invoke(handler, ReflectiveInvoker.handlerRemoveCallbacks, new Object[]{pending});
                  Handler delayHandler = current.handler;
                  ScanErrorRunnable next = current.startRunnable;
                  long delay = current.deviceStore.getTimeoutMillis();
                  Object posted = ReflectiveInvoker.invoke(delayHandler, ReflectiveInvoker.handlerPostDelayed, new Object[]{next, delay});
                  ((Boolean) posted).booleanValue();
                  return;
               }

               String noHandlerMessage = StringDecoder.decodeWithLeadingKeys(-1283071515, -323296016, 1736819060,
                     new byte[0],
                     false);
               Logger3.errorIf(current.logEnabled, noHandlerMessage);
               return;
            }

            // In state 2 the scan gets up to 30000 ms: within that time the pending runnable is
            // posted again, and past it the code falls through to log and time out.
            if (elapsed <= 30000L) {
               Handler handler = scanner.handler;
               if (handler != null) {
                  // Reschedule the pending timeout check
                  ScanErrorRunnable pending = scanner.startRunnable;
                  ReflectiveInvoker.invoke(handler, ReflectiveInvoker.handlerRemoveCallbacks, new Object[]{pending});
                  Handler delayHandler = scanner.handler;
                  ScanErrorRunnable next = scanner.startRunnable;
                  long delay = scanner.deviceStore.getTimeoutMillis();
                  Object posted = ReflectiveInvoker.invoke(delayHandler, ReflectiveInvoker.handlerPostDelayed, new Object[]{next, delay});
                  ((Boolean) posted).booleanValue();
                  return;
               }

               String noHandlerMessage = StringDecoder.decodeWithLeadingKeys(-1283071515, -323296016, 1736819060,
                     new byte[0],
                     false);
               Logger3.errorIf(scanner.logEnabled, noHandlerMessage);
               return;
            }

            // The 30000 ms limit is boxed as a Long and formatted with Locale.US into the message
            // logged below.
            Object[] formatArgs = {(Long) MethodInvoker.invoke(null, MethodInvoker.longValueOf, new Object[]{30000L})};
            String format = StringDecoder.decodeCentered(-1041063983,
                  new byte[0], 1463172926, false);
            message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.stringFormat, new Object[]{Locale.US, format, formatArgs});
         } else {
            // Within the window nothing happens, and the runnable does not reschedule itself on
            // this path.
            if (elapsed <= 30000L) {
               return;
            }

            Locale locale = Locale.US;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeAfterSeed(1104237038, new byte[]{8}, 2024398272,
                  -1583776277, false)) > 0 ? 1 : 0];
            int valueOfMethod = MethodInvoker.longValueOf;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeAfterSeed(1104237038, new byte[]{8}, 2024398272,
                  -1583776277, false)) > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeWithSplitKeys(723308601, 679310434, new byte[]{-80}, -986897493, 151660403, false))
                  > 1 ? 1 : 0] = 30000L;
            Long timeout = (Long) MethodInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeWithSplitKeys(723308601, 679310434, new byte[]{-80}, -986897493, 151660403, false))
                  > 1 ? 1 : 0] = timeout;
            String format = StringDecoder.decodeLeading(new byte[0], 1703393693, 678707756, false);
            int formatMethod = ReflectiveInvoker.stringFormat;
            // Holds the locale, the format string and the boxed-limit array for the call selected
            // by stringFormat.
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeTrailing(-1973979191, -504487104, new byte[]{61}, false))
                  > 2 ? 3 : 2];
            invokeArgs[Integer.parseInt(StringDecoder.decodeWithSplitKeys(723308601, 679310434, new byte[]{-80}, -986897493, 151660403, false))
                  > 1 ? 1 : 0] = locale;
            invokeArgs[Integer.parseInt(StringDecoder.decodeAfterSeed(1104237038, new byte[]{8}, 2024398272, -1583776277, false)) <= 0 ? 0
                  : secondIndex] = format;
            invokeArgs[2] = formatArgs;
            message = ReflectiveInvoker.invoke(null, formatMethod, invokeArgs);
         }

         // Reached only after the 30000 ms limit has passed, either in state 2 or in the compared
         // state; onScanTimeout runs after the message is logged.
         Logger3.info((String) message);
         this.service.onScanTimeout();
      } catch (Throwable thrown) {
         // rethrow never returns. The throw keyword only satisfies the compiler, and the original
         // throwable, checked or not, propagates.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at run time and the same
      // object is thrown.
      throw (T) thrown;
   }
}
