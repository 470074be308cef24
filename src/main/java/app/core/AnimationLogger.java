package app.core;

import android.animation.Animator;

import com.pririra.util.PririRaLog;

public class AnimationLogger implements Animator.AnimatorListener {
   @Override
   public void onAnimationCancel(Animator animator) {
      PririRaLog.d(SessionHolder.decode(""), RequestBodyBuilder.decode(""));
   }

   @Override
   public void onAnimationStart(Animator animator) {
      PririRaLog.d(SessionHolder.decode(""), RequestBodyBuilder.decode(""));
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      PririRaLog.d(SessionHolder.decode(""), RequestBodyBuilder.decode(""));
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }
}
