-- Builds src/main/assets/WeightLose.db, the user's own records that WeightDatabaseHelper copies
-- on first start: every table starts empty. Dates are "MMMM dd, yyyy $ hh:mm:ss a ZZZ" (English).
-- Rebuild: rm -f src/main/assets/WeightLose.db && sqlite3 src/main/assets/WeightLose.db < db/WeightLose.sql
PRAGMA user_version = 1;

-- The weekly reminder: Time is epoch milliseconds as text, each day column holds its upper-case
-- day name when chosen, else "N".
CREATE TABLE Reminder (R_id INTEGER PRIMARY KEY, Time TEXT, Sunday TEXT, Monday TEXT, Tuesday TEXT,
  Wednesday TEXT, Thursday TEXT, Friday TEXT, Saturday TEXT);

-- The profile: height in cm, weights in kg, as text.
CREATE TABLE User (U_id INTEGER PRIMARY KEY, Height TEXT, Weight TEXT, Target_weight TEXT,
  Gender TEXT, Age INTEGER);

-- One row per exercise done: Date is the row's own key, workoutStartDateTime groups the rows of
-- one workout; time in seconds, w_e_id the Workout_Exercise row of WorkoutDb.db.
CREATE TABLE History (Date TEXT, workoutStartDateTime TEXT, workout_name TEXT, calories REAL,
  time INTEGER, w_e_id INTEGER);

-- Body weight in kg per day (date at midnight).
CREATE TABLE Weight (date TEXT, Weight TEXT);
