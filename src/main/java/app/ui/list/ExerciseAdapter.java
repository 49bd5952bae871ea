/*
 * Shows each Exercise of a shared list as a row. onCreateViewHolder inflates the row layout and
 * finds its views once. onBindViewHolder fills the name, seconds and image from the item at that
 * position. The list is the caller's own object, so reorders and removals show only after the
 * caller notifies the adapter.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;

import java.util.ArrayList;

/**
 * Rows of the exercises picked for a custom workout: name, asset image and seconds. The screen
 * reorders the list itself and only notifies this adapter.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {

    public Context context;
    /**
     * This is the same list the screen holds, not a copy; getItemCount reads its current size.
     */
    public ArrayList<Exercise> items;

    public ExerciseAdapter(Context context, ArrayList<Exercise> items) {
        this.context = context;
        this.items = items;
    }

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameText, timeText;

        public ExerciseViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_exercises);
            nameText = itemView.findViewById(R.id.text_exercises_name);
            timeText = itemView.findViewById(R.id.text_exercises_time);
            // The row layout's selection mark is hidden in every row.
            itemView.findViewById(R.id.selected_exercises).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_exercises_list_recycler_view, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // getSets() is shown as seconds, so 30 gives "30 sec".
        holder.timeText.setText(items.get(position).getSets() + " sec");
        try {
            Glide.with(context)
                    .load("file:///android_asset/" + items.get(position).getDetail())
                    .into(holder.image);
        } catch (OutOfMemoryError ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
