package com.rennerel.exercise_app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.style.WorkoutSession;

import com.rennerel.exercise_app.application.App;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// This class manages the app's database, containing methods for updating and retrieving weight and workout information.
public class WeightDatabaseHelper extends SQLiteOpenHelper {

    public final App app;
    public static String DB_NAME = "WeightLose.db";
    public static WeightDatabaseHelper instance;

    public SQLiteDatabase database;
    public PreferenceStore prefs;

    // Creates the helper and copies the bundled database on first use.
    public WeightDatabaseHelper(App app) {
        // The helper is at version 1 and both onCreate and onUpgrade do nothing, so the schema and
        // any starting rows come only from the bundled asset file.
        super(app, DB_NAME, null, 1);
        this.app = app;
        this.prefs = new PreferenceStore(app);
        try {
            prepareDatabase();
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
    }
    //This method provides a singleton instance of the database helper class.
    public static WeightDatabaseHelper getInstance(App app) {
        // The first call creates the helper; later calls return it and ignore their argument.
        if (instance == null) {
            instance = new WeightDatabaseHelper(app);
        }
        return instance;
    }

    //This method updates the workout name for a specific date.
    public void updateWorkoutName(String workout_name, String date) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("workout_name",workout_name);
        // Every History row with this Date gets the name. If none matches, nothing happens.
        database.update("History", contentValues, "Date=?", new String[]{"" + date});
        }

    public void updateWorkoutStartDateTime(String workoutStartDateTime, String date) {
            ContentValues contentValues = new ContentValues();
        contentValues.put("workoutStartDateTime",workoutStartDateTime);
        database.update("History", contentValues, "Date=?", new String[]{"" + date});
        }

//This method clears all tables in the database, essentially resetting the data.
    public void clearAllTables() {
        // Only the rows are deleted. The file stays on disk, so databaseExists stays true and the
        // bundled copy is not restored on the next start.
        database.execSQL("delete from Reminder");
        database.execSQL("delete from User");
        database.execSQL("delete from History");
        database.execSQL("delete from Weight");
    }
    //This method moves a date string to the start of its day, keeping the same format.
    public final String normalizeDate(String date) {
        SimpleDateFormat format0 =
                new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);

        Date parsed = null;
        try {
            // If parsing fails, parsed stays null and startOfDay throws a NullPointerException, so
            // callers must pass this exact pattern. The $ is a literal in the pattern.
            parsed = format0.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The result is the same day at 12:00:00 AM in the default time zone. For example, a value
        // at 07:30:00 PM comes back with the same date and 12:00:00 AM.
        Date dayStart = startOfDay(parsed);
        return format0.format(dayStart);
    }
    // This method retrieves workouts associated with a specific date from the database.
    public ArrayList<WorkoutSession> getWorkoutsByDate(String date){
        ArrayList<WorkoutSession> workoutList = new ArrayList<>();

        // SQL Query to fetch workouts for a particular date
        String query = "Select DISTINCT workoutStartDateTime,workout_name from History"
                + " WHERE workoutStartDateTime LIKE ?";
        // The date is matched as a prefix, such as the "MMMM dd, yyyy" part, so % or _ inside it
        // also act as wildcards.
        Cursor cursor = database.rawQuery(query, new String[]{date + "%"});
        while(cursor.moveToNext()) {
            String startDateTime = cursor.getString(cursor.getColumnIndex("workoutStartDateTime"));
            String workoutName = cursor.getString(cursor.getColumnIndex("workout_name"));
            WorkoutSession wl = new WorkoutSession();

            double calories = 0;
            int totalSeconds = 0;
            ArrayList<Integer> exercisesPerformed = new ArrayList<>();
            //SQL Query to fetch exercises for each workout with the same start time
            String innerQuery = "SELECT * FROM History WHERE workoutStartDateTime = ?";
            Cursor innerCursor = database.rawQuery(innerQuery, new String[]{"" + startDateTime});
            // Calories and seconds are summed across all exercise rows sharing this start time,
            // and each row's w_e_id is added once.
            while(innerCursor.moveToNext()){
                double caloriesPerExercise = innerCursor.getDouble(innerCursor.getColumnIndex("calories"));
                int timeExercise = innerCursor.getInt(innerCursor.getColumnIndex("time"));
                int weId = innerCursor.getInt(innerCursor.getColumnIndex("w_e_id"));


                calories += caloriesPerExercise;
                totalSeconds += timeExercise;
                exercisesPerformed.add(weId);
            }
            innerCursor.close();
            //Create and populate WorkoutSession objects
            wl.setCalories(calories);
            wl.setStartDateTime(startDateTime);
            wl.setExerciseIds(exercisesPerformed);
            wl.setDuration(totalSeconds);
            wl.setWorkoutName(workoutName);
            workoutList.add(wl);
        }
        cursor.close();
        return workoutList;
    }

    // This method retrieves the weight for a specific date from the database.
    public String getWeightForDate(String date) {
        date = normalizeDate(date);
        // This lazy open only happens here and in getReminders. Every other method uses the
        // database field directly, so openDatabase or ensureTodayRecord must have run first.
        if(database == null){
            try {
                openDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // SQL Query to fetch weight data from the database
        Cursor cursor = database.rawQuery("select * from Weight", null);
        // The result defaults to "0" when no row matches. Every row is compared after normalizing
        // to midnight, and when several rows fall on the same day the last one read wins.
        String weightData = "0";
        if(cursor.moveToFirst()) {
            do {
                String dateTemp = cursor.getString(cursor.getColumnIndex("date"));
                // A stored date that does not parse makes normalizeDate throw, which ends this
                // scan.
                dateTemp = normalizeDate(dateTemp);

                if(dateTemp.equals(date)) {
                    weightData = cursor.getString(cursor.getColumnIndex("Weight"));
                }

            }while (cursor.moveToNext());
        }
        cursor.close();
        return weightData;
    }
    // This method updates the user's height in the database.
    public void updateHeight(String height) {
        int id = getUserId();
        //Create a ContentValues object to hold the updated height value
        ContentValues cv = new ContentValues();
        cv.put("Height", height);
        //Perform the database update for the user.
        database.update("User", cv, "U_id='" + id + "'", null);
    }
    // This method updates the reminder data in the database.
    public void updateReminder(Exercise reminder){
        // Create a ContentValues object to hold the updated reminder data
        ContentValues cv = new ContentValues();
        // The Exercise getters double as reminder fields. Wednesday goes through iconUrl and
        // Friday through muscleGroup, and getReminders reads them back through the matching
        // setters.
        cv.put("Time", reminder.getDescription());
        cv.put("Sunday", reminder.getImageUrl());
        cv.put("Monday", reminder.getVideoUrl());
        cv.put("Tuesday", reminder.getThumbnailUrl());
        cv.put("Wednesday", reminder.getIconUrl());
        cv.put("Thursday", reminder.getEquipment());
        cv.put("Friday", reminder.getMuscleGroup());
        cv.put("Saturday", reminder.getSubtitle());
        // Perform the database update for the reminder data
        database.update("Reminder", cv, null, null);
    }
    //This method retrieves the user's weight from the database.
    public String getWeight() {
        int id = getUserId();
        String s = "select Weight from User where U_id='" + id + "'";
        Cursor c = database.rawQuery(s, null);
        String weight = null;
        if (c.moveToNext()) {
            weight = c.getString(c.getColumnIndex("Weight"));
        }
        c.close();
        return weight;
    }
    //Get the weight history from the database
    public List<HistoryEntry> getWeightHistory() {
        List<HistoryEntry> output = new ArrayList<>();

        Cursor cursor = database.rawQuery("select * from Weight", null);
        while (cursor.moveToNext()) {
            HistoryEntry it = new HistoryEntry();
            Date historyDate = null;

            String date = cursor.getString(cursor.getColumnIndex("date"));
            double weight = cursor.getDouble(cursor.getColumnIndex("Weight"));

            try {
                SimpleDateFormat format0 =
                        new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
                historyDate = format0.parse(date);
                DateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(historyDate.getTime());
                formatter.format(calendar1.getTime());
            } catch (ParseException ignore) {
                ignore.printStackTrace();
            }

            // A row whose date fails to parse is still kept, with a null date.
            it.setDate(historyDate);
            it.setDateText(date);
            it.setValue(weight);
            output.add(it);
        }

        Collections.sort(output, new Comparator<HistoryEntry>() {
            public int compare(HistoryEntry weight1, HistoryEntry weight2) {
                // An entry with a null date compares equal to every other entry.
                if (weight1.getDate() != null && weight2.getDate() != null) {
                    return weight1.getDate().compareTo(weight2.getDate());
                } else {
                    return 0;
                }
            }
        });

        cursor.close();

        return output;
    }
    //Opens the database for reading and writing
    public void openDatabase() throws SQLException {
        String myPath = app.getDatabasePath(DB_NAME).getPath();
        // open the database
        if (database != null && database.isOpen()) {
            //ignore
        } else {
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }
    //Finds the highest recorded weights in the 31 days up to the given date
    public ExerciseMetrics getWeightStats(String date, Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);

        Date currentTime = null;
        try {
            currentTime = format1.parse(date);
            calendar.setTime(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        double latest = 0;
        double weeklyMax = 0;
        double monthlyMax = 0;
        double quarterlyMax = 0;

        // Day i is i days before the given date; the calendar steps back one day on every pass
        // after the first. If the given date does not parse, currentTime stays null and formatting
        // it throws.
        for (int i = 0; i < 31; i++) {
            if (i != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                try {
                    currentTime = format1.parse(format1.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String currentDate = format1.format(currentTime);
            double currentValue;
            // getWeightForDate returns "0" when no row matches, and a zero weight is skipped
            // below. Each call scans the whole Weight table.
            if (getWeightForDate(currentDate) == null) {
                currentValue = 0;
            } else {
                currentValue = Double.parseDouble(
                        AppUtils.normalizeDecimal(getWeightForDate(currentDate))
                );
            }

            // Days 0 to 6 are handled here. A new highest nonzero weight also resets monthlyMax and
            // quarterlyMax to it, so neither starts below the weekly figure. For example, 70 on
            // day 2 and 72 on day 10 give weekly 70, monthly 72, quarterly 72 and latest 72.
            if (i < 7) {
                if ((weeklyMax == 0 && currentValue != 0) ||
                        (currentValue > weeklyMax && currentValue != 0)) {
                    weeklyMax = currentValue;
                    monthlyMax = weeklyMax;
                    quarterlyMax = monthlyMax;
                }
            } else if (i >= 7 && i <= 30) {
                // Over days 7 to 30, only a larger nonzero weight raises monthlyMax, and
                // quarterlyMax follows it. Both therefore end as the highest weight across all
                // 31 days.
                if ((monthlyMax == 0 && currentValue != 0) ||
                        (currentValue > monthlyMax && currentValue != 0)) {
                    monthlyMax = currentValue;
                    quarterlyMax = monthlyMax;
                }
            } else if (i > 30 && i < 90) {
                if ((quarterlyMax == 0 && currentValue != 0) ||
                        (currentValue > quarterlyMax && currentValue != 0)) {
                    quarterlyMax = currentValue;
                }
            }
            latest = quarterlyMax;
        }

        ExerciseMetrics ws = new ExerciseMetrics();
        ws.setWeekly(weeklyMax);
        ws.setMonthly(monthlyMax);
        ws.setQuarterly(quarterlyMax);
        ws.setLatest(latest);

        return ws;
    }
// This method looks up the stored date in the History table
    public String getTodayHistoryDate() {
        // Construct an SQL query to select the stored date from the History table.
        String s = "select Date from History where Date=?";
        // Execute the raw SQL query using the rawQuery method.
        Cursor c = database.rawQuery(s, new String[]{"" + app.getCurrentDate()});
        String date = null;
        if (c.moveToNext()) {
            // If the cursor has data, read the date from the result.
            date = c.getString(c.getColumnIndex("Date"));
        }
        // Close the cursor to release resources.
        c.close();
        // Return the retrieved date, or null if no data was found.
        return date;
    }

    public void updateWorkoutTime(String time, String date) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("time",time);
            database.update("History", contentValues, "Date=?", new String[]{"" + date});
        }


//This method retrieves the workout history from the database and returns a list of exercises
    public ArrayList<Exercise> getWorkoutHistory() {

        ArrayList<Exercise> output = new ArrayList<>();
        try {
            //Execute an SQL query to retrieve distinct workout start dates and times.
            Cursor cursor = database.rawQuery("Select DISTINCT workoutStartDateTime from History", null);
            while (cursor.moveToNext()) {
                String date = cursor.getString(cursor.getColumnIndex(
                        "workoutStartDateTime"));
                // A row that has no start time yet belongs to no workout.
                if (date == null) {
                    continue;
                }
                Date historyDate = null;

                try {
                    // Parse the date and time string into a Date object.
                    SimpleDateFormat format0 =
                            new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
                    historyDate = format0.parse(date);


                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy",
                        Locale.ENGLISH);
                String formattedDate = dateFormat.format(historyDate);

                    if (!formattedDate.equals("")) {
                        // Execute a secondary SQL query to retrieve exercise details for the given date.
                        String secondary_query = "SELECT * FROM History WHERE workoutStartDateTime = ?";
                        // Only the rows of this start time are fetched, so each row is added once
                        // even when a day holds several workouts.
                        Cursor cursor1 = database.rawQuery(secondary_query, new String[]{date});

                        while(cursor1.moveToNext()){
                            Exercise exercise = new Exercise();
                            exercise.setPrefix(cursor1.getString(cursor1.getColumnIndex("Date")));
                            exercise.setSuffix(cursor1.getString(cursor1.getColumnIndex("w_e_id")));
                            exercise.setCalories(cursor1.getString(cursor1.getColumnIndex("calories")));
                            output.add(exercise);
                        }
                        cursor1.close();
                }
            } catch (ParseException ignore) {                        ignore.printStackTrace();
            }
        }
        cursor.close();
        }catch (Exception e){
            // Errors are ignored; whatever was collected so far is returned.
        }
        return output;
    }
    //This method updates the user's profile information in the database.
    public void updateUserProfile(String height, String weight,
                                  String targetWeight,String gender,int age){
        // Create a ContentValues object to hold the updated profile data.
        ContentValues cv = new ContentValues();
        cv.put("Height", height);
        cv.put("Weight", weight);
        cv.put("Target_weight", targetWeight);
        cv.put("Gender",gender);
        cv.put("Age",age);
        // Update the user's profile information in the database
        database.update("User", cv, null, null);
    }
//This method retrieves reminders from the database
    public ArrayList<Exercise> getReminders() {
        if(database == null){
            try {
                openDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        ArrayList<Exercise> output = new ArrayList<>();
        Cursor cursor;
        try {
            // Execute an SQL query to retrieve reminders.
            cursor = database.rawQuery(
                    "select Time,Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday from Reminder",
                    null);
        }catch (SQLiteException e){
            return new ArrayList<>(0);
        }
        // Iterate through the query result and populate the reminders list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Exercise reminder = new Exercise();
                // The index positions follow the column order of the select above, so reordering
                // that list remaps every field.
                reminder.setTime(cursor.getString(0));
                reminder.setSunday(cursor.getString(1));
                reminder.setMonday(cursor.getString(2));
                reminder.setTuesday(cursor.getString(3));
                reminder.setIconUrl(cursor.getString(4));
                reminder.setThursday(cursor.getString(5));
                reminder.setMuscleGroup(cursor.getString(6));
                reminder.setSaturday(cursor.getString(7));

                output.add(reminder);
                cursor.moveToNext();
            }
        }

        cursor.close();

        return output;
    }
//This method ensures that the database is properly closed and closes it if necessary
    @Override
    public void close() {
        // This closes the connection opened by openDatabase as well as the helper's own. The field
        // keeps its reference afterwards; openDatabase reopens it because it checks isOpen, but
        // the null checks elsewhere do not.
        synchronized (this) {
            if (database != null) {
                database.close();
            }
            super.close();
        }
    }
    //This method retrieves the reminder ID from the database.
    public int getReminderId() {
        Cursor c = database.rawQuery("select R_id from Reminder", null);
        // Only the first row is read, and 0 is returned when the table is empty.
        int id = 0;
        if (c.moveToNext()) {
            id = c.getInt(0);
        }
        c.close();
        return id;
    }
    //This method retrieves the user ID from the database.
    public int getUserId() {
        Cursor c = database.rawQuery("select U_id from User", null);
        // Only the first row is read, and 0 is returned when User is empty, so the updates and
        // reads keyed on U_id then match only a row whose U_id is 0.
        int id = 0;
        if (c.moveToNext()) {
            id = c.getInt(0);
        }
        c.close();
        return id;
    }
    //This method updates the weight for the current day in the database.
    public void updateWeightToday(String weight) {

        //Get the current date and format it to the desired format.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(c.getTime()).getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ",
        Locale.ENGLISH);
        String currentTime = sdf.format(c.getTime());

        //Create a ContentValues object to hold the updated weight data.
        ContentValues cv = new ContentValues();
        cv.put("Weight", weight);

        //Perform an update operation for the weight entry with the corresponding date.
        long effect = database.update("Weight",
                cv, "date=?", new String[]{currentTime});
        if(effect == 0){
            cv.put("date", currentTime);
            database.insert("Weight", null, cv);
        }
    }

    public void updateCalories(String calories, String date) {
            ContentValues cv = new ContentValues();
        cv.put("calories", calories);
        // Every History row whose Date equals the given value is updated. If none matches, nothing
        // is inserted.
        database.update("History", cv, "Date=?", new String[]{"" + date});
    }

    public void updateWeight(String weight) {

        ContentValues cv = new ContentValues();
        cv.put("Weight", weight);
        // With no where clause, every User row gets this weight.
        database.update("User", cv, null, null);
    }
    //This method calculates the start of the day for a given date.
    public Date startOfDay(Date date) {
        // The default time zone decides where the day starts, so day keys built here match only
        // strings written under the same zone.
        Calendar cal = Calendar.getInstance();
        // Set the time of the calendar to that of the passed in date.
        cal.setTime(date);
        // Set the time within the day to the start of the day.
        cal.set(Calendar.HOUR_OF_DAY, 0);  // Set hour to 00.
        cal.set(Calendar.MINUTE, 0);       // Set minutes to 00.
        cal.set(Calendar.SECOND, 0);       // Set seconds to 00.
        cal.set(Calendar.MILLISECOND, 0);  // Set milliseconds to 000.

        return cal.getTime();
    }
    //This method inserts a new date entry into the history table.
    public void insertHistoryDate(String date) {
        ContentValues cv = new ContentValues();
        cv.put("Date", date);
        // Only Date is set; the workout columns are filled in later by the update methods keyed on
        // Date.
        database.insert("History", null, cv);
    }

    //The databaseExists() method is used to check if the database file already exists on the device
    public final boolean databaseExists() {
        return app.getDatabasePath(DB_NAME).exists();
    }

    public void updateWorkoutId(String workoutId, String date) {
        ContentValues cv = new ContentValues();
        cv.put("w_e_id", workoutId);
        database.update("History", cv, "Date=?", new String[]{"" + date});
    }

    // This method copies a database file from the assets directory to the target directory on the device.
    public final boolean copyDatabaseFromAssets() throws IOException {
        try {
            InputStream ins = app.getAssets()
                    .open(DB_NAME);
            // The same file that databaseExists and openDatabase use.
            String tgt = app.getDatabasePath(DB_NAME).getPath();
            OutputStream output = new FileOutputStream(tgt);

            byte[] buffer = new byte[1024];
            int length;
            // The asset is copied in 1024-byte chunks until read returns no more bytes. Any
            // failure is printed and reported as false.
            while ((length = ins.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            ins.close();

            return true;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return false;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // not in use
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Turning off write-ahead logging keeps committed data in the single WeightLose.db file
        // instead of a separate -wal file beside it.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate is empty, so a version change runs no SQL and leaves the tables as they are.
        onCreate(db);
    }

    // This method inserts a new exercise reminder into the database.
    public void insertReminder(Exercise reminder) {
        // Create a ContentValues object to hold the data to be inserted.
        ContentValues cv = new ContentValues();
        cv.put("Time", reminder.getDescription());
        cv.put("Sunday", reminder.getImageUrl());
        cv.put("Monday", reminder.getVideoUrl());
        cv.put("Tuesday", reminder.getThumbnailUrl());
        cv.put("Wednesday", reminder.getIconUrl());
        cv.put("Thursday", reminder.getEquipment());
        cv.put("Friday", reminder.getMuscleGroup());
        cv.put("Saturday", reminder.getSubtitle());
        // Insert the data into the REMINDER table
        database.insert("Reminder", null, cv);
    }
    //This method inserts a new user profile into the database.
    public void insertUser(String height, String weight,
                           String targetWeight,String gender,int age) {
        // Create a ContentValues object to hold the data to be inserted
        ContentValues cv = new ContentValues();
        cv.put("Height", height);
        cv.put("Weight", weight);
        cv.put("Target_weight", targetWeight);
        cv.put("Gender",gender);
        cv.put("Age",age);

        // Insert the data into the USER table
        database.insert("User", null, cv);
    }

    //This method prepares the database, copying it from assets if it doesn't exist yet
    public final void prepareDatabase() throws IOException {
        // When the file is missing, a readable database is opened and closed first. This creates
        // the databases directory and an empty file, so the FileOutputStream in
        // copyDatabaseFromAssets has a directory to write into, and no open connection holds the
        // file that the asset copy then overwrites.
        if (!databaseExists()) {
            getReadableDatabase();
            close();

            // copy prepopulate data; a failed copy's empty or cut-short file is removed, so the
            // next start copies again.
            try {
                if (!copyDatabaseFromAssets()) {
                    app.deleteDatabase(DB_NAME);
                }
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    //This method sums the calories of the workout history per day
    public List<HistoryEntry> getDailyCalories() {
        List<HistoryEntry> output = new ArrayList<>();

        Cursor cursor = database.rawQuery("Select * from History", null);
        HistoryEntry it = new HistoryEntry();
        String lastIteratedDate = null;
        while (cursor.moveToNext()) {

            String date = cursor.getString(cursor.getColumnIndex("workoutStartDateTime"));

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ"
                        , Locale.ENGLISH);
                Date date1 = sdf.parse(date);

                DateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(date1.getTime());
                String day = formatter.format(calendar1.getTime());

                double calories = cursor.getDouble(cursor.getColumnIndex("calories"));
                // Consecutive rows whose start times fall on the same MM-dd-yyyy day are merged
                // into one entry, which keeps the first row's full timestamp. The query has no
                // ORDER BY, so rows are merged only when they come back next to each other.
                if (cursor.getPosition() == 0) {
                    it = new HistoryEntry();
                    it.setDate(date1);
                    it.setDateText(date);
                    it.setValue(calories);
                    output.add(it);
                    lastIteratedDate = day;
                } else {
                    if (lastIteratedDate.equals(day)) {
                        it.setValue((it.getValue() + calories));
                        output.set((output.size() - 1), it);
                    } else {
                        it = new HistoryEntry();
                        it.setDateText(date);
                        it.setDate(date1);
                        it.setValue(calories);
                        output.add(it);
                        lastIteratedDate = day;
                    }
                }

            } catch (ParseException ignore) {
                ignore.printStackTrace();
            }
        }
        cursor.close();

        Collections.sort(output, new Comparator<HistoryEntry>() {
            public int compare(HistoryEntry weight1, HistoryEntry weight2) {
                if (weight1.getDate()!= null && weight2.getDate() != null) {
                    return weight1.getDate().compareTo(weight2.getDate());
                } else {
                    return 0;
                }
            }
        });

        return output;
    }


    // This method ensures that a weight record for today's date exists in the database.
    public void ensureTodayRecord() {
        try {
            // This connection is the helper's own and replaces whatever the field held before.
            database = getWritableDatabase();
            String historyDate = getTodayHistoryDate(); // Get the stored date's entry from the History table.
            String todayDate = app.getCurrentDate(); // Get the date stored in the app.

            // The first time this runs, app.getCurrentDate() is seeded with today's midnight string.
            if(todayDate == null){
                // If no date is stored yet, store the start of today.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(startOfDay(c.getTime()).getTime());
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
                todayDate = sdf.format(c.getTime());
                app.setCurrentDate(todayDate);
            }

            // Get today's date and format it in a specific format.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startOfDay(c.getTime()).getTime());
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
            final String currentTime = sdf.format(c.getTime());

            // If History has no row whose Date equals the stored value and Weight has no row for
            // today yet, a Weight row holding only today's date is inserted; the update below
            // fills in its Weight.
            if(historyDate == null && DatabaseUtils.queryNumEntries(database, "Weight", "date=?", new String[]{currentTime}) == 0){
                // Add a weight row for today.
                ContentValues cv = new ContentValues();
                cv.put("date",currentTime);
                database.insert("Weight", null, cv);
            }

            String weight = null;
            String query = "SELECT Weight FROM Weight where date=?"; // Query to get the weight for today.
            // When the row above was just inserted, Weight reads as null, so the default branch
            // fills it in: "77" when no pound value is saved, otherwise the kilogram preference.
            Cursor c1 = database.rawQuery(query, new String[]{currentTime});
            if (c1.moveToFirst()) {
                weight = c1.getString(0); // Get the weight from the cursor.
            }

            ContentValues cv = new ContentValues();

            if(weight == null){
                if(prefs.getWeightLbs().equals("")){
                    cv.put("Weight","77"); // Set a default weight if none is found.
                    cv.put("date", currentTime);
                }else{
                    cv.put("Weight",prefs.getWeightKg()); // Use the weight from preferences.
                    cv.put("date", currentTime);
                }
            }else {
                cv.put("Weight", weight); // Use the weight from the database.
                cv.put("date", currentTime);
            }

            c1.getCount();
            // An existing row for today is updated; otherwise a new row is inserted. Rows of
            // earlier days stay as they are. Any exception in this method ends it silently.
            if(c1.getCount() > 0){
                // If there's already a record for today, update it with the new data.
                database.update("Weight", cv, "date=?", new String[]{currentTime});
            }else{
                // If there's no record for today, insert a new record.
                database.insert("Weight", null, cv);
            }
            c1.close(); // Close the cursor to release resources.
        } catch (Exception e){
             // Errors are ignored.
        }
    }

    // This method returns an array representing the statistics for a specific day.
    public double[] getDayStats(String date) {
        Date historyDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
            historyDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Date formatter to extract date-only string from historyDate
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        // If the given date does not parse, historyDate is null and formatting it throws.
        String formattedDate = dateFormat.format(historyDate);

        // Prepare the return array
        double ret[] = new double[3];
        double calories = 0.0;
        int totalSeconds = 0;

        List<Integer> exercisesPerformedCount = new ArrayList<>();

        Cursor cursor = database.rawQuery("Select DISTINCT workoutStartDateTime from History",null);

        while(cursor.moveToNext()){
            // A row that has no start time yet belongs to no workout.
            if (cursor.isNull(cursor.getColumnIndex("workoutStartDateTime"))) {
                continue;
            }
            String workoutDate = cursor.getString(cursor.getColumnIndex("workoutStartDateTime")).split("$")[0];
            String secondary_query = "SELECT * FROM History WHERE workoutStartDateTime = ?";
            Cursor secondaryCursor = database.rawQuery(secondary_query, new String[]{workoutDate});


            while(secondaryCursor.moveToNext()){
                String workoutDatePerExercise = secondaryCursor.getString(secondaryCursor.getColumnIndex("workoutStartDateTime"));
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
                try {
                    Date exerciseStartDate = sdf.parse(workoutDatePerExercise);


                    // Format the date fetched from the database
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                            "MMMM dd, yyyy", Locale.ENGLISH);
                    String formattedDate1 = dateFormat1.format(exerciseStartDate);

                    // Check if the history date matches the given date
                    if (formattedDate1.equals(formattedDate)) {
                        double caloriesPerExercise = secondaryCursor.getDouble(
                                secondaryCursor.getColumnIndex("calories"));
                        int timePerExercise = secondaryCursor.getInt(
                                secondaryCursor.getColumnIndex("time"));
                        calories += caloriesPerExercise;
                        totalSeconds += timePerExercise;
                        exercisesPerformedCount.add(secondaryCursor.
                                getInt(secondaryCursor.getColumnIndex("w_e_id")));
                    }
                } catch (ParseException ignore) {
                    ignore.printStackTrace();
                }
            }
            secondaryCursor.close();
        }

        // Total seconds spent in minutes
        int seconds = totalSeconds % 86400; // seconds in the current day
        int minutes = (int) Math.ceil(seconds / 60f);

        // Calories burned
        ret[0] = calories;

        // Minutes spent
        ret[1] = minutes;

        // Exercises performed
        ret[2] = exercisesPerformedCount.size();

        return ret;
    }

    public String getHeight() {
        int id = getUserId();


        String query = "select Height from User where U_id='" + id + "'";
        Cursor cursor = database.rawQuery(query,null);
        String height = null;
        if(cursor.moveToNext()){
            height = cursor.getString(cursor.getColumnIndex("Height"));
        }
        cursor.close();
        return height;
    }
}
