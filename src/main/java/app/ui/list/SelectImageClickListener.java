package app.ui.list;

import android.view.View;

/**
 * Forwards clicks on an item of a {@link SelectImageAdapter} to that adapter,
 * together with the {@link SelectImageAdapter.SelectImageViewHolder} that was clicked.
 */
public final class SelectImageClickListener implements View.OnClickListener {

  public final SelectImageAdapter adapter;
  public final SelectImageAdapter.SelectImageViewHolder holder;

  public SelectImageClickListener(SelectImageAdapter adapter, SelectImageAdapter.SelectImageViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  /**
   * Goes through the static SelectImageAdapter.onItemClick, which reaches the adapter's private
   * handleSelection.
   */
  @Override public final void onClick(View view) {
    SelectImageAdapter.onItemClick(adapter, holder, view);
  }
}
