/*
 * Shows a list of Exercise items in a RecyclerView, and rows whose source is "BREAK" use a
 * separate layout and are never bound. getItemViewType picks the row type from the item, and
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder fills only type-1 rows,
 * with text, an asset image loaded through Glide and a click handler. A tap passes its position to
 * the ItemClickListener given through setClickListener, which must be set before the tap for it to
 * be passed on.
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

public class DailyExerciseAdapter extends RecyclerView.Adapter<DailyExerciseAdapter.DailyExerciseViewHolder> {

    public ArrayList<Exercise> items;
    public Context context;
    /**
     * Overwritten by every getItemViewType call. onCreateViewHolder and onBindViewHolder go by the
     * type they are given, not this field.
     */
    public int viewType = 1;
    public ItemClickListener clickListener;

    public DailyExerciseAdapter(Context context, ArrayList<Exercise> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DailyExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This first inflation is kept only when viewType is neither 0 nor 1. getItemViewType here
        // returns only those two values, so the view is always inflated a second time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_dailyexercise, parent, false);

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gonrtype, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_dailyexercise, parent, false);
        }

        return new DailyExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyExerciseViewHolder holder, int position) {

        // Type-0 rows get no binding, so their holder's views are never read here.
        if (holder.getItemViewType() == 1) {

            // Exercise name
            holder.nameText.setText(items.get(position).getSource());
            // getSets is shown as seconds, e.g. 30 becomes "30 sec".
            holder.setsText.setText(items.get(position).getSets() + " sec");

            // Image from the assets folder
            String imgUrl = items.get(position).getSound();

            // An OutOfMemoryError while the load starts is dropped, so the row still shows its
            // text without the image.
            try {
                Glide.with(context)
                        .load("file:///android_asset/" + imgUrl)
                        .into(holder.image);
            } catch (OutOfMemoryError ignored) {
            }

            // Click
            holder.row.setOnClickListener(v -> {
                // The position is the one captured at bind time. If no listener is set, or the
                // listener throws, the exception is dropped and the tap does nothing.
                try {
                    clickListener.onItemClick(position);
                } catch (Exception ignored) {}
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose source is "BREAK" gives 0 and uses the gonrtype layout; any other
        // source gives 1.
        if (items.get(position).getSource().equals("BREAK")) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class DailyExerciseViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, setsText;
        public ImageView image;
        public View row;

        public DailyExerciseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.row = itemView;

            nameText = itemView.findViewById(R.id.exerciseName);
            setsText = itemView.findViewById(R.id.setsCount);

            image = itemView.findViewById(R.id.ivExercise);
        }
    }
}
