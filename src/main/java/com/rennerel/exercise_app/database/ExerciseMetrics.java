/*
 * Four double metrics with plain setters plus period setters that reuse the same fields: setWeekly
 * writes distance, setMonthly duration, setQuarterly speed and setLatest calories. The last write
 * wins, so setWeekly(70.5) followed by setDistance(3.2) leaves getDistance() at 3.2.
 */
package com.rennerel.exercise_app.database;

public class ExerciseMetrics {
    public double duration,distance,speed,calories;

    public double getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setCalories(double calories) { this.calories = calories; }

    // getWeightStats: the 7-day reference weight is read as getDistance, the 30-day one as
    // getDuration.
    public void setWeekly(double weekly) { this.distance = weekly; }

    public void setMonthly(double monthly) { this.duration = monthly; }

    public void setQuarterly(double quarterly) { this.speed = quarterly; }

    public void setLatest(double latest) { this.calories = latest; }
}
