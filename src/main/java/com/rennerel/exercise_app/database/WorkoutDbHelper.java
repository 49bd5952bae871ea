/*
 * Keeps a prebuilt SQLite file of workouts and their exercise rows on the device and answers the
 * app's reads and writes against it. When a helper is built, the file is copied from the app
 * assets into the database directory if it is not there yet. After that, openDatabase opens a
 * separate read-write handle and runs the schema migration when the file's user version is below
 * 3. Every query method works on that shared `database` handle, so openDatabase must succeed
 * before any of them is called. Progress lives in flag columns: Completed on Workout marks the
 * current workout, while complete and resumeFrom on Workout_Exercise mark finished steps, and the
 * type column splits those rows into Normal and Daily sets.
 */
package com.rennerel.exercise_app.database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

import migrations.Migration2;
import migrations.Migration3;
import app.heightweight.PreferenceStore;

public class WorkoutDbHelper extends SQLiteOpenHelper {

    /**
     * Not final, so it can be reassigned; the path, asset and delete calls here all read it at
     * call time.
     */
    public static String DB_NAME = "WorkoutDb.db";

    public final Application application;
    /**
     * The shared helper that getInstance returns; it is replaced whenever the database file is
     * found missing.
     */
    public static WorkoutDbHelper instance;
    /**
     * A handle that openDatabase opens straight from the file path, apart from the connection
     * SQLiteOpenHelper manages itself; all query methods use this one.
     */
    public SQLiteDatabase database;
    /**
     * Read and written only by markDailyExerciseResume, for its day_counter value.
     */
    public PreferenceStore prefs;

    public static WorkoutDbHelper getInstance(Application context) {
        // A new helper is built on the first call and again when the file has been deleted since,
        // so the constructor's copy runs once more. Otherwise the same object comes back, even
        // when a different Application is passed.
        if (instance == null || !instance.databaseExists()) {
            instance = new WorkoutDbHelper(context);
        }

        return instance;
    }

    public WorkoutDbHelper(Application context) {
        // Version 3 goes to SQLiteOpenHelper, which compares it with the file's user version when
        // the helper opens the file itself. Since onCreate and onUpgrade do nothing, that check
        // never changes the schema.
        super(context, DB_NAME, null, 3);
        this.application = context;

        prefs = new PreferenceStore(application);

        try {
            // The copy runs inside the constructor, so the file is in place before getInstance
            // returns. An IOException is only printed, and the helper is still returned.
            copyDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final boolean databaseExists() {
        return application.getDatabasePath(DB_NAME).exists();
    }


    public final void copyDatabaseIfMissing() throws IOException {
        if (!databaseExists()) {
            // Opening through the helper first creates an empty database file and its parent
            // directory. close then releases that connection so the asset bytes can overwrite the
            // file.
            getReadableDatabase();
            close();

            try {
                // copyDatabaseFromAssets catches its own exceptions and signals failure by
                // returning false; the empty or cut-short file is then removed, so
                // databaseExists() reports it missing and the next helper copies again.
                if (!copyDatabaseFromAssets()) {
                    application.deleteDatabase(DB_NAME);
                }
            } catch (IOException e) {
                // On a thrown IOException the file is removed as well.
                application.deleteDatabase(DB_NAME);
                // Error is unchecked, so it passes the constructor's IOException catch and reaches
                // the caller of getInstance.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Streams the asset file of the same name over the database file and reports success as a
     * boolean. Any exception, such as a missing asset, is recorded with Crashlytics and becomes
     * false rather than a throw.
     */
    public final boolean copyDatabaseFromAssets() throws IOException {
        try {
            InputStream mInputStream = application.getAssets().open(DB_NAME);
            String outFileName = application.getDatabasePath(DB_NAME).getAbsolutePath();
            OutputStream mOutputStream = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop, and each write passes
            // only the count actually read. For example, a 2500-byte asset is written as 1024,
            // 1024 and 452 bytes, with no padding on the last chunk.
            while ((length = mInputStream.read(buffer)) > 0) {
                mOutputStream.write(buffer, 0, length);
            }
            mOutputStream.flush();
            mOutputStream.close();
            mInputStream.close();
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    public final void upgradeIfNeeded() {
        int newVersion = 3;
        // The version comes from the copied file, not from the helper. A file at version 1 or 2 is
        // stamped 3 and Migration3 then runs on the same handle. The stamp is written before the
        // migration, so a later open skips this block.
        if (database.getVersion() < newVersion) {
            database.setVersion(newVersion);
            runMigration(database, newVersion);
        }
    }

    /**
     * Picks the migration by target version. upgradeIfNeeded only ever passes 3, so from there
     * only Migration3 is reached; 1 falls through to default and does no work.
     */
    public final void runMigration(SQLiteDatabase database, int version) {
        switch (version) {
            case 3:
                new Migration3(database);
                break;
            case 2:
                new Migration2(database);
                break;

            case 1:

            default:
                break;
        }
    }


    /**
     * Left empty because the tables arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Turns off write-ahead logging on each connection the helper opens, keeping that connection
     * in rollback-journal mode.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    /**
     * Delegates to the empty onCreate, so a version change the helper sees leaves the data as it
     * is; schema changes go through upgradeIfNeeded instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void close() {
        // Locks on the helper so two close calls cannot interleave. It closes the separately
        // opened handle first, then the helper's own connection. The field keeps the closed
        // handle, and openDatabase reopens because isOpen is then false.
        synchronized (this) {
            if (database != null)
                database.close();

            super.close();
        }
    }

    public void openDatabase() throws SQLException {

        try {
            String mPath = application.getDatabasePath(DB_NAME).getPath();

            // Opens only when there is no handle yet or the last one was closed, so repeated calls
            // reuse it and the version check runs once per opening. On any exception the handle
            // keeps its previous value.
            if (database == null || !database.isOpen()) {
                database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
                upgradeIfNeeded();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Reads every Workout row and maps columns by position 0 to 27, so it depends on the table's
     * column order and needs at least 28 columns. Here column 14 is read as an int into
     * setWorkoutValue14.
     */
    public ArrayList<Exercise> getAllWorkouts() {
        ArrayList<Exercise> itemList = new ArrayList<>();
        String selectQuery = "select * from Workout";
        Cursor c = database.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty result, so an empty table gives an empty list. The loop
        // ends once the cursor passes the last row.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();

                item.setId(c.getInt(0));
                item.setTitle(c.getString(1));
                item.setTypeId(c.getInt(2));
                item.setLevelId(c.getInt(3));
                item.setCustomLevel(c.getString(4));
                item.setDurationMinutes(c.getInt(5));
                item.setDurationSeconds(c.getInt(6));
                item.setIntervals(c.getInt(7));
                item.setDifficultyLevel(c.getInt(8));
                item.setPlanDay(c.getInt(9));
                item.setPlanWeek(c.getInt(10));
                item.setWorkoutValue11(c.getInt(11));
                item.setWorkoutValue12(c.getInt(12));
                item.setWorkoutImage(c.getString(13));
                item.setWorkoutValue14(c.getInt(14));
                item.setWorkoutValue15(c.getInt(15));
                item.setTagline(c.getString(16));
                item.setCategory(c.getString(17));
                item.setWorkoutValue18(c.getInt(18));
                item.setWorkoutValue19(c.getInt(19));
                item.setWorkoutValue20(c.getInt(20));
                item.setWorkoutValue21(c.getInt(21));
                item.setWorkoutValue22(c.getInt(22));
                item.setWorkoutValue23(c.getInt(23));
                item.setWorkoutValue24(c.getInt(24));
                item.setWorkoutValue25(c.getInt(25));
                item.setWorkoutValue26(c.getInt(26));
                item.setWorkoutValue27(c.getInt(27));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    /**
     * Inserts one Workout row from the columns listed; columns not put here take their table
     * defaults. p_id is taken from getRating, so the caller picks the key.
     */
    public void insertWorkout(Exercise item) {

        ContentValues cv = new ContentValues();
        cv.put("p_id", item.getRating());
        cv.put("p_name", item.getTitle());
        cv.put("calories", item.getDistanceKm());
        cv.put("total_time", item.getTotalTime());
        cv.put("level", item.getNotes());
        cv.put("pic_phone", item.getPicture());
        cv.put("isUserFollowing", item.getFollowing());
        cv.put("type", item.getType());
        cv.put("c_id", item.getCalories());
        cv.put("Completed", item.getCompleted());

        database.insert("Workout", null, cv);
    }

    public void updateWorkoutStats(String id, Exercise item) {
        ContentValues cv = new ContentValues();
        cv.put("total_time", item.getTotalTime());
        cv.put("calories", item.getCaloriesValue());

        // id is pasted into the where clause as text, so it must be a bare number. For example,
        // "12" gives p_id=12, and only total_time and calories of that row change.
        database.update("Workout", cv, "p_id=" + id, null);
    }

    public ArrayList<Exercise> getWorkoutsWhere(String cond) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        // cond is appended after "where" as raw SQL, for example "c_id=3". The mapping matches
        // getAllWorkouts, except that column 14 is read as a string into setCalories.
        String selectQuery = "select * from Workout where " + cond;
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();

                item.setId(c.getInt(0));
                item.setTitle(c.getString(1));
                item.setTypeId(c.getInt(2));
                item.setLevelId(c.getInt(3));
                item.setCustomLevel(c.getString(4));
                item.setDurationMinutes(c.getInt(5));
                item.setDurationSeconds(c.getInt(6));
                item.setIntervals(c.getInt(7));
                item.setDifficultyLevel(c.getInt(8));
                item.setPlanDay(c.getInt(9));
                item.setPlanWeek(c.getInt(10));
                item.setWorkoutValue11(c.getInt(11));
                item.setWorkoutValue12(c.getInt(12));
                item.setWorkoutImage(c.getString(13));
                item.setCalories(c.getString(14));
                item.setWorkoutValue15(c.getInt(15));
                item.setTagline(c.getString(16));
                item.setCategory(c.getString(17));
                item.setWorkoutValue18(c.getInt(18));
                item.setWorkoutValue19(c.getInt(19));
                item.setWorkoutValue20(c.getInt(20));
                item.setWorkoutValue21(c.getInt(21));
                item.setWorkoutValue22(c.getInt(22));
                item.setWorkoutValue23(c.getInt(23));
                item.setWorkoutValue24(c.getInt(24));
                item.setWorkoutValue25(c.getInt(25));
                item.setWorkoutValue26(c.getInt(26));
                item.setWorkoutValue27(c.getInt(27));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public ArrayList<Exercise> getStandaloneWorkouts() {
        ArrayList<Exercise> itemList = new ArrayList<>();
        Cursor c;
        String selectQuery = "select * from Workout where c_id=0";
        // A SQLiteException from the query, for instance a missing table or c_id column, returns
        // an empty list instead of throwing. Rows with c_id 0 are mapped as in getAllWorkouts.
        try {
            c = database.rawQuery(selectQuery, null);
        } catch (SQLiteException e) {
            itemList = new ArrayList<>(0);
            return itemList;
        }
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();

                item.setId(c.getInt(0));
                item.setTitle(c.getString(1));
                item.setTypeId(c.getInt(2));
                item.setLevelId(c.getInt(3));
                item.setCustomLevel(c.getString(4));
                item.setDurationMinutes(c.getInt(5));
                item.setDurationSeconds(c.getInt(6));
                item.setIntervals(c.getInt(7));
                item.setDifficultyLevel(c.getInt(8));
                item.setPlanDay(c.getInt(9));
                item.setPlanWeek(c.getInt(10));
                item.setWorkoutValue11(c.getInt(11));
                item.setWorkoutValue12(c.getInt(12));
                item.setWorkoutImage(c.getString(13));
                item.setWorkoutValue14(c.getInt(14));
                item.setWorkoutValue15(c.getInt(15));
                item.setTagline(c.getString(16));
                item.setCategory(c.getString(17));
                item.setWorkoutValue18(c.getInt(18));
                item.setWorkoutValue19(c.getInt(19));
                item.setWorkoutValue20(c.getInt(20));
                item.setWorkoutValue21(c.getInt(21));
                item.setWorkoutValue22(c.getInt(22));
                item.setWorkoutValue23(c.getInt(23));
                item.setWorkoutValue24(c.getInt(24));
                item.setWorkoutValue25(c.getInt(25));
                item.setWorkoutValue26(c.getInt(26));
                item.setWorkoutValue27(c.getInt(27));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public void updateWorkoutName(String id, Exercise item) {

        ContentValues cv = new ContentValues();
        cv.put("p_name", item.getTitle());

        // Only p_name changes; the row is picked by the p_id text, as in updateWorkoutStats.
        database.update("Workout", cv, "p_id=" + id, null);
    }

    public void updateWorkoutPicture(String id, Exercise item) {
        ContentValues cv = new ContentValues();
        cv.put("pic_phone", item.getPicture());

        // Only pic_phone changes, for the row whose p_id equals the given text.
        database.update("Workout", cv, "p_id=" + id, null);
    }

    public void deleteWorkout(String id) {
        // Deletes the workout row first, then every exercise row that points at it through
        // workout_id; both deletes use the same id text.
        this.database.delete("Workout", "p_id=" + id, null);
        this.database.delete("Workout_Exercise", "workout_id=" + id, null);
    }

    public void deleteWorkoutExercises(String id) {
        // Removes only the exercise rows and keeps the Workout row itself.
        this.database.delete("Workout_Exercise", "workout_id=" + id, null);
    }

    /**
     * Scans the rows with an empty type in query order and stops at the first with Completed 1. It
     * returns that row's cursor position among those rows and its p_id. For example, a flag on the
     * third such row with p_id 20 gives (2, 20). With no flagged row, both values stay -1.
     */
    public Pair<Integer, Integer> getCompletedWorkoutPosition() {
        String selectQuery = "select * from Workout where type=''";
        Cursor c = database.rawQuery(selectQuery, null);
        int id = -1, pos = -1;

        while (c.moveToNext()) {
            int found = c.getInt(c.getColumnIndex("Completed"));
            if (found == 1) {
                pos = c.getPosition();
                id = c.getInt(c.getColumnIndex("p_id"));
                c.getString(c.getColumnIndex("pic_phone"));
                break;
            }
        }
        c.close();
        return new Pair<>(pos, id);
    }

    /**
     * Moves the single Completed flag to the next row in the empty-type list. The flagged row is
     * cleared, then the row at the next cursor position is set and returned as (position, p_id).
     */
    public Pair<Integer, Integer> advanceToNextWorkout() {
        String selectQuery = "select * from Workout where type=''";
        Cursor c = database.rawQuery(selectQuery, null);
        int id = -1, pos = -1, currentId = -1;

        while (c.moveToNext()) {
            int found = c.getInt(c.getColumnIndex("Completed"));
            if (found == 1) {
                pos = c.getPosition();
                currentId = c.getInt(c.getColumnIndex("p_id"));
                c.getString(c.getColumnIndex("pic_phone"));

                ContentValues cv = new ContentValues();
                cv.put("Completed", 0);
                database.update("Workout", cv, "p_id=" + currentId, null);
                break;
            }
        }

        // After workout 161 the first row becomes the current one again
        if (currentId != 161) {
            // For example, a flag at position 4 moves to position 5. With no flagged row, pos is
            // still -1 here and becomes 0, so the first row gets the flag.
            pos = pos + 1;
            c.moveToPosition(pos);
            id = c.getInt(c.getColumnIndex("p_id"));

            ContentValues cv = new ContentValues();
            cv.put("Completed", 1);
            database.update("Workout", cv, "p_id=" + id, null);
        } else {
            pos = 0;
            c.moveToPosition(0);
            id = c.getInt(c.getColumnIndex("p_id"));

            ContentValues cv = new ContentValues();
            cv.put("Completed", 1);
            database.update("Workout", cv, "p_id=" + id, null);
        }

        c.close();
        return new Pair<>(pos, id);
    }

    /**
     * Returns pic_phone of the first empty-type row whose Completed is 1, or an empty string when
     * no row is flagged.
     */
    public String getCompletedWorkoutPicture() {
        String selectQuery = "select * from Workout where type=''";
        Cursor c = database.rawQuery(selectQuery, null);
        String pic = "";

        while (c.moveToNext()) {
            int found = c.getInt(c.getColumnIndex("Completed"));
            c.getString(c.getColumnIndex("p_name"));
            c.getString(c.getColumnIndex("brief"));
            if (found == 1) {
                pic = c.getString(c.getColumnIndex("pic_phone"));
                break;
            }
        }
        c.close();
        return pic;
    }

    /**
     * Inserts one Workout_Exercise row with the getter-to-column pairing fixed here. For example,
     * workout_id comes from getReps and complete from getCompleted, so a new row starts with
     * whatever those getters hold.
     */
    public void insertWorkoutExercise(Exercise item) {

        ContentValues cv = new ContentValues();
        cv.put("w_e_id", item.getScore());
        cv.put("b_e_id", item.getStreak());
        cv.put("time", item.getDescription());
        cv.put("get_ready_time", item.getDifficulty());
        cv.put("switch_side", item.getSwitchSide());
        cv.put("workout_id", item.getReps());
        cv.put("name", item.getSummary());
        cv.put("description__001", item.getPreviewText());
        cv.put("description__002", item.getShortName());
        cv.put("description__003", item.getGuideUrl());
        cv.put("description__004", item.getHelpText());
        cv.put("description__005", item.getAltText());
        cv.put("video_link", item.getImagePath());
        cv.put("gif_name", item.getSound());
        cv.put("thumbNil_name", item.getThumbNil());
        cv.put("calorie", item.getDistanceKm());
        cv.put("body_part", item.getExtra());
        cv.put("custom", item.getThemeName());
        cv.put("complete", item.getCompleted());
        cv.put("e_day", item.getRestSeconds());
        cv.put("resumeFrom", item.getResumeFrom());
        cv.put("type", item.getType());

        database.insert("Workout_Exercise", null, cv);

    }

    /**
     * Maps columns 0 to 26 by position, so the table needs at least 27 columns in this order. The
     * time column is also read by name, as text, into setTimeText, whatever its position.
     */
    public ArrayList<Exercise> getAllWorkoutExercises() {
        ArrayList<Exercise> itemList = new ArrayList<>();
        String selectQuery = "select * from Workout_Exercise";
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();
                item.setScore(c.getInt(0));
                item.setStreak(c.getInt(1));
                item.setSets(c.getInt(2));
                item.setDifficulty(c.getInt(3));
                item.setTagValue(c.getString(4));
                item.setReps(c.getInt(5));
                item.setSource(c.getString(6));
                item.setPreviewText(c.getString(7));
                item.setShortName(c.getString(8));
                item.setGuideUrl(c.getString(9));
                item.setHelpText(c.getString(10));
                item.setAltText(c.getString(11));
                item.setImagePath(c.getString(12));
                item.setSound(c.getString(13));
                item.setNotes(c.getString(14));
                item.setDistanceKm(c.getDouble(15));
                item.setExtra(c.getString(16));
                item.setRecordDetail(c.getString(17));
                item.setThemeName(c.getString(18));
                item.setDuration(c.getInt(19));
                item.setRestSeconds(c.getInt(20));
                item.setSortOrder(c.getInt(21));
                item.setCategoryId(c.getInt(22));
                item.setTag(c.getString(23));
                item.setCoverName(c.getString(24));
                item.setLockedText(c.getString(25));
                item.setOrderIndex(c.getInt(26));
                item.setTimeText(c.getString(c.getColumnIndex("time")));


                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public ArrayList<Exercise> getExercisesForWorkout(int id) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        // Same mapping as getAllWorkoutExercises, limited to rows whose workout_id equals id; an
        // int id always pastes as a plain number.
        String selectQuery = "select * from Workout_Exercise where workout_id =" + id;
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();
                item.setScore(c.getInt(0));
                item.setStreak(c.getInt(1));
                item.setSets(c.getInt(2));
                item.setDifficulty(c.getInt(3));
                item.setTagValue(c.getString(4));
                item.setReps(c.getInt(5));
                item.setSource(c.getString(6));
                item.setPreviewText(c.getString(7));
                item.setShortName(c.getString(8));
                item.setGuideUrl(c.getString(9));
                item.setHelpText(c.getString(10));
                item.setAltText(c.getString(11));
                item.setImagePath(c.getString(12));
                item.setSound(c.getString(13));
                item.setNotes(c.getString(14));
                item.setDistanceKm(c.getDouble(15));
                item.setExtra(c.getString(16));
                item.setRecordDetail(c.getString(17));
                item.setThemeName(c.getString(18));
                item.setDuration(c.getInt(19));
                item.setRestSeconds(c.getInt(20));
                item.setSortOrder(c.getInt(21));
                item.setCategoryId(c.getInt(22));
                item.setTag(c.getString(23));
                item.setCoverName(c.getString(24));
                item.setLockedText(c.getString(25));
                item.setOrderIndex(c.getInt(26));
                item.setTimeText(c.getString(c.getColumnIndex("time")));
                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public ArrayList<Exercise> getExerciseDetails(int id) {
        // Delegates, so the result is the same as getExerciseMedia for that id.
        return getExerciseMedia(id);
    }

    public ArrayList<Exercise> getExerciseMedia(int id) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        // Selects eight named columns, so indexes 0 to 7 follow this select list rather than the
        // table layout. There is one item per row with that w_e_id.
        String selectQuery = "select name,description__001,description__002,description__003,description__004,description__005,video_link,gif_name from Workout_Exercise where w_e_id =" + id;
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();
                item.setSource(c.getString(0));
                item.setPreviewText(c.getString(1));
                item.setShortName(c.getString(2));
                item.setGuideUrl(c.getString(3));
                item.setHelpText(c.getString(4));
                item.setAltText(c.getString(5));
                item.setImagePath(c.getString(6));
                item.setSound(c.getString(7));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    /**
     * Returns complete from the last matching row, or 0 when none match. For example, two rows
     * holding 1 and then 0 give 0.
     */
    public int getExerciseCompletion(int eid) {
        String selectQuery = "select complete from Workout_Exercise where w_e_id=" + eid;
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(0);
                c.moveToNext();
            }
        }
        c.close();
        return completed;
    }

    public void setExerciseComplete(int eid, int wId) {
        try {
            ContentValues cv = new ContentValues();
            // Writes the first argument into complete and matches w_e_id against the second, only
            // for rows of type Normal. Any exception is discarded.
            cv.put("complete", eid);
            database.update("Workout_Exercise", cv, "w_e_id= ? AND type = ?", new String[]{String.valueOf(wId), "Normal"});
        } catch (Exception e) {

        }
    }

    /**
     * True when any Normal row of the workout has resumeFrom exactly 1; other nonzero values do
     * not count.
     */
    public boolean hasResumeNormal(int wId) {
        String selectQuery = "select resumeFrom from Workout_Exercise where workout_id = " + wId + " AND type = 'Normal'";
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        boolean hasResume = false;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(0);
                if (completed == 1) {
                    hasResume = true;
                }
                c.moveToNext();
            }
        }
        c.close();
        return hasResume;
    }

    /**
     * Returns the cursor position of the last row with resumeFrom 1, counting all types in query
     * order. For example, marks 1, 1, 0 give 1. With no marked row it returns 0, the same result
     * as when only the first row is marked.
     */
    public int getLastResumePosition(int wId) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        String selectQuery = "select resumeFrom from Workout_Exercise where workout_id =" + wId;
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        int lastPosition = 0;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(c.getColumnIndex("resumeFrom"));
                if (completed == 1) {
                    lastPosition = c.getPosition();
                }
                c.moveToNext();
            }
        }
        c.close();
        return lastPosition;
    }

    public int getResumeIndex(int wId) {
        return getLastResumePosition(wId);
    }

    /**
     * The resumeFrom mark of every exercise row of the workout, in row order (1 = done).
     */
    public ArrayList<Integer> getSegmentStates(int wId) {
        // The id is bound as an argument instead of pasted into the SQL; a workout with no rows
        // gives an empty list.
        ArrayList<Integer> states = new ArrayList<>();
        Cursor c = database.rawQuery("select resumeFrom from Workout_Exercise where workout_id = ?",
                new String[]{String.valueOf(wId)});
        while (c.moveToNext()) {
            states.add(c.getInt(0));
        }
        c.close();
        return states;
    }

    /**
     * Returns the w_e_id of rows of the given type flagged with resumeFrom 1, in query order: the
     * same ids StartExercise adds for the steps it finishes and CompletedWorkout looks up.
     */
    public ArrayList<Integer> getResumeExerciseIds(int wId, String type) {
        ArrayList<Integer> exerciseIds = new ArrayList<>();
        String selectQuery = "select * from Workout_Exercise where workout_id=" + wId + " AND type = ?";
        // String.valueOf on a null type binds the text "null", so that case matches only rows
        // whose type is that literal text.
        Cursor c = database.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        while (c.moveToNext()) {
            int eId = c.getInt(c.getColumnIndex("w_e_id"));
            int posInt = c.getInt(c.getColumnIndex("resumeFrom"));
            if (posInt == 1) {
                exerciseIds.add(eId);
            }
        }
        c.close();
        return exerciseIds;
    }

    public int countExercisesByType(int wId, String type) {
        String selectQuery = "select * from Workout_Exercise where workout_id=" + wId + " AND type = ?";
        Cursor c = database.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        // Counts the matching rows with getCount without reading them; the result is 0 when none
        // match.
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Returns total_time of the last row with that p_id, or 0 when there is none.
     */
    public int getWorkoutTotalTime(int wId) {
        String selectQuery = "select total_time from Workout where p_id=" + wId;
        Cursor c = database.rawQuery(selectQuery, null);
        int totalTime = 0;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                totalTime = c.getInt(0);
                c.moveToNext();
            }
        }
        c.close();
        return totalTime;
    }

    public void resetWorkoutCompleted(int wId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("Completed", 0);
            // Clears Completed on the one workout with that p_id, leaving no workout flagged
            // unless another row was.
            database.update("Workout", cv, "p_id=?", new String[]{"" + wId});
        } catch (Exception e) {

        }
    }

    public void markNormalResume(int wId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("resumeFrom", 1);
            // The value passed is matched against w_e_id, so a single Normal exercise row gets
            // resumeFrom 1.
            database.update("Workout_Exercise", cv, "w_e_id= ? AND type = ?", new String[]{String.valueOf(wId), "Normal"});
        } catch (Exception e) {

        }
    }


    public void clearExerciseResume(int wId) {
        ContentValues cv = new ContentValues();
        cv.put("resumeFrom", 0);
        // Clears one exercise row, matched by w_e_id, whatever its type.
        database.update("Workout_Exercise", cv, "w_e_id=?", new String[]{"" + wId});
    }

    public void clearWorkoutResume(int wId) {
        ContentValues cv = new ContentValues();
        cv.put("resumeFrom", 0);
        // Clears every exercise row of the workout, of every type, matched by workout_id.
        database.update("Workout_Exercise", cv, "workout_id=?", new String[]{"" + wId});
    }

    public void resetWorkoutProgress(int wId) {
        clearWorkoutResume(wId);
    }

    /**
     * The list holds the value 1 once per marked row, not the row ids, so only its size carries
     * information. For example, marks 1, 0, 1 give [1, 1].
     */
    public ArrayList<Integer> getResumedExerciseIds(int wId) {
        ArrayList<Integer> itemList = new ArrayList<>();
        String selectQuery = "select resumeFrom from Workout_Exercise where workout_id =" + wId;
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(0);
                if (completed == 1) {
                    itemList.add(completed);
                }
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public ArrayList<Exercise> getBasicExercises(String ids) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        // ids is appended after "b_e_id =", so it must be a single number in text form.
        // Basic_Exercise columns 0 to 14 are mapped by position.
        String selectQuery = "select * from Basic_Exercise where b_e_id =" + ids;
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();
                item.setStreak(c.getInt(0));
                item.setBasicExerciseId(c.getInt(1));
                item.setSummary(c.getString(2));
                item.setPreviewText(c.getString(3));
                item.setShortName(c.getString(4));
                item.setGuideUrl(c.getString(5));
                item.setHelpText(c.getString(6));
                item.setAltText(c.getString(7));
                item.setImagePath(c.getString(8));
                item.setSound(c.getString(9));
                item.setNotes(c.getString(10));
                item.setDistanceKm(c.getDouble(11));
                item.setExtra(c.getString(12));
                item.setRecordDetail(c.getString(13));
                item.setThemeName(c.getString(14));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    public ArrayList<Exercise> getExerciseTimes(int eId) {
        ArrayList<Exercise> itemList = new ArrayList<>();
        // time is read as an int into setSets and calorie as a double into setDistanceKm, one item
        // per row with that w_e_id.
        String selectQuery = "select time,calorie from Workout_Exercise where w_e_id =" + eId;
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Exercise item = new Exercise();
                item.setSets(c.getInt(0));
                item.setDistanceKm(c.getDouble(1));

                itemList.add(item);
                c.moveToNext();
            }
        }
        c.close();
        return itemList;
    }

    /**
     * Clears every complete and resumeFrom mark and every Completed flag, then flags p_id 144 as
     * the current workout. An exception at any step skips the updates after it.
     */
    public void resetAllProgress() {

        try {
            ContentValues cv = new ContentValues();
            ContentValues wcv = new ContentValues();
            cv.put("complete", 0);
            cv.put("resumeFrom", 0);
            wcv.put("Completed", 0);


            database.update("Workout_Exercise", cv, null, null);
            database.update("Workout", wcv, null, null);


            ContentValues xcv = new ContentValues();
            xcv.put("Completed", 1);
            // This must run after the blanket Workout update, which would otherwise overwrite the
            // flag it sets.
            database.update("Workout", xcv, "p_id=144", null);


        } catch (Exception e) {

        }
    }

    public void markDailyResume(int wId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("resumeFrom", 1);
            // The Daily counterpart of markNormalResume: it sets resumeFrom 1 on the exercise row
            // whose w_e_id equals the value, only for type Daily.
            database.update("Workout_Exercise", cv, "w_e_id= ? AND type = ?", new String[]{String.valueOf(wId), "Daily"});
        } catch (Exception e) {

        }
    }

    public void resetResumeForType(String wId, boolean isNormal) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("resumeFrom", 0);
            // Clears resumeFrom for every row of the workout of one type: Normal when isNormal is
            // true, Daily otherwise.
            if (isNormal) {
                database.update("Workout_Exercise", cv, "workout_id= ? AND type = ?", new String[]{String.valueOf(wId), "Normal"});
            } else {
                database.update("Workout_Exercise", cv, "workout_id= ? AND type = ?", new String[]{String.valueOf(wId), "Daily"});
            }

        } catch (Exception e) {

        }
    }

    /**
     * True when any row of the workout, of any type, still has resumeFrom 0. A workout with no
     * rows gives false.
     */
    public boolean hasUnresumedExercises(int wId) {
        String selectQuery = "select resumeFrom from Workout_Exercise where workout_id =" + wId;
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        boolean hasResume = false;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(0);
                if (completed == 0) {
                    hasResume = true;
                }
                c.moveToNext();
            }
        }
        c.close();
        return hasResume;
    }

    /**
     * True when any Daily row of the workout has resumeFrom exactly 1.
     */
    public boolean hasResumeDaily(int wId) {
        String selectQuery = "select resumeFrom from Workout_Exercise where workout_id = " + wId + " AND type = 'Daily'";
        Cursor c = database.rawQuery(selectQuery, null);
        int completed = 0;
        boolean hasResume = false;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                completed = c.getInt(0);
                if (completed == 1) {
                    hasResume = true;
                }
                c.moveToNext();
            }
        }
        c.close();
        return hasResume;
    }

    public void markDailyExerciseResume(int pos, int w_e_id, int workoutId) {
        try {
            ContentValues cv = new ContentValues();
            // Stores pos in resumeFrom of one Daily row. A pos of 0 therefore leaves that row
            // counted as not yet resumed in the check below.
            cv.put("resumeFrom", pos);
            database.update("Workout_Exercise", cv, "w_e_id= ? AND type = ?", new String[]{String.valueOf(w_e_id), "Daily"});

            // The check covers all types. When no row is still 0, including a workout with no
            // rows, day_counter advances by one; for example, 7 becomes 8.
            if (!hasUnresumedExercises(workoutId)) {

                int day = prefs.getIntValue("day_counter");
                if (day == 25) {
                    // At 25 the counter is left unchanged, and the random number drawn here is not
                    // stored.
                    new Random().nextInt();
                } else {
                    prefs.setIntPreference("day_counter", day + 1);
                }
            }
        } catch (Exception e) {

        }
    }
}
