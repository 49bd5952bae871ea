/*
 * Shows a list of image URLs and marks one as selected with a check icon and a translucent
 * overlay. Selection is tracked mainly by value: selectedValue holds the chosen item's trimmed
 * text, and every bind compares its own item against it to show or hide the mark. That is why a
 * notifyItemChanged call moves the mark. The first bind of a non-null item seeds selectedValue
 * from initialSelection, or from the first item when none was given. Taps reach handleSelection
 * through SelectImageClickListener, and both taps and every bind report selectedValue to
 * SelectionListener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;

import java.util.List;

import app.heightweight.PreferenceStore;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.SelectImageViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * -1 means no position is marked. Binds and taps set this to a position and often reset it to
     * -1 right after showing the mark.
     */
    public int selectedPosition = -1;
    public PreferenceStore prefs;
    public String initialSelection;
    public int previousPosition = 0;
    /**
     * Only a bind that finds this at 0 runs the seeding block, and that block raises it.
     */
    public int initialized = 0;
    public SelectionListener listener;
    public int pendingCount = 0;
    public String lastSelected = null;
    /**
     * Once non-null, this value decides the mark on every bind.
     */
    public String selectedValue = null;

    public interface SelectionListener {
        void onImageSelected(String imageName);
    }
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public class SelectImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,selectedIcon;
        public View overlay;
        public SelectImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_of_recommended_more);
            selectedIcon = itemView.findViewById(R.id.selected_image);
            overlay = itemView.findViewById(R.id.view);

            try {
                selectedIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_selected, null));
            } catch (Exception ignored){}
        }
    }

    public SelectImageAdapter(Context context, List<String> items,String initialSelection) {
        this.context = context;
        this.items = items;
        this.initialSelection = initialSelection;
    }

    /**
     * Static entry point through which SelectImageClickListener reaches the private
     * handleSelection.
     */
    public static void onItemClick(SelectImageAdapter adapter,
                                    SelectImageViewHolder holder, View view) {
        adapter.handleSelection(holder,view);
    }

    private void handleSelection(SelectImageAdapter.SelectImageViewHolder holder, View view){
        // The position is read at tap time, so the value matches the item this holder currently
        // shows.
        selectedValue = items.get(holder.getAbsoluteAdapterPosition()).trim();
        if (selectedValue.equals(String.valueOf(items.get(holder.getAbsoluteAdapterPosition()).trim()))){
            selectedPosition = holder.getAbsoluteAdapterPosition();
        }else {
            selectedPosition = -1;
        }

        if (previousPosition == -1){
            previousPosition = selectedPosition;
            lastSelected = items.get(previousPosition);
        }else {
            // The tapped holder's mark is hidden here and shown again below. notifyItemChanged
            // rebinds the previously selected row, which hides its own mark unless its text equals
            // the new value.
            holder.selectedIcon.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);

            lastSelected = items.get(selectedPosition);
            notifyItemChanged(previousPosition);

            previousPosition = selectedPosition;
        }

        if (selectedPosition  == holder.getAbsoluteAdapterPosition()){
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.VISIBLE);
            selectedPosition = -1;
        }

        // Exceptions from the callback, including the one raised when no listener has been set,
        // are swallowed, so a callback failure does not propagate out of the tap.
        try {
            listener.onImageSelected(selectedValue);
        } catch (Exception ignored){}
    }

    @Override
    public void onBindViewHolder( SelectImageViewHolder holder, int position) {
        prefs = new PreferenceStore(context.getApplicationContext());
        if (items.get(position) != null) {

            String url = items.get(position);
            // The placeholder follows the "darkmode" preference value 1; Glide loads the URL over
            // it.
            if (prefs.getIntValue("darkmode") == 1) {
                try {
                    Drawable placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_img_dark);
                    Glide.with(context).load(url).placeholder(placeholder).into(holder.image);
                } catch (OutOfMemoryError ignored) { }
            } else {
                try {
                    Drawable placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_image);
                    Glide.with(context).load(url).placeholder(placeholder).into(holder.image);
                } catch (OutOfMemoryError ignored) { }
            }

            // The overlay is kept at 0.6 alpha so the image shows through it when it is visible.
            holder.overlay.setAlpha(0.6f);

            if (initialized == 0) {
                if (initialSelection != null) {
                    // Every item is scanned, and its trimmed text is compared with
                    // initialSelection as given; the last match sets both positions. For example,
                    // items "a" and " b " with initialSelection "b" give position 1.
                    for (int i = 0; i < items.size(); i++) {
                        selectedValue = initialSelection;
                        if (selectedValue.equals(String.valueOf(items.get(i)).trim())) {
                            selectedPosition = i;
                            previousPosition = i;
                        }
                    }
                } else {
                    selectedValue = items.get(0).trim();
                    if (selectedValue.equals(String.valueOf(items.get(0).trim()))) {
                        selectedPosition = holder.getAbsoluteAdapterPosition();
                    } else {
                        selectedPosition = -1;
                    }
                }

                if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    holder.overlay.setVisibility(View.VISIBLE);
                    selectedPosition = -1;
                }
                // Raised after the first non-null bind, so seeding never reruns even when rows are
                // rebound later.
                initialized++;
            }
        }

        holder.image.setOnClickListener(new SelectImageClickListener(this,holder));

        // Example: with selectedValue "b" and items "a" and "b", binding position 0 sets -1 and
        // binding position 1 sets 1. Items with equal trimmed text would all be marked.
        if (selectedValue != null){
            if (selectedValue.equals(String.valueOf(items.get(position)).trim())){
                selectedPosition = holder.getAdapterPosition();
            }else {
                selectedPosition = -1;
            }
        }

        // Both visibilities are set on every bind because holders are recycled, and a reused row
        // would otherwise keep an earlier mark.
        if (selectedPosition == position){
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.VISIBLE);
        } else if (selectedPosition != position) {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);
        }

        // The host is told the current value on every bind, so it receives repeated calls as rows
        // scroll into view.
        try {
            listener.onImageSelected(selectedValue);
        } catch (Exception ignored){}
    }

    @Override
    public SelectImageViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_image_recycler_view, parent, false);
        return new SelectImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
