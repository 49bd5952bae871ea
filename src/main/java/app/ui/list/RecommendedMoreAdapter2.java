/*
 * Renders Exercise records as cards and turns a tap on a card's image into an Intent for the host.
 * Each bind loads the image with Glide, using a placeholder chosen by the "darkmode" preference,
 * and fills the name, calories and minutes from the record's getters. A tap stores true under the
 * item's trimmed title in PreferenceStore. It then builds an Intent for NewExercisesList carrying
 * the item's rating and title and passes it to IntentCallback without starting it. Null entries
 * still produce rows, but those rows show nothing and ignore taps.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.NewExercisesList;
import com.rennerel.exercise_app.database.Exercise;

import java.util.List;

import app.heightweight.PreferenceStore;

public class RecommendedMoreAdapter2 extends RecyclerView.Adapter<RecommendedMoreAdapter2.RecommendedViewHolder> {

    public Context context;
    public IntentCallback listener;
    /**
     * Set only when a non-null item is bound, and replaced on each such bind. The click handler
     * reads this field at click time; that works because a row that reacts to taps has been bound
     * with a non-null item first.
     */
    public PreferenceStore prefs;
    public List<Exercise> exercises;

    public RecommendedMoreAdapter2(Context context, List<Exercise> exercises, IntentCallback listener) {
        this.context = context;
        this.listener = listener;
        this.exercises = exercises;
    }

    /**
     * Non-static so it can use the adapter's context to set the minute and calorie icons; a
     * failure there is swallowed.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public ImageView image,minIcon,calIcon;
        public TextView nameText,caloriesText,durationText;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_of_recommended_more);
            nameText = itemView.findViewById(R.id.textViewWorkoutName);
            caloriesText = itemView.findViewById(R.id.textViewCalories);
            durationText = itemView.findViewById(R.id.textViewWorkoutTotalTime);
            progressBar = itemView.findViewById(R.id.progress);

            minIcon = itemView.findViewById(R.id.rec_more_min);
            calIcon = itemView.findViewById(R.id.rec_more_cal);

            try {
                minIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.min, null));
                calIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.cal, null));
            } catch (Exception e) {}
        }

    }

    @Override
    public void onBindViewHolder( RecommendedViewHolder holder, int position) {

        // A null entry skips the image and texts; its click listener below does nothing.
        if (exercises.get(position) != null) {

            prefs = new PreferenceStore(context.getApplicationContext());
            // The record's name is what Glide receives as the image source.
            String url = exercises.get(position).getName();

            if (prefs.getIntValue("darkmode") == 1) {
                try {
                    Drawable placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_img_dark);
                    Glide.with(context).load(url).placeholder(placeholder).into(holder.image);
                } catch (Exception ignored) { }
            } else {
                try {
                    Drawable placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_image);
                    Glide.with(context).load(url).placeholder(placeholder).into(holder.image);
                } catch (OutOfMemoryError ignored) { }
            }

            holder.nameText.setText(exercises.get(position).getTitle());
            // Calories come from getThumbnail and minutes from getExerciseId, each printed with a
            // fixed suffix.
            holder.caloriesText.setText(exercises.get(position).getThumbnail()+" CAL");
            holder.durationText.setText(exercises.get(position).getExerciseId()+" MIN");
        }

        // A listener is attached on every bind, including for null rows, and replaces the one a
        // recycled holder had.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the tap happens rather than captured at bind time, so
                // the row maps to the item it currently shows.
                if (exercises.get(holder.getAbsoluteAdapterPosition()) == null) return;
                prefs.setBoolean(exercises.get(holder.getAbsoluteAdapterPosition()).getTitle().trim(), true);
                Intent intent = new Intent(context.getApplicationContext(), NewExercisesList.class);
                // The id extra is the record's rating as text. The name extra is the untrimmed
                // title, while the preference key above uses the trimmed title.
                intent.putExtra("p_id_",String.valueOf(exercises.get(holder.getAbsoluteAdapterPosition()).getRating()));
                intent.putExtra("p_name_",exercises.get(holder.getAbsoluteAdapterPosition()).getTitle());

                // The callback decides how the Intent is launched; this adapter never starts an
                // activity itself.
                listener.onSelected(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommended_more_recycler_view, parent, false);
        return new RecommendedViewHolder(view);
    }

    public interface IntentCallback{
        void onSelected(Intent intent);
    }
}
