/*
 * Passes each error it receives, cast to Throwable, to PlanAdapter.clearLayoutSafely together with
 * the stored frame.
 */
package app.ui.list;

import android.widget.FrameLayout;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {
   public final FrameLayout frame;

   public ErrorConsumer(FrameLayout frame) {
      this.frame = frame;
   }

   @Override
   public final void accept(Object throwable) {
      PlanAdapter.clearLayoutSafely(this.frame, (Throwable)throwable);
   }
}
