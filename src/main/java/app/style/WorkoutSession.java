/*
 * A plain holder filled by setters whose getter names differ from the fields: getName, getDate and
 * getExercises return workoutName, startDateTime and exerciseIds.
 */
package app.style;

import java.util.ArrayList;

/**
 * One finished workout of a day, summed from its History rows: name, start date-time
 * ("MMMM dd, yyyy $ hh:mm:ss a ZZZ"), calories, seconds and the w_e_id of each exercise done.
 */
public class WorkoutSession {
    public String workoutName, startDateTime;
    public double calories;
    public int duration;
    /**
     * The list starts empty, so a session built without setExerciseIds has no exercises rather
     * than null.
     */
    public ArrayList<Integer> exerciseIds = new ArrayList<>();

    public String getName() { return workoutName; }
    public void setWorkoutName(String workoutName) { this.workoutName = workoutName; }
    public String getDate() { return startDateTime; }
    public void setStartDateTime(String startDateTime) { this.startDateTime = startDateTime; }
    public double getCalories() { return calories; }
    public void setCalories(double calories) { this.calories = calories; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    /**
     * Returns the live list, so changes made through it change this session. setExerciseIds
     * likewise stores the given list without copying it.
     */
    public ArrayList<Integer> getExercises() { return exerciseIds; }
    public void setExerciseIds(ArrayList<Integer> exerciseIds) { this.exerciseIds = exerciseIds; }
}
