/*
 * Shows the recommended-workout images inside one FocusAdapter row, using the list that row
 * collected. Each image is loaded with Glide, using a placeholder chosen by the darkmode
 * preference. Tapping an image stores true under the workout's trimmed title in PreferenceStore.
 * It then passes a Bundle to DataSelectListener, which FocusAdapter forwards to its own listener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;

import java.util.List;

import app.heightweight.PreferenceStore;

public class FocusDataAdapter extends RecyclerView.Adapter<FocusDataAdapter.DataViewHolder> {
    Context context;
    List<Exercise> items;
    DataSelectListener listener;
    /**
     * Replaced on every non-null bind; the click listener below uses whichever instance was set
     * most recently.
     */
    private PreferenceStore prefs;

    public FocusDataAdapter(Context context, List<Exercise> items, DataSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_of_body_focus_recycler_view, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // A null entry hides its card, while the position still takes a slot in the grid.
        if (items.get(position) != null) {
            prefs = new PreferenceStore(context.getApplicationContext());
            holder.cardLayout.setVisibility(View.VISIBLE);
            // The value from getName is handed to Glide as the image source.
            String url = items.get(position).getName();
            Drawable placeholder;
            // A stored value of 1 picks the dark placeholder; any other value picks the light one.
            int darkMode = prefs.getIntValue("darkmode");
            // Any exception or OutOfMemoryError while getting the placeholder or starting the load
            // is swallowed, leaving the image as it was.
            try {
                if (darkMode == 1) {
                    placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_img_dark);

                    Glide.with(context).load(url).placeholder(placeholder).into(holder.imageView);

                } else {
                    placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_image);

                    Glide.with(context).load(url).placeholder(placeholder).into(holder.imageView);

                }
            } catch (Exception e) {
            } catch (OutOfMemoryError ignored) {
            }
        } else {
            holder.cardLayout.setVisibility(View.GONE);
        }

        // Set again on every bind; the item is looked up by the holder's position when the tap
        // happens.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed title itself is the preference key, so taps on two items with the
                // same title share one flag. This is written before the bundle goes out.
                prefs.setBoolean(items.get(holder.getAbsoluteAdapterPosition()).getTitle().trim(), true);
                Bundle bundle = new Bundle();
                // Name holds the trimmed title, p_id_ the getDetail value, and p_name_ the
                // untrimmed title.
                bundle.putString("Name", items.get(holder.getAbsoluteAdapterPosition()).getTitle().trim());
                bundle.putString("p_id_", items.get(holder.getAbsoluteAdapterPosition()).getDetail());
                bundle.putString("p_name_", items.get(holder.getAbsoluteAdapterPosition()).getTitle());
                listener.onSelected(bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface DataSelectListener {
        void onSelected(Bundle bundle);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ConstraintLayout cardLayout;

        public DataViewHolder(View view) {
            super(view);
            cardLayout = view.findViewById(R.id.one_card_of_abs);
            imageView = view.findViewById(R.id.image_1_1);
        }
    }
}
