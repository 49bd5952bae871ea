/*
 * Passes each value it receives, cast to AdResult, to PlanAdapter.setLayoutContentSafely together
 * with the stored frame. A value of any other type throws ClassCastException.
 */
package app.ui.list;

import android.widget.FrameLayout;

import io.reactivex.rxjava3.functions.Consumer;

import ads.AdResult;

public final class ResultConsumer implements Consumer<Object> {
   public final FrameLayout frame;

   public ResultConsumer(FrameLayout frame) {
      this.frame = frame;
   }

   @Override
   public final void accept(Object result) {
      PlanAdapter.setLayoutContentSafely(this.frame, (AdResult)result);
   }
}
