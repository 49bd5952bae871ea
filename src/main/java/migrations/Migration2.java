/*
 * Adds the two version-2 columns through Migration3's helper, which checks the table first, so
 * running it again on an upgraded database changes nothing.
 */
package migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * Brings a version-1 WorkoutDb.db to version 2 when constructed: Workout_Exercise gains the
 * resume mark (resumeFrom) and the row kind (type). Constructing is the whole call.
 */
public class Migration2 {

    public Migration2(SQLiteDatabase db) {
        Migration3.addColumnIfMissing(db, "Workout_Exercise", "resumeFrom", "INTEGER DEFAULT 0");
        Migration3.addColumnIfMissing(db, "Workout_Exercise", "type", "TEXT DEFAULT 'Normal'");
    }
}
