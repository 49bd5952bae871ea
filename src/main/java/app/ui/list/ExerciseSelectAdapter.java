/*
 * Lists exercises for picking, with normal rows and native ad rows chosen by each item's display
 * mode. The selection is a list of exercise names kept in the App object through getCategories and
 * setCategories, not in the adapter. A tap on a row's icon toggles that row's name in a copy of
 * the list, writes the copy back and reports the new count to the SelectionListener. Each bind
 * reads the list again to choose the icon. An ad row starts a load through PremiumAds, keeps the
 * subscription in disposables, and the static render helpers put the result into the row's
 * container.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.heightweight.ItemViewType;
import app.heightweight.PremiumAds;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import ads.AdResult;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Exercise> items;
    public App app;
    /**
     * Both lists are rebuilt from scratch on every bind and every tap. selectedPositions holds at
     * most one entry: the row's adapter position when its name is selected, and -1 otherwise.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();

    // Ad subscriptions, released when the adapter is detached
    public final CompositeDisposable disposables = new CompositeDisposable();

    public interface SelectionListener { void onSelectionCountChanged(int count); }
    public SelectionListener listener;

    public ExerciseSelectAdapter(Context context, List<Exercise> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every display mode other than NORMAL_VIEW maps to the AD_VIEW ordinal.
        // onCreateViewHolder uses the same ordinals to choose the layout and the holder class.
        ItemViewType itemViewType = items.get(position).getDisplayMode();
        if (itemViewType.equals(ItemViewType.NORMAL_VIEW)) {
            return ItemViewType.NORMAL_VIEW.ordinal();
        } else {
            return ItemViewType.AD_VIEW.ordinal();
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ItemViewType.NORMAL_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_exercises_list_recycler_view, parent, false);
            return new ExerciseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_exercises_list_recycler_adview, parent, false);
            return new AdViewHolder(view);
        }
    }

    /* ================== NORMAL ITEM ================== */

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, selectedIcon;
        public TextView nameText, timeText;

        /**
         * The holder reads the enclosing adapter's context for its drawable, so an adapter
         * instance must create it.
         */
        public ExerciseViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_exercises);
            selectedIcon = itemView.findViewById(R.id.selected_exercises);
            nameText = itemView.findViewById(R.id.text_exercises_name);
            timeText = itemView.findViewById(R.id.text_exercises_time);

            // The outline icon set here is the unselected look. onBindViewHolder replaces it with
            // the state read from the App.
            try {
                selectedIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                context.getResources(),
                                R.drawable.ic_baseline_add_circle_outline_24,
                                null
                        )
                );
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == ItemViewType.NORMAL_VIEW.ordinal()) {

            ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;

            // The application context must be the App class. The cast runs again on each bind, and
            // the click handler below uses this stored field.
            app = (App) context.getApplicationContext();

            // Name
            viewHolder.nameText.setText(items.get(position).getName());

            // Image from the assets folder
            String path = items.get(position).getDetail();

            try {
                Glide.with(context)
                        .load("file:///android_asset/" + path)
                        .into(viewHolder.image);
            } catch (OutOfMemoryError ignored) {
            }

            viewHolder.selectedIcon.setTag(Integer.valueOf(1));

            viewHolder.selectedIcon.setOnClickListener(v -> {
                // Each tap starts from the names currently stored in the App, not from the
                // adapter's earlier lists.
                selectedPositions = new ArrayList<>();
                selectedNames = new ArrayList<>();

                if (app.getCategories() != null && !app.getCategories().isEmpty()) {
                    selectedNames.addAll(app.getCategories());
                }

                // Toggle example: with stored names ["Squat"], tapping the "Squat" row removes the
                // name, so the list becomes empty. selectedPositions then gets -1, the outline
                // icon is shown and the listener receives 0.
                if (selectedNames.contains(items.get(position).getName())) {
                    selectedNames.remove(items.get(position).getName());
                } else {
                    selectedNames.add(items.get(position).getName());
                }

                if (selectedNames.contains(items.get(position).getName())) {
                    // The icon check below compares this entry with the position captured at bind
                    // time.
                    selectedPositions.add(viewHolder.getAdapterPosition());
                } else {
                    selectedPositions.add(-1);
                }

                if (selectedPositions.contains(position)) {
                    try {
                        viewHolder.selectedIcon.setImageResource(R.drawable.ic_selected);
                    } catch (Exception ignored) {}
                } else if (!selectedPositions.contains(position)) {
                    try {
                        viewHolder.selectedIcon.setImageResource(R.drawable.ic_baseline_add_circle_outline_24);
                    } catch (Exception ignored) {}
                }

                // Writing the list back lets later binds of any row see the change. The reported
                // count is the size of the whole stored list, not the number of this adapter's
                // items that are selected. If no listener is set, or the listener throws, the
                // exception is dropped.
                app.setCategories(selectedNames);
                try {
                    listener.onSelectionCountChanged(app.getCategories().size());
                } catch (Exception ignored) {}
            });

            // restore selection state
            selectedNames = new ArrayList<>();
            if (app.getCategories() != null && !app.getCategories().isEmpty()) {
                selectedNames.addAll(app.getCategories());
            }

            selectedPositions = new ArrayList<>();
            // When no names are stored, selectedPositions stays empty and the row gets the outline
            // icon.
            if (!selectedNames.isEmpty()) {
                if (selectedNames.contains(items.get(position).getName())) {
                    selectedPositions.add(viewHolder.getAdapterPosition());
                } else {
                    selectedPositions.add(-1);
                }
            }

            if (selectedPositions.contains(position)) {
                try {
                    viewHolder.selectedIcon.setImageResource(R.drawable.ic_selected);
                } catch (Exception ignored) {}
            } else {
                try {
                    viewHolder.selectedIcon.setImageResource(R.drawable.ic_baseline_add_circle_outline_24);
                } catch (Exception ignored) {}
            }

            try {
                // The listener receives the stored count on every bind, not only on taps.
                listener.onSelectionCountChanged(selectedNames.size());
            } catch (Exception ignored) {}

        } else if (holder.getItemViewType() == ItemViewType.AD_VIEW.ordinal()) {

            AdViewHolder viewHolder = (AdViewHolder) holder;
            // A new ad load starts each time an ad row is bound, including when a recycled holder
            // is bound again.
            loadAd(viewHolder.templateView);
        }
    }

    /* ================== AD ITEM ================== */

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout templateView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.my_template);
        }
    }

    /* ================== AD LOADING ================== */

    public final void loadAd(FrameLayout container) {
        // The load starts only when PremiumAds.isAdsEnabled returns false; otherwise the container
        // is left as it is.
        if (!PremiumAds.isAdsEnabled()) {
            disposables.add(
                    PremiumAds.loadNativeAd(
                                    context,
                                    R.layout.layout_small_common_native_ad
                            )
                            .f(
                                    result -> renderResultSafely(container, result),
                                    throwable -> renderErrorSafely(container, throwable)
                            )
            );
        }
    }

    /**
     * Both wrappers rethrow anything the render methods throw through sneakyThrow, so callers need
     * no throws clause.
     */
    public static void renderResultSafely(FrameLayout container, AdResult result) {
        try {
            renderResult(container, result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void renderErrorSafely(FrameLayout container, Throwable throwable) {
        try {
            renderError(container, throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void renderResult(FrameLayout container, AdResult result) throws Exception {
        // On success, show the loaded ad view
        if (result instanceof AdResult.AdSuccess) {
            // Clearing the container first means it holds at most one ad when a recycled row loads
            // again.
            container.removeAllViews();
            // The success value is cast to View. A value of any other type throws
            // ClassCastException, which renderResultSafely rethrows.
            android.view.View view = (android.view.View) ((AdResult.AdSuccess) result).getValue();
            container.addView(view);
        }
        // Otherwise leave the container empty
        else {
            container.removeAllViews();
        }
    }

    // Helper for the Throwable consumer
    public static void renderError(FrameLayout container, Throwable throwable) throws Exception {
        // The throwable is not read. Any error only empties the container, the same as a result
        // that is not a success.
        container.removeAllViews();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts throwing a
        // checked throwable that is not declared. The method never returns; its return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A disposed CompositeDisposable disposes anything added to it later straight away, so ad
        // loads started by binds after this point are cancelled at once.
        disposables.dispose();
    }
}
