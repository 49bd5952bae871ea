/*
 * Runs a timed workout: a 7-second start countdown overlay plays while loadWorkout waits on a 7000
 * ms post, then loadWorkout reads the exercise list from intent extras and resume data from the
 * database. From there advanceStep and startExerciseStep alternate through shared fields:
 * advanceStep moves currentIndex and stepIndex forward, shows the exercise and starts the
 * exerciseTimer lead-in, whose finish posts startExerciseStep; that method's stepTimer times the
 * exercise, records it through both database helpers and calls advanceStep again. BREAK entries
 * and the end of each circuit round show a rest dialog driven by restTimer instead. Buttons,
 * dialogs, back and lifecycle callbacks pause, resume or cancel these timers and the two
 * TextToSpeech engines, and listener classes in another package reach the private handlers through
 * static invoke helpers.
 */
package com.rennerel.exercise_app.activites;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;
import com.suke.widget.SwitchButton;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.heightweight.AppUtils;
import util.BouncyInterpolator;
import app.heightweight.CountdownTimer;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import listeners.StartExerciseResumeClickListener;
import listeners.StartExerciseExitClickListener;
import listeners.StartExercisePauseClickListener;
import listeners.StartExerciseVolumeClickListener;
import listeners.StartExercisePreviousClickListener;
import listeners.StartExerciseInfoClickListener;
import listeners.StartExerciseSkipRestDialogClickListener;
import listeners.StartExerciseCloseVolumeDialogClickListener;
import listeners.StartExerciseExitDialogInterfaceListener;
import listeners.StartExerciseSpeakStartRunnable;
import listeners.StartExerciseBindSkipRestRunnable;
import listeners.StartExerciseVoiceGuidanceSwitchListener;
import listeners.StartExerciseHalfwaySwitchListener;
import listeners.StartExerciseCountdownSwitchListener;

public class StartExercise extends AppCompatActivity {

    /**
     * True only while onNextClick runs advanceStep, which then picks the 7-second lead-in instead
     * of 10 seconds.
     */
    public boolean isNextClicked = false;
    /**
     * True until loadWorkout's first advanceStep has built its lead-in timer, so the first
     * exercise also gets 7 seconds.
     */
    public boolean isFirstStep = true;

    public PreferenceStore prefs;
    public App app;

    public int totalSteps;               // Total number of steps over all circuit rounds

    public Dialog pauseDialog;           // Dialog shown when user pauses workout
    public Dialog volumeDialog;          // Dialog shown when user adjusts volume/settings

    public SegmentedProgressBar progressBar;  // Custom segmented progress bar showing workout progress

    public ImageView infoButton,previousButton,pauseButton,nextButton,volumeButton;
    /**
     * Both engines are set to US English once ready; tts speaks the switch-side and Start cues,
     * ttsUs all other cues. onPause shuts both down and onResume builds them again.
     */
    public TextToSpeech tts, ttsUs;

    /**
     * getScore() of the exercise being timed, used as the exercise id in the database writes when
     * its step finishes.
     */
    public int currentExerciseId;
    /**
     * Exercises in one round; currentIndex reaching this value marks the end of a round in
     * advanceStep.
     */
    public int exerciseCount;

    /**
     * getSets() of the step being timed, in seconds.
     */
    public int exerciseDuration;

    /**
     * Read in advanceStep from getSound() (a path under the assets folder), getSource() and
     * getLabel(); a label of "TRUE" enables the switch-side cue.
     */
    public String currentGifPath,currentExerciseName,currentExerciseLink;
    /**
     * Reloaded from getExerciseCompletion on every advanceStep; 0 or a positive value picks the
     * branch used to write the finished step in stepTimer.onFinish.
     */
    public int currentRowId;
    /**
     * Index into exercises within the current round. It starts at -1 because advanceStep
     * increments before use, and it goes back to -1 for each new round.
     */
    public int currentIndex = -1;
    /**
     * Step position over all rounds, shown as step stepIndex + 1 of totalSteps. Unlike
     * currentIndex it is not restarted between rounds, and the rest between two rounds takes up
     * one value of it.
     */
    public int stepIndex;

    /**
     * From the "isnormal" extra; true picks the Normal database calls, false the Daily ones.
     */
    public boolean isNormal = true ;

    public TextView exerciseNumberView;     // Shows current step number (e.g., "Step 2 of 5")
    public TextView exerciseNameView;       // Displays the name of the current exercise
    public TextView timerView;              // Displays the countdown timer for the current exercise
    public TextView nextUpView; // "Next up" label
    public TextView nextExerciseNameView;   // Shows name of the next upcoming exercise

    public ImageView gifView;              // Displays exercise GIF animation
    public LinearLayout gifLayout;          // Layout container for the GIF view


    /**
     * All three toggles use 0 for on. voiceGuidanceToggle 1 makes every stepTimer tick call
     * stopAllAudioAndTimers; speakHalfwayToggle gates the rest, countdown-number, switch-side,
     * name and Start cues; countdownToggle gates only "Halfway there!!!". When a cue is off, a
     * single space is spoken instead, which still flushes the speech queue.
     */
    public int voiceGuidanceToggle = 0;
    public int speakHalfwayToggle = 0;
    public int countdownToggle = 0;
    /**
     * Next value StartCountdownTimer shows: 5 down to 1, then the go text, then back to 5.
     */
    public int countdownStart = 5;

    /**
     * Rest seconds between rounds and at BREAK entries. init sets it from the "seconds" preference
     * with a floor of 10; each rest dialog re-reads that preference, falls back to 30 when it is
     * 0, and then increments it by one.
     */
    public int restDuration;
    public int resumeIndex = 0;
    /**
     * Number of rounds from the "circuit" preference; circuitRound counts from 1 up to it.
     */
    public int circuitCount;
    public int circuitRound = 1;
    public ArrayList<Exercise> exerciseDetails;        // Details of the exercise shown on the info screen
    public WeightDatabaseHelper workoutDao;
    public WorkoutDbHelper exerciseDao;
    public int workoutId;
    public String workoutName;
    public String sessionDate;
    public String sessionDateUs;
    public String workoutKey;

    /**
     * exerciseTimer is the lead-in before an exercise, stepTimer times the exercise itself, and
     * restTimer runs a rest dialog. The first two are set to null to force a fresh timer with new
     * durations.
     */
    public CountdownTimer exerciseTimer;
    public CountdownTimer stepTimer;
    public CountdownTimer restTimer;


    /**
     * Whole seconds left, written by whichever timer ticked last.
     */
    public int secondsLeft;
    /**
     * Holds the banner load started by StartCountdownTimer; disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Count-up value that countDownTimer writes into timerView.
     */
    public int speakCounter = 0;

    public FrameLayout bannerContainer;


    public ArrayList<Exercise> exercises;
    /**
     * Per-exercise states from getSegmentStates for the "p_iidd" workout. In a one-round workout,
     * a 1 at a nonzero index makes advanceStep skip that exercise.
     */
    public ArrayList<Integer> segmentStates = new ArrayList<>();
    /**
     * exerciseDuration - 1 for each finished step; passed as the "total_time" extra.
     */
    public ArrayList<Integer> completedTimes = new ArrayList<>();
    public ArrayList<String> exerciseIdStrings = new ArrayList<>();
    public ArrayList<String> caloriesList = new ArrayList<>();
    public ArrayList<String> exerciseIdsCompleted = new ArrayList<>();
    /**
     * Loaded by loadExerciseIds, then the id of each finished step is appended; sent as the
     * "w_e_id" extra.
     */
    public ArrayList<Integer> workoutExerciseIds = new ArrayList<>();
    public HashMap<String, String> idMap = new HashMap<>();

    public CountdownTimer startCountdownTimer;
    /**
     * Segments in the progress bar; always set to the same value as totalSteps.
     */
    public int segmentCount;
    public MediaPlayer tickPlayer;
    public SoundPool soundPool;
    public int soundId;
    public Handler tickHandler;
    public Handler restHandler;
    /**
     * runHandler delays startExerciseStep after a lead-in; timeoutHandler delays loadWorkout after
     * onCreate.
     */
    public Handler runHandler, timeoutHandler;
    public Runnable nextStepRunnable, timeoutRunnable;

    public View begLayout;
    public ConstraintLayout mainLayout;

    /**
     * Platform CountDownTimer for the count-up, with 50 ms ticks. It is kept in a field so
     * stopAllAudioAndTimers can cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Pause sets these to false, and resume runs only while they are false and then sets them to
     * true. A second resume with no pause in between therefore does nothing. onResumeClick depends
     * on this: it resumes and then calls onResume, which resumes again.
     */
    public boolean exerciseTimerPaused = false;
    public boolean stepTimerPaused = false;

    public Runnable delayRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_exercise);

        // Keep screen on during workout
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Initialize application, database, preferences, and UI components
        init();

        // Initialize both Text-to-Speech engines
        initTts();

        initTtsUs();

        // Save the session start time
        initSessionDate();

        // Load the exercise ids of this workout
        loadExerciseIds();
        

        // The tick sound pool and the timer text size, scaled to the screen height, are set up
        // before any timer can show time.
        initSoundPool();
        updateTimerTextSize();

        // Show countdown overlay before workout starts
        showStartCountdown();

        // Load the workout once the start countdown is over
        scheduleInitialPrompt();


    }

    /**
     * Must run first: every later method reads the app, both database helpers, prefs and the views
     * set here. A SQLException from either open is printed and setup goes on.
     */
    public final void init() {

        app = (App) getApplicationContext();

        workoutDao =  WeightDatabaseHelper.getInstance(App.getInstance());
        exerciseDao = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            workoutDao.openDatabase();
            exerciseDao.openDatabase();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        prefs = new PreferenceStore(this);
        // Set to 1 while this screen is active; onStop, onDestroy and a confirmed exit set it back
        // to 0.
        prefs.setIntPreference("check_if_its_firsttime_orNot",1);


        circuitCount = prefs.getIntOrOne("circuit");
        restDuration = prefs.getIntOrOne("seconds");
        // Rest is at least 10 seconds here, e.g. a stored 5 becomes 10. The rest dialogs re-read
        // the preference and do not apply this floor.
        if(restDuration < 10){
            restDuration = 10;
        }

        // Requires the launching intent to carry extras, since getExtras() is used directly
        // outside any try.
        isNormal = (getIntent().getExtras().getBoolean("isnormal", true));
        // Workout key as a string; parsed as an int in loadExerciseIds and when a Normal workout
        // completes.
        workoutKey = getIntent().getExtras().getString("p_id");
        // AppUtils.initMobileAds runs only after MobileAds reports that initialization has
        // completed.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AppUtils.initMobileAds();
            }
        });

        exerciseNumberView = findViewById(R.id.exerciseNumber);
        exerciseNameView = findViewById(R.id.tv_exerciseName);
        timerView = findViewById(R.id.timer);
        nextUpView = findViewById(R.id.nextUp);
        nextExerciseNameView = findViewById(R.id.tv_nextExerciseName);
        volumeButton = findViewById(R.id.volume);
        infoButton = findViewById(R.id.info);
        previousButton = findViewById(R.id.previousExercise);
        pauseButton = findViewById(R.id.pause);
        nextButton = findViewById(R.id.nextExercise);
        gifView = findViewById(R.id.gifExercise);
        progressBar = findViewById(R.id.segmented_progressbar);
        gifLayout = findViewById(R.id.layoutGif);
        mainLayout = findViewById(R.id.layoutMain);
        begLayout = findViewById(R.id.beg_lay);
        bannerContainer = findViewById(R.id.bottom_banner);

        // Any failure loading the four button drawables is ignored.
        try {
            volumeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vol2, null));
            previousButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_previous, null));
            pauseButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause, null));
            nextButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_next, null));

        } catch (Exception e) {

        }
    }


    /**
     * Posting to timerView delays the work until the view is attached, so the decor view has a
     * display. The size is 7% of the real screen height in pixels, using integer math, e.g. 2400
     * px gives 168 px.
     */
    public final void updateTimerTextSize() {
        try {
            timerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        DisplayMetrics d = new DisplayMetrics();
                        getWindow().getDecorView().getDisplay().getRealMetrics(d);
                        int x = d.heightPixels;
                        timerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 7 * x / 100);
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Called as each exercise step finishes, so sessionDate holds that moment with English month
     * names. It is passed to every workoutDao update made there and is also stored on the app.
     */
    public final void saveSessionDate(){
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ",
                    Locale.ENGLISH);
            sessionDate = mdformat.format(calendar.getTime());
            app.setCurrentDate(sessionDate);
        } catch (Exception e) {
        }

    }

    /**
     * Called once from onCreate. sessionDateUs keeps the session start time in the US locale and
     * is written by updateWorkoutStartDateTime.
     */
    public final void initSessionDate(){
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformatUs = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ",
                    Locale.US);
            sessionDateUs = mdformatUs.format(calendar.getTime());
        } catch (Exception ignored) {

        }

    }

    /**
     * Uses "Normal" or "Daily" according to isNormal. If workoutKey does not parse or the query
     * throws, workoutExerciseIds stays the empty list it was created as.
     */
    public final void loadExerciseIds() {
        try {
            String dayType = isNormal ? "Normal" : "Daily";
            int workoutId = Integer.parseInt(workoutKey);

            workoutExerciseIds = exerciseDao.getResumeExerciseIds(workoutId, dayType);

        } catch (Exception e) {
        }
    }

    /**
     * At most 6 streams; soundId identifies the tick sample for soundPool.stop. onPause releases
     * the pool and sets it to null, and initSoundPoolIfNeeded builds it again.
     */
    public final void initSoundPool() {
        try {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(6)
                    .setAudioAttributes(audioAttributes)
                    .build();
            soundId = soundPool.load(this, R.raw.tick, 1);
        } catch (Exception e) {
        }

    }

    /**
     * Unlike animateText there is no shrink-out: the number is set at once and fades in from 60%
     * to full size over 250 ms. setListener(null) clears any listener an earlier animateText left
     * on the same animator.
     */
    public final void animateNumber(int number, TextView textview) {
        try {
            textview.setText("" + number);
            textview.setAlpha(0f);
            textview.setScaleX(0.6f);
            textview.setScaleY(0.6f);
            textview.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(250).setListener(null);
        } catch (Exception e) {

        }
    }

    /**
     * Runs only while mainLayout is GONE; StartCountdownTimer.onFinish makes it visible, so a
     * later call does nothing. The timer is kept in startCountdownTimer, which its onFinish checks
     * before cancelling.
     */
    public final void showStartCountdown() {
        if (mainLayout.getVisibility() == View.GONE) {
            // Show the layout containing the countdown timer
            begLayout.setVisibility(View.VISIBLE);
            gifLayout.setVisibility(View.VISIBLE);

            TextView countdownTextView = begLayout.findViewById(R.id.c_timer);

            // Counts down for 7 seconds, ticking every second
            startCountdownTimer = new StartCountdownTimer(
                    this,
                    7000,
                    1000,
                    countdownTextView
            ).start();
        }
    }

    /**
     * Uses the same 7000 ms as the start countdown but runs on its own: this post starts
     * loadWorkout, not the countdown's onFinish. onExitConfirmed removes the post.
     */
    public final void scheduleInitialPrompt() {
        timeoutHandler = new Handler(Looper.myLooper());
        timeoutRunnable = this::loadWorkout;
        timeoutHandler.postDelayed(timeoutRunnable, 7000);
    }

    /**
     * Reads "workoutId", "p_name" and the serialized exercise list "aaa" from the intent, and uses
     * the "p_iidd" preference, parsed as an int, as the workout id for each database call. Any
     * failure, such as a missing list, is swallowed and leaves the screen with no step shown and
     * no button listeners.
     */
    private void loadWorkout() {
        try {
            tickPlayer = MediaPlayer.create(this, R.raw.tick);
            workoutId = getIntent().getIntExtra("workoutId", 0);
            workoutName = getIntent().getStringExtra("p_name");
            exercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("aaa");
            segmentStates = exerciseDao.getSegmentStates(Integer.parseInt(prefs.getStringValue("p_iidd")));
            segmentCount = exercises.size();
            totalSteps = exercises.size();
            exerciseCount = exercises.size();
            // Counts the rest between rounds as an extra step, e.g. 4 exercises and 3 rounds give
            // 4 * 3 + 2 = 14 steps and 14 segments; advanceStep spends one stepIndex value and one
            // segment on each such rest.
            if (circuitCount != 1) {
                // Count the steps of all circuit rounds
                totalSteps = totalSteps * circuitCount + (circuitCount - 1);
                segmentCount = segmentCount * circuitCount + (circuitCount - 1);
            }
            progressBar.setSegmentCount(segmentCount);
            if (!segmentStates.contains(0)) {
                segmentStates = exerciseDao.getSegmentStates(Integer.parseInt(prefs.getStringValue("p_iidd")));
            }
            for (int i = 0; i < segmentStates.size(); i++) {
                if (segmentStates.get(i) == 0) {
                    resumeIndex = i;
                    break;
                }
            }
            int savedIndex = exerciseDao.getResumeIndex(Integer.parseInt(prefs.getStringValue("p_iidd")));
            resumeIndex = savedIndex;
            // A saved index of 0 starts fresh from -1, so advanceStep lands on index 0. Otherwise
            // advanceStep moves one past the saved index, e.g. a saved 3 marks 4 segments done and
            // shows index 4 as step 5.
            if (savedIndex == 0) {
                currentIndex = -1;
                stepIndex = -1;
                advanceStep();
            } else {
                // Resume where the workout was left
                currentIndex = savedIndex;
                stepIndex = savedIndex;
                progressBar.setCompletedSegments(savedIndex + 1);
                advanceStep();
            }
            // Cleared only after the first advanceStep has built its 7-second lead-in, so later
            // lead-ins last 10 seconds unless Next is clicked.
            isFirstStep = false;
            // Button listeners are bound only here, after the first step is on screen.
            bindNextClick();
            bindPreviousClick();
            bindPauseClick();
            bindInfoClick();
            bindVolumeClick();
        } catch (Exception ignored) {

        }
    }


    /**
     * step is the currentIndex posted after a lead-in. The step runs only while it is below
     * segmentCount; getSets() gives its length in seconds and getScore() its id.
     */
    public void startExerciseStep(int step) {
        try {
            if (step < segmentCount) {
                currentExerciseName = exercises.get(step).getSource();
                exerciseDuration = exercises.get(step).getSets();
                currentExerciseId = exercises.get(step).getScore();

                if (step < segmentCount) {
                    // The next-up label is hidden on the final segment, and also when step + 1
                    // runs past the list, as at the end of a round in a circuit workout, where
                    // segmentCount exceeds the list size. The next name is shown with only its
                    // first letter upper case, e.g. "JUMPING JACKS" becomes "Jumping jacks".
                    if ((step + 1) == segmentCount) {
                        nextExerciseNameView.setText("");
                        nextUpView.setVisibility(View.GONE);
                    } else {
                        if ((step + 1) < exercises.size()) {
                            String nextExerciseName = exercises.get(step + 1).getSource().substring(0, 1).toUpperCase() + exercises.get(step + 1).getSource().substring(1).toLowerCase();
                            nextExerciseNameView.setText(nextExerciseName);
                            nextExerciseNameView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            nextUpView.setVisibility(View.VISIBLE);
                        } else {
                            nextExerciseNameView.setText("");
                            nextUpView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    nextExerciseNameView.setText("");
                    nextUpView.setVisibility(View.GONE);
                }


                // Clearing exerciseTimer makes the next advanceStep build a new lead-in. stepTimer
                // is built only when null, and advanceStep nulls it each time, so each step gets a
                // timer with its own duration.
                exerciseTimer = null;
                if (stepTimer == null) {

                    // getSets() is the step length in seconds, converted here to milliseconds.
                    stepTimer = new CountdownTimer(1000L * exerciseDuration, (1000 * 1)) {
                        @Override
                        public void onFinish() {

                            // Stops leftover speech, the count-up and any posted step start before
                            // the step is recorded.
                            stopAllAudioAndTimers();

                            if (step != segmentCount) {

                                // When off, the cue is replaced by a single space spoken with
                                // QUEUE_FLUSH, which also cuts off any speech in progress.
                                if (StartExercise.this.speakHalfwayToggle == 0) {

                                    ttsUs.speak("Take a rest", TextToSpeech.QUEUE_FLUSH, null, null);
                                } else {

                                    ttsUs.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                }
                            }

                            if (step == segmentCount) {

                                progressBar.incrementCompletedSegments();
                                int pid = Integer.parseInt(prefs.getStringValue("p_iidd"));

                                exerciseDao.resetWorkoutCompleted(Integer.parseInt((prefs.getStringValue("p_iidd"))));

                                int pid_old = Integer.parseInt(prefs.getStringValue("p_iidd") + "");
                                prefs.setStringPreference("p_iidd_old", String.valueOf(pid_old));

                                Intent intent = new Intent(StartExercise.this, CompletedWorkout.class);

                                intent.putExtra("isnormal", isNormal);
                                intent.putExtra("pid", pid);
                                intent.putExtra("total_time", completedTimes);


                                if (prefs.getIntValue("workout_complete_first_time") == 0) {
                                    intent.putExtra("workout_complete_first_time", "workout_complete_first_time");
                                    prefs.setIntPreference("workout_complete_first_time", 1);
                                }
                                startActivityForResult(intent, 12);
                                playCheer();

                            }

                            // sessionDate is refreshed first, because the history, start time,
                            // name, calories, id and time writes below all pass it to workoutDao.
                            saveSessionDate();

                            workoutDao.insertHistoryDate(sessionDate);
                            workoutDao.updateWorkoutStartDateTime(sessionDateUs, sessionDate);

                            workoutDao.updateWorkoutName(workoutName, sessionDate);

                            // Calories come from getDistanceKm() of the finished step.
                            String calories = String.valueOf(exercises.get(step).getDistanceKm());
                            caloriesList.add(calories);


                            workoutDao.updateCalories(calories, sessionDate);

                            workoutExerciseIds.add(currentExerciseId);

                            int exerciseId_int = currentExerciseId;
                            exerciseDao.getExerciseTimes(exerciseId_int);
                            exerciseIdStrings.add(String.valueOf(exerciseId_int));


                            workoutDao.updateWorkoutId(String.valueOf(exerciseId_int), sessionDate);

                            workoutDao.updateWorkoutTime(String.valueOf(exerciseDuration), sessionDate);

                            // idMap holds only the "id" key, so this appends the workout id once
                            // for each finished step.
                            idMap.put("id", String.valueOf(workoutId));
                            String workoutId = idMap.get("id");
                            exerciseIdsCompleted.add(workoutId);
                            new ArrayList<>(new HashSet<>(exerciseIdsCompleted));

                            // Records one second less than the step length, e.g. a 30-second step
                            // adds 29.
                            completedTimes.add(exerciseDuration - 1);


                            // With no completion row yet (0), row id 1 is written and currentRowId
                            // goes back to 0. With a positive value it is incremented first and
                            // kept, e.g. 2 writes row 3. Daily workouts also pass getReps().
                            if (currentRowId == 0) {
                                if (!isNormal) {
                                    currentRowId = 1;
                                    exerciseDao.markDailyExerciseResume(currentRowId, exerciseId_int, exercises.get(step).getReps());
                                    currentRowId = 0;
                                } else {

                                    currentRowId = 1;
                                    exerciseDao.setExerciseComplete(currentRowId, exerciseId_int);
                                    currentRowId = 0;
                                }

                            } else if (currentRowId >= 1) {

                                currentRowId++;

                                if (!isNormal) {
                                    exerciseDao.markDailyExerciseResume(currentRowId, exerciseId_int, exercises.get(step).getReps());

                                } else {
                                    exerciseDao.setExerciseComplete(currentRowId, exerciseId_int);
                                }

                            }

                            // Marks this exercise id as the resume point in the Normal or Daily
                            // data.
                            if (!isNormal) {
                                exerciseDao.markDailyResume(exerciseId_int);
                            } else {
                                exerciseDao.markNormalResume(exerciseId_int);
                            }


                            // Counts the finished step as one segment before moving on.
                            progressBar.incrementCompletedSegments();

                            advanceStep();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {


                            if (StartExercise.this.voiceGuidanceToggle == 1) {


                                stopAllAudioAndTimers();
                            } else {

                                initSoundPoolIfNeeded();
                            }

                            // Whole seconds left, e.g. 14,600 ms gives 14; the subtracted term is
                            // 0 for any step shorter than 1000 minutes.
                            secondsLeft = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MICROSECONDS.toMinutes(millisUntilFinished)));


                            // Uses the integer half of the step length, e.g. a 45-second step
                            // speaks at 22. Only a tick that reports exactly that second triggers
                            // the cue.
                            if (secondsLeft == exerciseDuration / 2) {
                                if (countdownToggle == 0) {
                                    ttsUs.speak("Halfway there!!!", TextToSpeech.QUEUE_FLUSH, null, null);
                                } else {
                                    ttsUs.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                }
                            }


                            // Every tick at 3 seconds or fewer speaks the number.
                            if (secondsLeft <= 3) {
                                if (StartExercise.this.speakHalfwayToggle == 0) {


                                    ttsUs.speak(secondsLeft + "", TextToSpeech.QUEUE_FLUSH, null, null);
                                } else {
                                    ttsUs.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                }
                            }


                            // Shows the remaining seconds with at least two digits and re-sets the
                            // formatted name on every tick.
                            timerView.setText(formatSeconds(millisUntilFinished));
                            String exercise_name = currentExerciseName.substring(0, 1).toUpperCase() + currentExerciseName.substring(1).toLowerCase();
                            exerciseNameView.setText(exercise_name);
                        }
                    };

                }
                stepTimer.cancel();
                stepTimer.start();
            }
        } catch (Exception ignored) {

        }


    }


    /**
     * Moves to the next step while currentIndex is below segmentCount and takes one of three
     * paths: end of a round (rest dialog or completion), a BREAK entry (rest dialog), or an
     * exercise (lead-in timer). Nulling stepTimer makes startExerciseStep build a new one for the
     * new step.
     */
    public void advanceStep() {
        try {

            if (currentIndex < segmentCount) {

                stepTimer = null;
                currentIndex++;
                stepIndex++;


                // e.g. stepIndex 4 with 14 steps shows step 5 of 14, using the steps and of
                // strings.
                exerciseNumberView.setText(getResources().getString(R.string.steps) + " " + (stepIndex + 1) + " " + getResources().getString(R.string.of) + " " + totalSteps);
                // Previous is disabled only on the very first step. Next is enabled here and may
                // later be dimmed and unbound for the last step.
                if (stepIndex == 0) {
                    disablePreviousButton();
                    enableNextButton();
                } else {
                    enablePreviousButton();
                    enableNextButton();
                }

                // currentIndex equal to exerciseCount is one past the last exercise of a round.
                if (currentIndex == exerciseCount) {
                    // If rounds remain, the round counter moves on, the finished round counts as a
                    // segment, the stored progress is reset and a rest dialog previews the first
                    // exercise of the list.
                    if (circuitCount > circuitRound) {
                        circuitRound++; // Move to the next round


                        exerciseNumberView.setText(getResources().getString(R.string.steps) + " " + (stepIndex + 1) + " " + getResources().getString(R.string.of) + " " + totalSteps);
                        progressBar.incrementCompletedSegments();

                        exerciseDao.resetWorkoutProgress(Integer.parseInt((prefs.getStringValue("p_iidd"))));


                        Dialog restDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        restDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        restDialog.setCancelable(false);
                        restDialog.setContentView(R.layout.rest_dialog);


                        TextView timerText = restDialog.findViewById(R.id.tv_rest_timer);
                        TextView nextExerciseText = restDialog.findViewById(R.id.tv_rest_nextexercise);
                        TextView nextExerciseSecondsText = restDialog.findViewById(R.id.tv_rest_nextexercise_time);

                        LinearLayout skipRestLayout = restDialog.findViewById(R.id.skip_rest);
                        ImageView nextExerciseGif = restDialog.findViewById(R.id.next_exercise_gif);
                        // An out-of-memory error while loading the preview GIF is caught, so the
                        // rest dialog still opens.
                        try {

                            Glide.with(StartExercise.this)
                                    .asGif()
                                    .load("file:///android_asset/" + exercises.get(0).getSound())
                                    .into(nextExerciseGif);
                        } catch (OutOfMemoryError e) {

                        }

                        // Only a stored 0 falls back to 30 seconds; any other stored value is
                        // used, even one below 10.
                        if (prefs.getIntValue("seconds") != 0) {
                            restDuration = prefs.getIntValue("seconds");
                        } else {
                            restDuration = 30;
                        }

                        // The preview text and the seconds label are set before the increment
                        // below, so the label shows the stored value.
                        nextExerciseText.setText(exercises.get(0).getSource());
                        nextExerciseSecondsText.setText(String.valueOf(restDuration));

                        // The timer runs one second past the shown value, e.g. 30 gives 31,000 ms.
                        restTimer = new CountdownTimer(++restDuration * 1000L, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                secondsLeft = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MICROSECONDS.toMinutes(millisUntilFinished)));
                                timerText.setText(formatSeconds(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // Resetting currentIndex to -1 makes advanceStep start the new
                                // round at index 0, while stepIndex keeps counting.
                                currentIndex = -1;
                                // advanceStep runs before the dialog closes, so the next lead-in
                                // is already started when the exercise screen shows again.
                                advanceStep();
                                restDialog.dismiss();  // Dismiss the dialog
                            }
                        }.start();

                        // StartExerciseBindSkipRestRunnable is posted with a 1000 ms delay instead
                        // of binding the skip control at once.
                        skipRestLayout.postDelayed(new StartExerciseBindSkipRestRunnable(this, skipRestLayout, restDialog), 1000);
                        restDialog.show();

                    } else if (circuitCount == circuitRound) {
                        circuitRound = 1;
                        progressBar.incrementCompletedSegments();

                        // Read before a Daily workout replaces "p_iidd", so the "pid" extra is the
                        // workout just finished.
                        int p_id = Integer.parseInt(prefs.getStringValue("p_iidd"));

                        if (!isNormal) {
                            // Daily workouts move on to the workout id in the second field
                            // returned by advanceToNextWorkout; Normal workouts reset the
                            // completed state for workoutKey.
                            int nextId = exerciseDao.advanceToNextWorkout().second;

                            prefs.setStringPreference("p_iidd", String.valueOf(nextId));
                        } else {
                            exerciseDao.resetWorkoutCompleted(Integer.parseInt(workoutKey));
                        }

                        // When the "COMPLETE BODY" flag is set and the trimmed hide marker is not
                        // already "COMPLETE BODY", the marker becomes this workout's name. A flag
                        // stored under the workout name likewise sets the key name + "1".
                        if (!prefs.getStringValue("CompleteBodyCompletedHide").trim().equals("COMPLETE BODY")) {
                            if (prefs.getBooleanPreference("COMPLETE BODY")) {
                                prefs.setStringPreference("CompleteBodyCompletedHide", workoutName.trim());
                            }
                        }

                        if (prefs.getBooleanPreference(workoutName.trim())) {
                            prefs.setStringPreference(workoutName.trim() + "1", workoutName.trim());
                        }

                        Intent intent = new Intent(this, CompletedWorkout.class);
                        intent.putExtra("total_time", completedTimes);
                        intent.putExtra("p_name", workoutName);
                        intent.putStringArrayListExtra("exercise_id", exerciseIdStrings);
                        intent.putIntegerArrayListExtra("w_e_id", workoutExerciseIds);
                        intent.putExtra("isnormal", isNormal);
                        intent.putExtra("pid", p_id);

                        // The first-completion extra is sent once; the preference then stays 1.
                        if (prefs.getIntValue("workout_complete_first_time") == 0) {
                            intent.putExtra("workout_complete_first_time", "workout_complete_first_time");
                            prefs.setIntPreference("workout_complete_first_time", 1);
                        }

                        // onActivityResult matches request code 12 and closes this screen when the
                        // completion screen returns OK.
                        startActivityForResult(intent, 12);
                        playCheer();

                    }
                } else {

                    // Keeps the index inside the list, e.g. with 5 exercises an index of 6 becomes
                    // 4.
                    if (currentIndex >= exercises.size()) {
                        currentIndex = exercises.size() - 1;
                    }
                    // Completion value for this exercise id, used when its step finishes.
                    currentRowId = exerciseDao.getExerciseCompletion(exercises.get(currentIndex).getScore());
                    currentGifPath = exercises.get(currentIndex).getSound();
                    currentExerciseName = exercises.get(currentIndex).getSource();
                    currentExerciseLink = exercises.get(currentIndex).getLabel();


                    Glide.with(getApplicationContext()).asGif().load("file:///android_asset/" + currentGifPath).into(gifView);

                    String exerciseName = currentExerciseName.substring(0, 1).toUpperCase() + currentExerciseName.substring(1).toLowerCase();
                    exerciseNameView.setText(exerciseName);
                    // During the lead-in, the next-up slot shows the get ready text and the
                    // next-up label is hidden.
                    nextExerciseNameView.setText(getResources().getString(R.string.get_ready));
                    nextUpView.setVisibility(View.GONE);


                    // A BREAK entry is not timed as an exercise: both timers are dropped, the
                    // break counts as a segment, and a rest dialog previews the entry after it. A
                    // BREAK must therefore not be the last entry.
                    if (currentExerciseName.equals("BREAK")) {

                        exerciseTimer = null;
                        stepTimer = null;
                        stopAllAudioAndTimers();

                        progressBar.incrementCompletedSegments();

                        Dialog restDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        restDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        restDialog.setCancelable(false);
                        restDialog.setContentView(R.layout.rest_dialog);

                        TextView timerText = restDialog.findViewById(R.id.tv_rest_timer);
                        TextView nextExerciseText = restDialog.findViewById(R.id.tv_rest_nextexercise);
                        TextView nextExerciseSecondsText = restDialog.findViewById(R.id.tv_rest_nextexercise_time);
                        ImageView nextExerciseGif = restDialog.findViewById(R.id.next_exercise_gif);
                        LinearLayout skipRestLayout = restDialog.findViewById(R.id.skip_rest);

                        if (prefs.getIntValue("seconds") != 0) {
                            restDuration = prefs.getIntValue("seconds");
                        } else {
                            restDuration = 30;
                        }
                        nextExerciseText.setText(exercises.get(currentIndex + 1).getSource());
                        nextExerciseSecondsText.setText(String.valueOf(restDuration));

                        Glide.with(this)
                                .asGif()
                                .load("file:///android_asset/" + exercises.get(currentIndex + 1).getSound())
                                .into(nextExerciseGif);

                        // Uses the same one-second extension as the round rest. When it ends,
                        // advanceStep moves past the BREAK, since currentIndex still points at it,
                        // and the dialog closes.
                        restTimer = new CountdownTimer(++restDuration * 1000L, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                secondsLeft = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MICROSECONDS.toMinutes(millisUntilFinished)));
                                timerText.setText(formatSeconds(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {

                                try {
                                    advanceStep();
                                    restDialog.dismiss();
                                } catch (Exception e) {

                                }
                            }
                        }.start();


                        // Unlike the round rest, the skip control is bound at once.
                        skipRestLayout.setOnClickListener(view -> skipBreak(restDialog, view));
                        restDialog.show();

                    } else {

                        // Shows 0 until the count-up starts during the lead-in.
                        timerView.setText(0 + "");

                        // Default countdown duration
                        int defaultDuration = 10;

                        // Shorter lead-in after a manual skip or on the first step
                        int exerciseTime = (isNextClicked || isFirstStep) ? 7 : defaultDuration;

                        // Built only when null, which holds after startExerciseStep,
                        // cancelExerciseTimer or a BREAK. Otherwise the existing lead-in is
                        // restarted from full by the cancel and start below.
                        if (exerciseTimer == null) {
                            exerciseTimer = new CountdownTimer(1000 * exerciseTime, 1000 * 1) {

                                @Override
                                public void onFinish() {
                                    // When the lead-in ends, startExerciseStep is posted 1000 ms
                                    // later on runHandler. A Next click or any
                                    // stopAllAudioAndTimers call within that second removes the
                                    // post before the step starts.
                                    if (currentIndex > segmentCount) {

                                        currentIndex = 0;
                                        stepIndex = 0;

                                    } else {


                                        runHandler = new Handler(Looper.myLooper());
                                        nextStepRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                startExerciseStep(currentIndex);
                                            }
                                        };

                                        runHandler.postDelayed(nextStepRunnable, 1000);


                                    }


                                }

                                @Override
                                public void onTick(long millisUntilFinished) {


                                    secondsLeft = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MICROSECONDS.toMinutes(millisUntilFinished)));

                                    // Only a 10-second lead-in ever reports 9, so the switch-side
                                    // cue is never spoken after Next or on the first step.
                                    if (secondsLeft == 9) {
                                        if (currentExerciseLink.equals("TRUE")) {
                                            if (StartExercise.this.speakHalfwayToggle == 0) {

                                                tts.speak("nowSwitch Side", TextToSpeech.QUEUE_FLUSH, null, null);
                                            } else {
                                                tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                            }

                                        }
                                    }


                                    if (secondsLeft == 6) {
                                        if (StartExercise.this.speakHalfwayToggle == 0) {

                                            // Overwrites currentExerciseName in lower case; every
                                            // stepTimer tick formats the name label from it again.
                                            currentExerciseName = currentExerciseName.toLowerCase();
                                            ttsUs.speak(currentExerciseName, TextToSpeech.QUEUE_FLUSH, null, null);
                                        } else {
                                            ttsUs.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                        }
                                    }

                                    // At 6 seconds a 50 ms counter starts writing a count-up into
                                    // timerView. Up to 120 seconds it adds 1 per tick. Above 120
                                    // it adds 50 until past stepSeconds - 60, then 1. For 180
                                    // seconds it shows 50, 100, 150, then 151 up to 180. Values
                                    // above stepSeconds are never shown.
                                    if (secondsLeft == 6) {
                                        speakCounter = 0;

                                        // The count-up lasts as long as the coming step and starts
                                        // 6 seconds before it, during the lead-in.
                                        int stepSeconds = exercises.get(currentIndex).getSets();

                                        countDownTimer = new CountDownTimer(1000L * stepSeconds, 50) {

                                            public void onTick(long millisUntilFinished) {

                                                if (stepSeconds > 2 * 60) {

                                                    if (speakCounter > (stepSeconds - 1 * 60)) {
                                                        speakCounter = speakCounter + 1;
                                                    } else {
                                                        speakCounter = speakCounter + 50;
                                                    }

                                                } else {
                                                    speakCounter = speakCounter + 1;
                                                }

                                                if (speakCounter <= stepSeconds) {

                                                    timerView.setText(speakCounter + "");

                                                }

                                            }

                                            public void onFinish() {
                                                speakCounter = 0;

                                            }
                                        };
                                        countDownTimer.start();

                                    }


                                    // The last 3 seconds of the lead-in are spoken.
                                    if (secondsLeft <= 3) {
                                        if (StartExercise.this.speakHalfwayToggle == 0) {


                                            ttsUs.speak(secondsLeft + "", TextToSpeech.QUEUE_FLUSH, null, null);
                                        } else {
                                            ttsUs.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
                                        }
                                    }

                                    // One second before the lead-in ends, and only with that cue
                                    // toggle on, startCheerDelay schedules the Start cue and
                                    // whistle for 1000 ms later.
                                    if (secondsLeft == 1) {
                                        if (StartExercise.this.speakHalfwayToggle == 0) {
                                            startCheerDelay();
                                        }

                                    }
                                }
                            };
                        }

                        exerciseTimer.cancel();
                        exerciseTimer.start();
                    }

                    // In a one-round workout, an exercise whose state is 1 is skipped: its timers
                    // are cancelled, its resume mark is cleared, it counts as a segment and
                    // advanceStep recurses. e.g. states 0, 1, 1, 0 standing on index 1 move
                    // straight to index 3. Index 0 is never skipped.
                    if (circuitCount == 1) {
                        if (currentIndex != 0 && currentIndex < segmentStates.size()) {
                            if (segmentStates.get(currentIndex) == 1) {
                                cancelStepTimer();
                                cancelExerciseTimer();
                                exerciseDao.clearExerciseResume(exercises.get(currentIndex).getScore());
                                progressBar.incrementCompletedSegments();
                                advanceStep();

                            }
                        }
                    }

                    // The last step dims and unbinds Next. One-round workouts compare currentIndex
                    // and circuits compare stepIndex, each against segmentCount - 1.
                    if (circuitCount == 1) {
                        if (currentIndex == segmentCount - 1) {
                            nextButton.setAlpha(0.5f);
                            nextButton.setOnClickListener(null);
                        } else {
                            nextButton.setAlpha(1.0f);
                            bindNextClick();
                        }

                    } else {
                        if (stepIndex == segmentCount - 1) {
                            nextButton.setAlpha(0.5f);
                            nextButton.setOnClickListener(null);
                        } else {
                            nextButton.setAlpha(1.0f);
                            bindNextClick();
                        }

                    }

                }


            }
        } catch (Exception ignored) {

        }
    }

    private void bindSkipRest(LinearLayout skipRestLayout, Dialog restDialog) {
        skipRestLayout.setOnClickListener(new StartExerciseSkipRestDialogClickListener(this, restDialog));
    }

    /**
     * Only currentIndex restarts here, and stepIndex keeps counting, as when the rest timer
     * finishes.
     */
    private void skipCircuitRest(Dialog restDialog, View view) {
        try {
            // Cancelling first keeps the rest timer's own onFinish from running advanceStep a
            // second time.
            restTimer.cancel();
            restDialog.dismiss();
            currentIndex = -1;
            stopAllAudioAndTimers();
            advanceStep();
        } catch (Exception ignored) {

        }
    }

    /**
     * currentIndex still points at the BREAK, so advanceStep moves to the entry after it.
     */
    private void skipBreak(Dialog restDialog, View view) {
        try {
            restTimer.cancel();
            restDialog.dismiss();
            stopAllAudioAndTimers();
            advanceStep();
        } catch (Exception ignored) {

        }
    }

    /**
     * The language is set only when the engine starts without ERROR. onPause shuts this engine
     * down and onResume builds a new one; a previous engine is shut down first.
     */
    public void initTts() {
        try {
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    if (i != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.US);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }


    /**
     * Same setup as initTts, for the second engine, which speaks names, numbers and the rest and
     * halfway prompts.
     */
    public void initTtsUs() {
        try {
            if (ttsUs != null) {
                ttsUs.shutdown();
            }
            ttsUs = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    if (i != TextToSpeech.ERROR) {
                        ttsUs.setLanguage(Locale.US);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Two chained 250 ms animations: the old text shrinks to 0, then on end the new text is set
     * and grows from 60% with a fade-in. The listener is removed before the second animation, so
     * its end does not run this again.
     */
    public final void animateText(TextView textview, String txt) {
        try {
            textview.animate().scaleX(0).scaleY(0).setDuration(250).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    textview.animate().setListener(null);
                    textview.setText(txt + "");
                    textview.setAlpha(0f);
                    textview.setScaleX(0.6f);
                    textview.setScaleY(0.6f);
                    textview.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(250).setListener(null);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Static bridges let the listener classes in another package call the private handlers, with
     * this activity passed in.
     */
    public static void invokeResumeWorkout(StartExercise a, View v) { a.onResumeClick(v); }
    public static void invokeOnQuitClicked(StartExercise a, View v) { a.onCloseClick(v); }
    public static void invokeOnPauseClicked(StartExercise a, View v) { a.onPauseClick(v); }
    public static void invokeShowVolumeDialog(StartExercise a, View v) { a.onVolumeClick(v); }
    public static void invokeGoToPreviousExercise(StartExercise a, View v) { a.onPreviousClick(v); }
    public static void invokeShowExerciseInfo(StartExercise a, View v) { a.onInfoClick(v); }
    public static void invokeSkipCircuitRest(StartExercise a, Dialog d, View v) { a.skipCircuitRest(d, v); }
    public static void invokeVolumeDialogClosed(StartExercise a, Dialog d, View v) { a.onVolumeDialogClosed(d, v); }
    public static void invokeExitWorkout(StartExercise a, DialogInterface d, int which) { a.onExitConfirmed(d, which); }
    public static void invokeSpeakStart(StartExercise a) { a.speakStart(); }
    public static void invokeBindSkipRest(StartExercise a, LinearLayout l, Dialog d) { a.bindSkipRest(l, d); }
    public static void invokeVoiceGuidanceToggled(StartExercise a, SwitchButton s, SwitchButton v, boolean on) { a.onVoiceGuidanceToggled(s, v, on); }
    public static void invokeSpeakHalfwayToggled(StartExercise a, SwitchButton s, SwitchButton v, boolean on) { a.onSpeakHalfwayToggled(s, v, on); }
    public static void invokeCountdownToggled(StartExercise a, SwitchButton s, SwitchButton v, boolean on) { a.onCountdownToggled(s, v, on); }

    public void bindNextClick() {
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * Timers are cancelled and audio stopped before advancing, so no posted step start fires on
     * the old index. The skipped step counts as one segment, and isNextClicked is true only during
     * advanceStep, which gives a 7-second lead-in.
     */
    private void onNextClick(View view) {
        try {
            isNextClicked = true;
            bounceView(nextButton);
            cancelStepTimer();
            cancelExerciseTimer();
            stopAllAudioAndTimers();
            progressBar.incrementCompletedSegments();
            advanceStep();
            isNextClicked = false;
        } catch (Exception ignored) {

        }
    }

    public void disablePreviousButton() {
        try {
            previousButton.setColorFilter(ContextCompat.getColor(this, R.color.gray1));
            previousButton.setEnabled(false);
            previousButton.setOnClickListener(null); // Remove the OnClickListener

        } catch (Exception ignored) {

        }
    }

    public void enableNextButton() {
        try {
            nextButton.setColorFilter(ContextCompat.getColor(this, R.color.darkGray));
            nextButton.setEnabled(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Binds the listener again, since disablePreviousButton removed it.
     */
    public void enablePreviousButton() {
        try {
            previousButton.setColorFilter(ContextCompat.getColor(this, R.color.darkGray));
            previousButton.setEnabled(true);
            bindPreviousClick();
        } catch (Exception ignored) {

        }
    }

    public void bindPreviousClick() {
        previousButton.setOnClickListener(new StartExercisePreviousClickListener(this));
    }

    /**
     * Moves back by lowering both indexes twice, because advanceStep steps forward once. e.g. in
     * round 1 at index 3 they go to 2, then 1, and advanceStep shows index 2. If the entry one
     * back is a BREAK, they drop by two instead, e.g. index 3 with a BREAK at 2 goes to 0 and
     * index 1 is shown.
     */
    private void onPreviousClick(View view) {
        try {
            bounceView(previousButton);
            cancelStepTimer();
            cancelExerciseTimer();
            stopAllAudioAndTimers();
            // At index 0 of a later round, the previous round's last exercise becomes the target.
            // At index 0 of round 1, only the second decrement applies, so the first exercise
            // starts over.
            if (currentIndex == 0) {
                if (circuitRound != 1) {
                    // Go back to the last exercise of the previous round
                    circuitRound--;
                    currentIndex = exercises.size() - 1;
                    stepIndex--;
                }
            } else {
                currentIndex--;
                stepIndex--;
            }
            // Step back once more, since advanceStep moves forward again; a break is skipped over
            if (exercises.get(currentIndex).getSource().equals("BREAK")) {
                currentIndex -= 2;
                stepIndex -= 2;
                progressBar.setCompletedSegments(stepIndex - 2);
            } else {
                currentIndex--;
                stepIndex--;
                progressBar.setCompletedSegments(stepIndex);
            }
            // In round 1 both indexes must match, so currentIndex is aligned to stepIndex.
            if (circuitRound == 1) {
                if (currentIndex != stepIndex) {
                    currentIndex = stepIndex;
                }
            }
            // The progress value that counts is stepIndex + 1, set just before advanceStep.
            progressBar.setCompletedSegments(stepIndex + 1);
            advanceStep();
        } catch (Exception ignored) {

        }
    }

    public void bindVolumeClick() {
        volumeButton.setOnClickListener(new StartExerciseVolumeClickListener(this));
    }

    /**
     * The timers stay paused while the volume dialog is open; closing it through
     * onVolumeDialogClosed resumes them.
     */
    private void onVolumeClick(View view) {
        try {
            stopAllAudioAndTimers();
            pauseStepTimer();
            pauseExerciseTimer();
            showVolumeDialog();
        } catch (Exception ignored) {

        }
    }

    public void bindInfoClick() {
        infoButton.setOnClickListener(new StartExerciseInfoClickListener(this));
    }

    /**
     * Timers stay paused while the detail screen is open; onResume resumes them on return because
     * no dialog is showing. The extras come from the first row of getExerciseDetails, and the "" +
     * prefix turns a null value into the text "null".
     */
    private void onInfoClick(View view) {
        try {
            stopAllAudioAndTimers();
            pauseStepTimer();
            pauseExerciseTimer();
            exerciseDetails = exerciseDao.getExerciseDetails(exercises.get(currentIndex).getScore());
            Intent intent = new Intent(this, ExerciseDetail.class);
            intent.putExtra("w_name", exerciseDetails.get(0).getSource());
            intent.putExtra("desc1", exerciseDetails.get(0).getDesc1());
            intent.putExtra("desc2", "" + exerciseDetails.get(0).getDesc2());
            intent.putExtra("desc3", "" + exerciseDetails.get(0).getDesc3());
            intent.putExtra("desc4", "" + exerciseDetails.get(0).getDesc4());
            intent.putExtra("desc5", "" + exerciseDetails.get(0).getDesc5());
            intent.putExtra("v_link", "" + exerciseDetails.get(0).getVideoLink());
            intent.putExtra("gif", "" + exerciseDetails.get(0).getSound());
            PremiumAds.showInterstitialAd(this, -1, 1000);
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    public void bindPauseClick() {
        pauseButton.setOnClickListener(new StartExercisePauseClickListener(this));
    }

    /**
     * Making pause unclickable keeps a second pause dialog from opening; restart and resume make
     * it clickable again.
     */
    private void onPauseClick(View view) {
        try {
            stopAllAudioAndTimers();
            pauseStepTimer();
            pauseExerciseTimer();
            pauseButton.setClickable(false);
            showPauseDialog();
        } catch (Exception ignored) {

        }
    }

    /**
     * The three buttons are bound 1000 ms after the dialog is built, so taps before then do
     * nothing. The dialog is shown only if the activity is not finishing.
     */
    public void showPauseDialog() {
        try {
            pauseDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pauseDialog.setCancelable(false);
            pauseDialog.setContentView(R.layout.pause_dialog);

            TextView restartWorkout = pauseDialog.findViewById(R.id.restartWorkout);
            TextView exitWorkout = pauseDialog.findViewById(R.id.closeWorkout);
            TextView resumeWorkout = pauseDialog.findViewById(R.id.resume);
            resumeWorkout.postDelayed(() -> bindPauseDialogButtons(restartWorkout, exitWorkout, resumeWorkout), 1000);

            if (!isFinishing()) {
                pauseDialog.show();
                PremiumAds.preloadAds(this);
            }
        } catch (Exception ignored) {

        }
    }

    private void bindPauseDialogButtons(TextView restartWorkout, TextView exitWorkout, TextView resumeWorkout) {
        restartWorkout.setOnClickListener(this::onRestartClick);
        exitWorkout.setOnClickListener(new StartExerciseExitClickListener(this));
        resumeWorkout.setOnClickListener(new StartExerciseResumeClickListener(this));
    }

    /**
     * Resets stored progress, both indexes to -1, the round to 1 and the bar, so advanceStep
     * starts again at index 0.
     */
    private void onRestartClick(View view) {
        try {
            exerciseDao.resetWorkoutProgress(Integer.parseInt(prefs.getStringValue("p_iidd")));
            currentIndex = -1;
            stepIndex = -1;
            circuitRound = 1;
            progressBar.reset();
            advanceStep();
            pauseButton.setClickable(true);
            pauseDialog.dismiss();
            PremiumAds.preloadAds(this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Timers and audio stop before finish; stored progress is left as it is.
     */
    private void onCloseClick(View view) {
        try {
            PremiumAds.preloadAds(this);
            cancelExerciseTimer();
            cancelStepTimer();
            stopAllAudioAndTimers();
            finish();
        } catch (Exception ignored) {

        }
    }

    /**
     * The dialog is dismissed before onResume so its dialog check does not return early. onResume
     * then rebuilds both speech engines, and its repeated resume calls do nothing because of the
     * paused flags.
     */
    private void onResumeClick(View view) {
        try {
            resumeExerciseTimer();
            resumeStepTimer();
            pauseButton.setClickable(true);
            pauseDialog.dismiss();
            onResume();
        } catch (Exception ignored) {

        }
    }

    /**
     * Switches are wired by view id, not by variable name: the switchCountdownSeconds view drives
     * voiceGuidanceToggle, the switchVoiceGuidance view drives speakHalfwayToggle, and the
     * switchHalfwayPrompt view drives countdownToggle. The close button is bound after 1000 ms.
     */
    public void showVolumeDialog() {
        try {
            volumeDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            volumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            volumeDialog.setCancelable(false);
            volumeDialog.setContentView(R.layout.volume_dialog);

            ImageView cancel = volumeDialog.findViewById(R.id.cancle);
            SeekBar seekBar = volumeDialog.findViewById(R.id.seekbarVolume);
            SwitchButton voiceGuidance = volumeDialog.findViewById(R.id.switchCountdownSeconds);
            SwitchButton countdownPrompt = volumeDialog.findViewById(R.id.switchVoiceGuidance);
            SwitchButton halfwayPrompt = volumeDialog.findViewById(R.id.switchHalfwayPrompt);


            cancel.postDelayed(() -> bindVolumeDialogCancel(cancel), 1000);
            setupVolumeBar(seekBar);
            setupVoiceSwitch(voiceGuidance);
            setupHalfwaySwitch(countdownPrompt);
            setupCountdownSwitch(halfwayPrompt);


            volumeDialog.show();
        } catch (Exception e) {

        }
    }

    private void bindVolumeDialogCancel(ImageView cancel) {
        try {
            bindDialogDismiss(cancel, volumeDialog);
        } catch (Exception ignored) {

        }
    }

    public void bounceView(ImageView view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        BouncyInterpolator interpolator = new BouncyInterpolator(0.05, 20);
        myAnim.setInterpolator(interpolator);

        view.startAnimation(myAnim);
    }

    public void bindDialogDismiss(ImageView cancel, Dialog dialog) {
        cancel.setOnClickListener(new StartExerciseCloseVolumeDialogClickListener(this, dialog));
    }

    private void onVolumeDialogClosed(Dialog dialog, View view) {
        try {
            resumeExerciseTimer();
            resumeStepTimer();
            dialog.dismiss();
            onResume();
        } catch (Exception ignored) {

        }
    }

    /**
     * The bar spans 0 to the music stream's maximum and starts at its current volume. The listener
     * is set after that, and each later change writes the volume with no flags.
     */
    public void setupVolumeBar(SeekBar seekBar) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolume);
        seekBar.setProgress(currentVolume);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Checked means the toggle is 0. The listener is attached after the initial state is set.
     */
    public void setupVoiceSwitch(SwitchButton voiceGuidance) {
        if (this.voiceGuidanceToggle == 0) {
            initSoundPoolIfNeeded();
            voiceGuidance.setChecked(true);
        } else {
            this.voiceGuidanceToggle = 1;
            stopAllAudioAndTimers();
            voiceGuidance.setChecked(false);
        }

        voiceGuidance.setOnCheckedChangeListener(new StartExerciseVoiceGuidanceSwitchListener(this, voiceGuidance));
    }

    /**
     * Keeps the toggle and the switch in step; switching off also stops all audio at once.
     */
    private void onVoiceGuidanceToggled(SwitchButton voiceGuidance, SwitchButton view, boolean isChecked) {
        try {
            if (isChecked) {
                voiceGuidanceToggle = 0;
                initSoundPoolIfNeeded();
                voiceGuidance.setChecked(true);
            } else {
                voiceGuidanceToggle = 1;
                stopAllAudioAndTimers();
                voiceGuidance.setChecked(false);
            }
        } catch (Exception ignored) {

        }
    }

    public void setupHalfwaySwitch(SwitchButton halfwayPrompt) {
        if (speakHalfwayToggle == 0) {
            halfwayPrompt.setChecked(true);
        } else {
            this.speakHalfwayToggle = 1;
            halfwayPrompt.setChecked(false);
        }

        halfwayPrompt.setOnCheckedChangeListener(new StartExerciseHalfwaySwitchListener(this, halfwayPrompt));
    }

    private void onSpeakHalfwayToggled(SwitchButton halfwayPrompt, SwitchButton view, boolean isChecked) {
        if (isChecked) {
            speakHalfwayToggle = 0;
            halfwayPrompt.setChecked(true);
        } else {
            speakHalfwayToggle = 1;
            halfwayPrompt.setChecked(false);
        }
    }

    public void setupCountdownSwitch(SwitchButton countdownPrompt) {
        if (this.countdownToggle == 0) {
            countdownPrompt.setChecked(true);
        } else {
            this.countdownToggle = 1;
            countdownPrompt.setChecked(false);
        }

        countdownPrompt.setOnCheckedChangeListener(new StartExerciseCountdownSwitchListener(this, countdownPrompt));
    }

    private void onCountdownToggled(SwitchButton countdownPrompt, SwitchButton view, boolean isChecked) {
        if (isChecked) {
            countdownToggle = 0;
            countdownPrompt.setChecked(true);
        } else {
            countdownToggle = 1;
            countdownPrompt.setChecked(false);
        }
    }

    /**
     * Rebuilds the pool only when onPause has released it.
     */
    public void initSoundPoolIfNeeded() {
        try {
            if (soundPool == null) {
                initSoundPool();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Skipped when exerciseTimerPaused is already true, which means it has been resumed with no
     * pause since.
     */
    public void resumeExerciseTimer() {
        try {
            if (exerciseTimer != null && !exerciseTimerPaused) {
                exerciseTimer.resume();
                exerciseTimerPaused = true;
            }

        } catch (Exception e) {
        }
    }

    public void resumeStepTimer() {
        try {
            if (stepTimer != null && !stepTimerPaused) {
                stepTimer.resume();
                stepTimerPaused = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears exerciseTimerPaused so the next resume call runs.
     */
    public void pauseExerciseTimer() {
        try {
            if (exerciseTimer != null) {
                exerciseTimer.pause();

                exerciseTimerPaused = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new MediaPlayer is created on every call, and released once it has played.
     */
    public final void playCheer() {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {}
    }

    public void pauseStepTimer() {
        try {
            if (stepTimer != null) {
                stepTimer.pause();

                stepTimerPaused = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nulling the timer makes startExerciseStep build a new one, and clearing the flag lets the
     * next resume run.
     */
    public void cancelStepTimer() {
        try {
            if (stepTimer != null) {
                stepTimer.cancel();

                stepTimer = null;
                stepTimerPaused = false;
            }
        } catch (Exception e) {
        }
    }

    public void cancelExerciseTimer() {
        try {
            if (exerciseTimer != null) {
                exerciseTimer.cancel();

                exerciseTimer = null;
                exerciseTimerPaused = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops audio and the helpers that would start more of it: pauses the tick player, creating
     * one first if there is none; stops the tick stream; drops posted tick and step-start
     * callbacks; cancels the count-up; stops both speech engines; and removes the posted Start
     * cue. exerciseTimer, stepTimer and restTimer keep running.
     */
    public void stopAllAudioAndTimers() {
        try {
            if (tickPlayer != null) {
                tickPlayer.pause();
            } else {
                tickPlayer = MediaPlayer.create(this, R.raw.tick);
                tickPlayer.pause();
            }

            if (soundPool != null) {
                soundPool.stop(soundId);
            }

            if (tickHandler != null) {
                tickHandler.removeCallbacksAndMessages(null);

                tickHandler = null;
            }

            if (runHandler != null) {
                runHandler.removeCallbacksAndMessages(null);
                runHandler = null;
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (tts.isSpeaking()) {
                tts.stop();
            }

            if (ttsUs.isSpeaking()) {
                ttsUs.stop();
            }

            cancelRestHandler();

        } catch (Exception e) {
        }
    }

    public final void cancelRestHandler() {
        try {
            if (restHandler != null) {
                restHandler.removeCallbacksAndMessages(null);
                restHandler = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * restHandler holds the post so that cancelRestHandler, called from stopAllAudioAndTimers, can
     * remove it.
     */
    public final void startCheerDelay() {
        try {
            restHandler = new Handler(Looper.myLooper());
            delayRunnable = new StartExerciseSpeakStartRunnable(this);
            restHandler.postDelayed(delayRunnable, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call creates a new whistle player, released when it finishes playing.
     */
    private void speakStart() {
        if (speakHalfwayToggle == 0) {
            tts.speak("Start", TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, null);
        }
        MediaPlayer whistle = MediaPlayer.create(this, R.raw.whistle);
        whistle.setOnCompletionListener(MediaPlayer::release);
        whistle.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes a "startover" extra from the completion screen back to this screen's caller and
        // closes with OK.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent dayCompletedIntent = new Intent();
            if (data != null) {
                if (data.getStringExtra("startover") != null) {
                    dayCompletedIntent.putExtra("startover", data.getStringExtra("startover"));
                }

            }

            setResult(RESULT_OK, dayCompletedIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing during the start countdown. Otherwise it pauses both timers and asks
        // before exiting; super is not called, so this screen closes only through the dialog, and
        // NO resumes the timers.
        if (mainLayout.getVisibility() == View.VISIBLE) {
            try {
                pauseStepTimer();
                pauseExerciseTimer();

                AlertDialog.Builder builder = new AlertDialog.Builder(StartExercise.this);
                builder.setTitle(getResources().getString(R.string.are_you_sure));
                builder.setMessage(getResources().getString(R.string.are_you_sure_you_went_to_exit_workout));
                builder.setPositiveButton(getResources().getString(R.string.yes), new StartExerciseExitDialogInterfaceListener(this));
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        resumeExerciseTimer();
                        resumeStepTimer();

                    }
                });
                builder.setCancelable(false);
                builder.show();


            } catch (Exception ignored) {

            }

        }


    }

    /**
     * Removes the pending loadWorkout post, clears the active flag, stops timers and handlers, and
     * shuts down both speech engines before finishing.
     */
    private void onExitConfirmed(DialogInterface dialogInterface, int which) {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        prefs.setIntPreference("check_if_its_firsttime_orNot", 0);
        if (tickPlayer != null) {
            stopAllAudioAndTimers();
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
        if (runHandler != null) {
            runHandler.removeCallbacksAndMessages(null);
            runHandler = null;
        }
        cancelStepTimer();
        cancelExerciseTimer();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (ttsUs != null) {
            ttsUs.stop();
            ttsUs.shutdown();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposes the banner load and releases the tick player; both timers are cancelled before
        // the platform teardown.
        disposables.dispose();
        prefs.setIntPreference("check_if_its_firsttime_orNot", 0);

        if (tickPlayer != null) {
            stopAllAudioAndTimers();
            tickPlayer.release();
        }

        cancelStepTimer();
        cancelExerciseTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Timers pause, both speech engines shut down and the sound pool is released. onResume
        // rebuilds the engines, and the pool is rebuilt when next needed.
        try {
            stopAllAudioAndTimers();
            pauseExerciseTimer();
            pauseStepTimer();
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }

            if (ttsUs != null) {
                ttsUs.stop();
                ttsUs.shutdown();
            }

            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception e) {
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // While the pause or volume dialog is showing, the timers stay paused; that dialog's
            // own handler resumes them.
            boolean isDialogVisible = (pauseDialog != null && pauseDialog.isShowing()) ||
                    (volumeDialog != null && volumeDialog.isShowing());


            if (isDialogVisible) {
                return;
            }

            resumeExerciseTimer();
            resumeStepTimer();
            initTts();
            initTtsUs();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            prefs.setIntPreference("check_if_its_firsttime_orNot", 0);

        } catch (Exception e) {
        }
    }

    /**
     * Whole seconds, zero-padded to two digits, with no split into minutes, e.g. 5400 ms gives
     * "05" and 125,000 ms gives "125".
     */
    public final String formatSeconds(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        return String.format("%02d", seconds);
    }
}
