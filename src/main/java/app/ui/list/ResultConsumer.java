package app.ui.list;

import android.widget.FrameLayout;

import ads.AdResult;
import pi.d_2;

/**
 * Forwards each ad result for the frame given at construction to PlanAdapter.
 */
public final class ResultConsumer implements d_2 {
   public final FrameLayout frame;

   public ResultConsumer(FrameLayout frame) {
      this.frame = frame;
   }

   @Override
   public final void accept(Object result) {
      PlanAdapter.setLayoutContentSafely(this.frame, (AdResult)result);
   }
}
