/*
 * Shows recorded workout sessions in a RecyclerView, one row per WorkoutSession.
 * onCreateViewHolder inflates a row, and its holder looks up the views once. onBindViewHolder then
 * fills them from the session at that position: the name, the calories, a minute count, a clock
 * time parsed from the session's date text, and a singular or plural exercise count. The adapter
 * keeps the caller's list itself, so the row count follows that list's current size.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.style.WorkoutSession;

public class DateWorkoutAdapter extends RecyclerView.Adapter<DateWorkoutAdapter.DateWorkoutViewHolder> {

    public Context context;
    public ArrayList<WorkoutSession> workouts;

    public DateWorkoutAdapter(Context context, ArrayList<WorkoutSession> workouts) {
        this.context = context;
        this.workouts = workouts;
    }

    /**
     * The class is non-static so its constructor can read the adapter's context. Any exception
     * while setting the icon drawable is swallowed, and the view keeps what it was inflated with.
     */
    public class DateWorkoutViewHolder extends RecyclerView.ViewHolder {
        public TextView workoutName,timeText,durationText,caloriesText,exerciseCount;
        public ImageView icon;
        public DateWorkoutViewHolder(View itemView) {
            super(itemView);
            workoutName = itemView.findViewById(R.id.textViewWorkoutName);
            timeText = itemView.findViewById(R.id.textViewTime);
            durationText = itemView.findViewById(R.id.totalTime);
            caloriesText = itemView.findViewById(R.id.totalCalories);
            exerciseCount = itemView.findViewById(R.id.totalExercises);
            icon = itemView.findViewById(R.id.img_pp);

            try {
                icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_icon, null));
            } catch (Exception e) {}
        }
    }

    @Override
    public DateWorkoutViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_selected_date_workout,parent,false);
        return new DateWorkoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder( DateWorkoutViewHolder holder, int position) {
        WorkoutSession workout = workouts.get(position);

        String workoutName = workout.getName();
        holder.workoutName.setText(workoutName);

        // %.0f rounds to a whole number using half-up rounding, so 152.5 calories shows as "153
        // Cal".
        String calories = String.format("%.0f",workout.getCalories());
        holder.caloriesText.setText(calories+" Cal");

        // minutes part of the duration, rounded up
        int minutes = (int) Math.ceil((workout.getDuration() % 86400) % 3600.0f / 60.0f);
        // The minute count takes the duration's remainder below 3600, divides it by 60 and rounds
        // up. For example, 3725 gives 125, then about 2.08, then 3 Min.
        if (minutes == 1) {
            holder.durationText.setText(minutes + " Min");
        }else{
            holder.durationText.setText(minutes + " Min");
        }

        String date = workout.getDate();
        // '$' is not a pattern letter, so it must appear literally in the stored text. The ZZZ
        // offset fixes the instant, and timeFormat below shows that instant in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
        Date dateTime = null;
        // Text that does not match the pattern leaves dateTime null, so the row reads "not
        // available" instead of failing the bind.
        try {
            dateTime = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String timeText = dateTime == null ? "" : timeFormat.format(dateTime);
        if (timeText.equals("")){
            holder.timeText.setText("not available");
        }else{
            holder.timeText.setText(timeText);
        }

        // Only a count of exactly one uses the singular string resource; zero and every other
        // count use the plural.
        int exerciseCount = workout.getExercises().size();
        if (exerciseCount == 1){
            holder.exerciseCount.setText(exerciseCount+" "+context.getString(R.string.Exercise));
        }else{
            holder.exerciseCount.setText(exerciseCount+" "+context.getString(R.string.Exercises));
        }
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }
}
