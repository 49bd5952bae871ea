/*
 * Adapts SelectImageAdapter's image-selection callback to a static SelectImageActivity handler
 * bound to one activity.
 */
package listeners;

import com.rennerel.exercise_app.activites.SelectImageActivity;

import app.ui.list.SelectImageAdapter;

public final class SelectImageSelectionCallbackListener
    implements SelectImageAdapter.SelectionListener {
  /**
   * Fixed at construction; each selection is applied to this activity.
   */
  public final SelectImageActivity activity;

  public SelectImageSelectionCallbackListener(SelectImageActivity activity) {
    this.activity = activity;
  }

  /**
   * The selected image string from SelectImageAdapter goes to
   * SelectImageActivity.invokeSetSelectedImage as received, with no null check.
   */
  @Override
  public final void onImageSelected(String image) {
    // Static call form, so the activity goes in as the first argument ahead of the image.
    SelectImageActivity.invokeSetSelectedImage(activity, image);
  }
}
