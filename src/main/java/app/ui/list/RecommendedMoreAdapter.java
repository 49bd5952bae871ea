/*
 * Shows recommended workouts as cards with an image, title, calories and minutes. A tap on a
 * card's image builds an Intent for the NewExercisesList activity. The intent is not started here;
 * it is passed to the LaunchListener given to the constructor. Before each hand-off a boolean
 * preference is set through the PreferenceStore that onBindViewHolder creates, so a tap relies on
 * a non-null item having been bound first.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.heightweight.PreferenceStore;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;

import java.util.List;

public class RecommendedMoreAdapter extends RecyclerView.Adapter<RecommendedMoreAdapter.RecommendedMoreViewHolder> {

    public Context context;
    public List<Exercise> items;
    public PreferenceStore prefs;

    public LaunchListener listener;

    public interface LaunchListener {
        void onIntentReady(android.content.Intent intent);
    }
    public RecommendedMoreAdapter(Context context, List<Exercise> items, LaunchListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecommendedMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommended_more_recycler_view, parent, false);

        return new RecommendedMoreViewHolder(view);
    }

    /* ================= VIEW HOLDER ================= */

    public class RecommendedMoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, minIcon, calIcon;
        public TextView nameText, caloriesText, timeText;

        /**
         * The holder reads the enclosing adapter's context for the two icon drawables. A failure
         * there is dropped and the icons stay as the layout defines them.
         */
        public RecommendedMoreViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_of_recommended_more);
            nameText = itemView.findViewById(R.id.textViewWorkoutName);
            caloriesText = itemView.findViewById(R.id.textViewCalories);
            timeText = itemView.findViewById(R.id.textViewWorkoutTotalTime);
            minIcon = itemView.findViewById(R.id.rec_more_min);
            calIcon = itemView.findViewById(R.id.rec_more_cal);

            try {
                minIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(context.getResources(), R.drawable.min, null));
                calIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(context.getResources(), R.drawable.cal, null));
            } catch (Exception ignored) {}
        }
    }

    /* ================= BIND ================= */

    @Override
    public void onBindViewHolder(@NonNull RecommendedMoreViewHolder holder, int position) {

        if (items.get(position) != null) {
            // prefs is assigned only when the row's item is non-null; the click handler below
            // reads it, and does nothing for a null item.
            prefs = new PreferenceStore(context.getApplicationContext());

            // The item's getName value is passed to Glide as the image source.
            String img = items.get(position).getName();
            try {
                // A stored darkmode value of 1 selects the dark placeholder; any other value, for
                // example 0, selects the light one.
                int darkMode = prefs.getIntValue("darkmode");

                try {
                    if (darkMode == 1) {
                        Drawable drawable = ContextCompat.getDrawable(
                                context.getApplicationContext(),
                                R.drawable.ic_load_img_dark);

                        Glide.with(context)
                                .load(img)
                                .placeholder(drawable)
                                .into(holder.image);

                    } else {
                        Drawable drawable = ContextCompat.getDrawable(
                                context.getApplicationContext(),
                                R.drawable.ic_load_image);

                        Glide.with(context)
                                .load(img)
                                .placeholder(drawable)
                                .into(holder.image);
                    }
                } catch (Exception ignored) {}

            } catch (OutOfMemoryError ignored) {}

            // Image failures are dropped above, so these texts are always set. getThumbnail is
            // shown as calories and getExerciseId as minutes; for example, 120 and 15 become "120
            // CAL" and "15 MIN".
            holder.nameText.setText(items.get(position).getTitle());
            holder.caloriesText.setText(items.get(position).getThumbnail() + " CAL");
            holder.timeText.setText(items.get(position).getExerciseId() + " MIN");
        }

        // The listener is set on every row, including rows with a null item. At tap time it looks
        // up the item by the holder's current absolute position, not the position it was bound at.
        holder.image.setOnClickListener(v -> {

            // A null item has nothing to open. The "Complete Body" flag is set to true before
            // every launch.
            if (items.get(holder.getAbsoluteAdapterPosition()) == null) return;
            prefs.setBoolean("Complete Body", true);

            android.content.Intent intent = new android.content.Intent(context.getApplicationContext(), com.rennerel.exercise_app.activites.NewExercisesList.class);

            // String.valueOf turns getRating into text for the p_id_ extra, and getTitle is sent
            // as p_name_.
            String p_id_ = String.valueOf(items.get(holder.getAbsoluteAdapterPosition()).getRating());
            String p_name_ = items.get(holder.getAbsoluteAdapterPosition()).getTitle();

            intent.putExtra("p_id_", p_id_);
            intent.putExtra("p_name_", p_name_);

            // The constructor's listener decides how to launch the intent; this adapter never
            // starts an activity itself.
            listener.onIntentReady(intent);
        });

    }

    /* ================= COUNT ================= */

    @Override
    public int getItemCount() {
        return items.size();
    }
}
