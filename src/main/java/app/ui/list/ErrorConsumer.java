package app.ui.list;

import android.widget.FrameLayout;

import pi.d_2;

/**
 * Forwards a load error for the frame to PlanAdapter.
 */
public final class ErrorConsumer implements d_2 {
   public final FrameLayout frame;

   public ErrorConsumer(FrameLayout frame) {
      this.frame = frame;
   }

   @Override
   public final void accept(Object throwable) {
      PlanAdapter.clearLayoutSafely(this.frame, (Throwable)throwable);
   }
}
