-- Builds src/main/assets/WorkoutDb.db, the workout catalogue that WorkoutDbHelper copies on first
-- start. WorkoutDbHelper reads Workout, Workout_Exercise and Basic_Exercise with "select *" by
-- column position, so the column order below is part of the contract.
-- Rebuild: rm -f src/main/assets/WorkoutDb.db && sqlite3 src/main/assets/WorkoutDb.db < db/WorkoutDb.sql
PRAGMA user_version = 3;

-- Daily plan rows: c_id = 0 and type = ''; p_id 144 is the first day (current at start,
-- Completed = 1) and 161 the last. Plan rows: c_id = 1 plus one c_id_N flag per plan that lists
-- them (c_id = All, c_id_2 Hot, _3 7 Minute, _4 Beginner, _5 Fat Loss, _6 Butt, _7 Abs,
-- _8 Stretch, _9 High Intensity, _10 Legs & Arms, _11 No Jumping). Custom workouts get c_id = 2
-- and p_id from 1000 up.
CREATE TABLE Workout (
  p_id INTEGER PRIMARY KEY, p_name TEXT, c_id INTEGER DEFAULT 0, Completed INTEGER DEFAULT 0,
  level TEXT, total_time INTEGER DEFAULT 0, isUserFollowing INTEGER DEFAULT 0,
  c_id_2 INTEGER DEFAULT 0, c_id_3 INTEGER DEFAULT 0, c_id_4 INTEGER DEFAULT 0,
  c_id_5 INTEGER DEFAULT 0, c_id_6 INTEGER DEFAULT 0, c_id_7 INTEGER DEFAULT 0,
  pic_phone TEXT DEFAULT '', calories NUMERIC DEFAULT 0, c_id_8 INTEGER DEFAULT 0,
  brief TEXT DEFAULT '', type TEXT DEFAULT '', c_id_9 INTEGER DEFAULT 0,
  c_id_10 INTEGER DEFAULT 0, c_id_11 INTEGER DEFAULT 0,
  extra_21 INTEGER DEFAULT 0, extra_22 INTEGER DEFAULT 0, extra_23 INTEGER DEFAULT 0,
  extra_24 INTEGER DEFAULT 0, extra_25 INTEGER DEFAULT 0, extra_26 INTEGER DEFAULT 0,
  extra_27 INTEGER DEFAULT 0);

-- The exercise catalogue; b_e_id is the "id" of assets/exerciseData.json.
CREATE TABLE Basic_Exercise (
  b_e_id INTEGER PRIMARY KEY, exercise_id INTEGER, name TEXT,
  description__001 TEXT, description__002 TEXT, description__003 TEXT, description__004 TEXT,
  description__005 TEXT, video_link TEXT, gif_name TEXT, thumbNil_name TEXT, calorie REAL,
  body_part TEXT, record_detail TEXT, custom TEXT);

-- One row per exercise of a workout (workout_id = Workout.p_id), in play order. type is 'Daily'
-- for the daily plan, 'Normal' for plan workouts, 'Custom' for the user's own. resumeFrom = 1
-- marks a step done in an unfinished run.
CREATE TABLE Workout_Exercise (
  w_e_id INTEGER PRIMARY KEY, b_e_id INTEGER, time INTEGER, get_ready_time INTEGER,
  switch_side TEXT, workout_id INTEGER, name TEXT,
  description__001 TEXT, description__002 TEXT, description__003 TEXT, description__004 TEXT,
  description__005 TEXT, video_link TEXT, gif_name TEXT, thumbNil_name TEXT, calorie REAL,
  body_part TEXT, record_detail TEXT, custom TEXT, complete INTEGER DEFAULT 0,
  e_day INTEGER DEFAULT 0, resumeFrom INTEGER DEFAULT 0, category_id INTEGER DEFAULT 0,
  type TEXT, cover_name TEXT, locked_text TEXT, order_index INTEGER DEFAULT 0);

INSERT INTO Basic_Exercise VALUES
 (1, 1, 'JUMPING JACKS', 'Stand with your feet together and arms at your sides.', 'Jump, spreading your feet and raising your arms over your head.', 'Jump back to the start and repeat.', '', '', '', 'exercise/full_body.gif', 'exercise/full_body.gif', 5.0, 'Full Body', '', 'FALSE'),
 (2, 2, 'PUSH-UPS', 'Lie face down with your hands under your shoulders.', 'Push your body up until your arms are straight.', 'Lower your chest to the floor and repeat.', '', '', '', 'exercise/arm.gif', 'exercise/arm.gif', 4.0, 'Arm', '', 'FALSE'),
 (3, 3, 'CRUNCHES', 'Lie on your back with your knees bent.', 'Lift your shoulders off the floor using your abs.', 'Lower slowly and repeat.', '', '', '', 'exercise/abs.gif', 'exercise/abs.gif', 3.0, 'Abs', '', 'FALSE'),
 (4, 4, 'SQUATS', 'Stand with your feet shoulder-width apart.', 'Bend your knees and push your hips back.', 'Stand up again and repeat.', '', '', '', 'exercise/leg.gif', 'exercise/leg.gif', 4.5, 'Leg', '', 'FALSE'),
 (5, 5, 'GLUTE BRIDGE', 'Lie on your back with your knees bent.', 'Lift your hips until your body is straight from knees to shoulders.', 'Lower your hips and repeat.', '', '', '', 'exercise/butt.gif', 'exercise/butt.gif', 3.5, 'Butt', '', 'FALSE'),
 (6, 6, 'PLANK', 'Rest on your forearms and toes.', 'Keep your body in a straight line and hold.', '', '', '', '', 'exercise/abs.gif', 'exercise/abs.gif', 3.0, 'Abs', '', 'FALSE'),
 (7, 7, 'TRICEP DIPS', 'Sit on the edge of a chair, hands beside your hips.', 'Slide forward and lower your body by bending your elbows.', 'Push back up and repeat.', '', '', '', 'exercise/arm.gif', 'exercise/arm.gif', 3.5, 'Arm', '', 'FALSE'),
 (8, 8, 'LUNGES', 'Stand upright with your feet together.', 'Step forward with one leg and lower your hips.', 'Push back to the start; switch sides halfway.', '', '', '', 'exercise/leg.gif', 'exercise/leg.gif', 4.0, 'Leg', '', 'FALSE'),
 (9, 9, 'ARM CIRCLES', 'Stand with your arms stretched out to the sides.', 'Draw small circles with your arms.', '', '', '', '', 'exercise/arm.gif', 'exercise/arm.gif', 2.5, 'Arm', '', 'FALSE'),
 (10, 10, 'MOUNTAIN CLIMBER', 'Start in a push-up position.', 'Bring one knee towards your chest, then switch legs quickly.', '', '', '', '', 'exercise/full_body.gif', 'exercise/full_body.gif', 5.5, 'Full Body', '', 'FALSE');

-- Recommended workouts (assets/recommendWorkoutData.json names each by p_id and p_name), the
-- complete-body workout 31 that the home tab opens, all in plan lists through their flags.
INSERT INTO Workout (p_id, p_name, c_id, level, total_time, calories, brief, type,
                     c_id_2, c_id_3, c_id_4, c_id_5, c_id_6, c_id_7, c_id_8, c_id_9, c_id_10, c_id_11) VALUES
 (1,  'ARM BEGINNER',           1, 'Beginner',     5, 40, 'Tone your arms with easy moves.',    'Normal', 0,0,1,0,0,0,1,0,0,0),
 (2,  'ARM INTERMEDIATE',       1, 'Intermediate', 8, 60, 'Build arm strength.',                'Normal', 0,0,0,0,0,0,0,0,1,0),
 (3,  'ARM ADVANCED',           1, 'Advanced',    10, 80, 'Push your arms to the limit.',       'Normal', 1,0,0,0,0,0,0,0,0,0),
 (4,  'ABS BEGINNER',           1, 'Beginner',     5, 35, 'A first step to a firm core.',       'Normal', 0,0,1,0,0,1,0,0,0,1),
 (5,  'ABS INTERMEDIATE',       1, 'Intermediate', 8, 55, 'Work every part of your abs.',       'Normal', 0,0,0,0,0,1,0,0,0,0),
 (6,  'ABS ADVANCED',           1, 'Advanced',    10, 75, 'A hard core session.',               'Normal', 0,0,0,0,0,1,0,0,0,0),
 (7,  'BUTT BEGINNER',          1, 'Beginner',     5, 40, 'Shape your glutes gently.',          'Normal', 0,0,1,0,1,0,0,0,0,1),
 (8,  'BUTT INTERMEDIATE',      1, 'Intermediate', 8, 60, 'Lift and firm your butt.',           'Normal', 0,0,0,0,1,0,0,0,0,0),
 (9,  'BUTT ADVANCED',          1, 'Advanced',    10, 80, 'Strong glutes, hard work.',          'Normal', 0,0,0,0,1,0,0,0,0,0),
 (10, 'LEG BEGINNER',           1, 'Beginner',     5, 45, 'Easy moves for stronger legs.',      'Normal', 0,0,1,0,0,0,1,0,1,0),
 (11, 'LEG INTERMEDIATE',       1, 'Intermediate', 8, 65, 'Train your legs and hips.',          'Normal', 0,0,0,0,0,0,0,0,1,0),
 (12, 'LEG ADVANCED',           1, 'Advanced',    10, 85, 'Power legs.',                        'Normal', 0,0,0,0,0,0,0,1,0,0),
 (13, 'FULL BODY BEGINNER',     1, 'Beginner',     7, 50, 'Move your whole body.',              'Normal', 0,1,1,0,0,0,0,0,0,0),
 (14, 'FULL BODY INTERMEDIATE', 1, 'Intermediate', 9, 70, 'Burn fat all over.',                 'Normal', 0,0,0,1,0,0,0,0,0,0),
 (15, 'FULL BODY ADVANCED',     1, 'Advanced',    12, 95, 'High intensity for the whole body.', 'Normal', 1,0,0,0,0,0,0,1,0,0),
 (31, 'COMPLETE BODY',          1, 'Intermediate', 9, 75, 'Every part of your body in one go.', 'Normal', 0,1,0,1,0,0,0,0,0,0);

-- The daily plan: days 1..18 as p_id 144..161.
WITH RECURSIVE d(n) AS (SELECT 144 UNION ALL SELECT n + 1 FROM d WHERE n < 161)
INSERT INTO Workout (p_id, p_name, c_id, Completed, level, total_time, calories, brief, type, pic_phone)
SELECT n, 'DAY ' || (n - 143), 0, n = 144,
       CASE WHEN n < 150 THEN 'Beginner' WHEN n < 156 THEN 'Intermediate' ELSE 'Advanced' END,
       5 + (n - 144) / 3, 40 + (n - 144) * 3, 'Day ' || (n - 143) || ' of your plan.', '', ''
FROM d;

-- Which catalogue exercises each built-in workout plays: three per workout.
CREATE TEMP TABLE part_ex (part TEXT, seq INTEGER, b_e_id INTEGER);
INSERT INTO part_ex VALUES ('ARM',1,9),('ARM',2,2),('ARM',3,7), ('ABS',1,3),('ABS',2,6),('ABS',3,10),
 ('BUTT',1,5),('BUTT',2,4),('BUTT',3,8), ('LEG',1,4),('LEG',2,8),('LEG',3,1),
 ('FULL BODY',1,1),('FULL BODY',2,2),('FULL BODY',3,10), ('COMPLETE BODY',1,1),('COMPLETE BODY',2,4),('COMPLETE BODY',3,3);
CREATE TEMP TABLE plan (workout_id INTEGER, seq INTEGER, b_e_id INTEGER, time INTEGER, type TEXT);
INSERT INTO plan SELECT w.p_id, e.seq, e.b_e_id,
       CASE w.level WHEN 'Beginner' THEN 20 WHEN 'Intermediate' THEN 30 ELSE 40 END, 'Normal'
FROM Workout w JOIN part_ex e ON w.p_name = e.part OR w.p_name LIKE e.part || ' %'
WHERE w.c_id = 1 AND NOT (e.part = 'FULL BODY' AND w.p_name = 'COMPLETE BODY');
INSERT INTO plan SELECT w.p_id, k.seq, ((w.p_id - 144) * 3 + k.seq - 1) % 10 + 1, 30, 'Daily'
FROM Workout w, (SELECT 1 AS seq UNION ALL SELECT 2 UNION ALL SELECT 3) k WHERE w.c_id = 0;

INSERT INTO Workout_Exercise (b_e_id, time, get_ready_time, switch_side, workout_id, name,
  description__001, description__002, description__003, description__004, description__005,
  video_link, gif_name, thumbNil_name, calorie, body_part, record_detail, custom,
  complete, e_day, resumeFrom, type)
SELECT b.b_e_id, p.time, 10, CASE b.b_e_id WHEN 8 THEN 'TRUE' ELSE 'FALSE' END, p.workout_id, b.name,
  b.description__001, b.description__002, b.description__003, b.description__004, b.description__005,
  b.video_link, b.gif_name, b.thumbNil_name, b.calorie, b.body_part, b.record_detail, 'FALSE',
  0, 1, 0, p.type
FROM plan p JOIN Basic_Exercise b ON b.b_e_id = p.b_e_id ORDER BY p.workout_id, p.seq;
