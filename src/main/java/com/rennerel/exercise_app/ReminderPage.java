/*
 * Lets the user pick a reminder time on a 12-hour clock with AM/PM and toggle days of the week,
 * then schedules weekly alarms and stores the choice. On creation, bindViews fills the view and
 * helper fields, and initPickersAndLoad sets the picker ranges, presets time and day flags from
 * the first stored reminder, and attaches the listeners. The seven int day flags are the shared
 * state: the loader sets them, the card listeners flip them, and saveReminder reads them.
 * Scheduling goes through a notification permission check, then saveReminder, then a confirmation
 * dialog that closes the screen.
 */
package com.rennerel.exercise_app;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import app.heightweight.AppUtils;
import app.heightweight.NotificationScheduler;
import app.heightweight.PermissionUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

import logging.LogUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Activity holding all reminder-screen state in public fields; day choices live only in the int
 * flags until saveReminder turns them into alarms and a stored row, so leaving any other way
 * discards them.
 */
public class ReminderPage extends AppCompatActivity {
    /**
     * Obtained with the application instance rather than the activity; used to read the first
     * stored reminder on load and to insert or update it on save.
     */
    public WeightDatabaseHelper reminderDatabase;
    /**
     * hoursPicker holds 1 to 12, minutesPicker 0 to 59, and amPmPicker 0 for AM or 1 for PM;
     * saveReminder combines the three into a 24-hour time.
     */
    public NumberPicker hoursPicker, minutesPicker, amPmPicker;
    public CardView sundayCard,mondayCard,tuesdayCard,wednesdayCard,thursdayCard,fridayCard,saturdayCard;
    public TextView sundayText,mondayText,tuesdayText,wednesdayText,thursdayText,fridayText,saturdayText,scheduleButton,remindLaterText;
    /**
     * Rebuilt from scratch on each saveReminder call from the int flags, in Sunday-to-Saturday
     * order; it only decides which day fields and alarms get set.
     */
    public ArrayList<String> selectedDayNames = new ArrayList<>();
    /**
     * Each flag is 1 when its day is chosen and 0 otherwise; all start at 0, get preset from the
     * stored reminder, are flipped by the card listeners and are read by saveReminder.
     */
    public int sundaySelected=0,mondaySelected=0,tuesdaySelected=0,wednesdaySelected=0,thursdaySelected=0,fridaySelected=0,saturdaySelected=0;
    /**
     * Set in saveReminder to today's date at the chosen time; the loader uses its own local
     * Calendar instead of this field.
     */
    public Calendar calendar;
    /**
     * Read only for the darkmode int, which decides the colors of unselected day cards.
     */
    public PreferenceStore preferences;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_page);

        bindViews();
        initPickersAndLoad();
    }

    /**
     * Looks up every view by id and creates the database helper and preference store; it sets no
     * values and no listeners.
     */
    public final void bindViews() {
        reminderDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        preferences = new PreferenceStore(this);

        hoursPicker = findViewById(R.id.numberPickerHours);
        minutesPicker = findViewById(R.id.numberPickerMinutes);
        amPmPicker = findViewById(R.id.numberPickerAmPm);
        // Applies a shared divider-height adjustment to each picker before any range or value is
        // set.
        AppUtils.setNumberPickerDividerHeight(hoursPicker);
        AppUtils.setNumberPickerDividerHeight(minutesPicker);
        AppUtils.setNumberPickerDividerHeight(amPmPicker);
        closeButton=findViewById(R.id.close);
        scheduleButton=findViewById(R.id.schedule_workout);
        remindLaterText=findViewById(R.id.textViewRemindeMeLater);
        sundayCard=findViewById(R.id.layout_sunday);
        mondayCard=findViewById(R.id.layout_monday);
        tuesdayCard=findViewById(R.id.layout_tuesday);
        wednesdayCard=findViewById(R.id.layout_wednesday);
        thursdayCard=findViewById(R.id.layout_thursday);
        fridayCard=findViewById(R.id.layout_friday);
        saturdayCard=findViewById(R.id.layout_saturday);
        sundayText=findViewById(R.id.tv_sunday);
        mondayText=findViewById(R.id.tv_monday);
        tuesdayText=findViewById(R.id.tv_tuesday);
        wednesdayText=findViewById(R.id.tv_wednesday);
        thursdayText=findViewById(R.id.tv_thursday);
        fridayText=findViewById(R.id.tv_friday);
        saturdayText=findViewById(R.id.tv_saturday);
    }

    /**
     * Sets picker ranges with defaults, overwrites time and day flags from the first stored
     * reminder when one exists, and attaches all click listeners last. The whole body is one try,
     * so an exception is logged and sent to Crashlytics; because listeners come last, a failure
     * before them leaves cards and buttons without click handlers.
     */
    public final void initPickersAndLoad() {
        try {
            minutesPicker.setMaxValue(59);
            minutesPicker.setMinValue(0);
            // Pads minutes to two digits, so 5 shows as 05 while the picker value stays 5.
            minutesPicker.setFormatter(new NumberPicker.Formatter() {
                public String format(int value) {
                    return String.format("%02d",value);
                }
            });
            minutesPicker.setValue(0);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change by scrolling instead of typing.
            minutesPicker.setDescendantFocusability(
                    NumberPicker.FOCUS_BLOCK_DESCENDANTS
            );

            // Hours run 1 to 12 with 8 preselected; together with minute 0 and AM index 0 the
            // default is 8:00 AM.
            hoursPicker.setMaxValue(12);
            hoursPicker.setMinValue(1);
            hoursPicker.setValue(8);
            hoursPicker.setDescendantFocusability(
                    NumberPicker.FOCUS_BLOCK_DESCENDANTS
            );

            // Index 0 shows AM and index 1 shows PM; both the loader and saveReminder rely on this
            // mapping.
            final String[] sAMorPM = new String[2];
            sAMorPM[0] = getResources().getString(R.string.AM);
            sAMorPM[1] = getResources().getString(R.string.PM);
            amPmPicker.setMinValue(0);
            amPmPicker.setMaxValue(1);
            amPmPicker.setDisplayedValues(sAMorPM);
            amPmPicker.setDescendantFocusability(
                    NumberPicker.FOCUS_BLOCK_DESCENDANTS
            );
            // With wrapping off, scrolling past PM stops there instead of cycling back to AM.
            amPmPicker.setWrapSelectorWheel(false);
            amPmPicker.setValue(0);

            ArrayList<String> daySelectedfromDatabase = new ArrayList<>();
            List<Exercise> listData = reminderDatabase.getReminders();
            // With a null or empty list the pickers keep their defaults, every flag stays 0 and
            // the cards keep their layout colors; otherwise only the first row is used.
            if (listData != null && !listData.isEmpty()) {
                // The description is parsed as epoch milliseconds; a string that isValidString
                // accepts but that is not a number makes parseLong throw, ending the whole method
                // in its catch.
                if (AppUtils.isValidString(listData.get(0).getDescription())) {
                    String sFullTime = listData.get(0).getDescription();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(sFullTime));

                    // Convert the stored 24-hour time to the 12-hour picker with AM/PM
                    Integer hoursSet = calendar.getTime().getHours();
                    Integer am = 0;
                    // Worked cases: stored 13:45 gives 1 with PM; 00:10 stays 0 and then becomes
                    // 12 with AM; 12:00 drops to 0 with PM and then becomes 12, so noon shows as
                    // 12 PM.
                    if (hoursSet >= 12) {
                        hoursSet -= 12;
                        am = 1;
                    }
                    if (hoursSet == 0) {
                        hoursSet = 12;
                    }
                    hoursPicker.setValue(hoursSet);
                    amPmPicker.setValue(am);
                    // Minutes come straight from the stored time, 0 to 59, matching the picker
                    // range.
                    minutesPicker.setValue(calendar.getTime().getMinutes());
                }
                // Each day's flag comes from a different getter of the stored Exercise compared
                // with the upper-case day name; a match selects the day in primary color with
                // white text, anything else clears it and colors it by the dark mode setting. A
                // null getter value throws here.
                if (listData.get(0).getImageUrl().equals("SUNDAY")) {
                    sundaySelected=1;
                    sundayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    sundayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    sundaySelected=0;
                    // A darkmode value of 1 gives unselected cards the armadillo background with
                    // white text; any other value gives a white card with black text.
                    if (preferences.getIntValue("darkmode")==1) {
                        sundayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        sundayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        sundayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        sundayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                // Monday is read from getVideoUrl with the same selected and unselected coloring
                // as every other day.
                if (listData.get(0).getVideoUrl().equals("MONDAY")) {
                    mondaySelected=1;
                    mondayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    mondayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    mondaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        mondayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        mondayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        mondayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        mondayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                if (listData.get(0).getThumbnailUrl().equals("TUESDAY")) {
                    tuesdaySelected=1;
                    tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    tuesdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tuesdaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        tuesdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tuesdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                if (listData.get(0).getIconUrl().equals("WEDNESDAY")) {
                    wednesdaySelected=1;
                    wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    wednesdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    wednesdaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        wednesdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        wednesdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                if (listData.get(0).getEquipment().equals("THURSDAY")) {
                    thursdaySelected=1;
                    thursdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    thursdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    thursdaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        thursdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        thursdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        thursdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        thursdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                if (listData.get(0).getMuscleGroup().equals("FRIDAY")){
                    fridaySelected=1;
                    fridayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    fridayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    fridaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        fridayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        fridayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        fridayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        fridayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
                // Saturday is the last check; after it every flag matches the stored row, and the
                // toggles below start from these values.
                if (listData.get(0).getSubtitle().equals("SATURDAY")) {
                    saturdaySelected=1;
                    saturdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    saturdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    saturdaySelected=0;
                    if (preferences.getIntValue("darkmode")==1) {
                        saturdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.armadillo));
                        saturdayText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        saturdayCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        saturdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                }
            }
            // Passes the same views held in the fields, so the listeners toggle exactly the cards
            // the loader just colored.
            setupDayToggles(sundayCard,mondayCard,tuesdayCard,wednesdayCard,thursdayCard,fridayCard,saturdayCard,sundayText,mondayText,tuesdayText,wednesdayText,thursdayText,fridayText,saturdayText);
            // The schedule button goes through the permission check, while the remind-later text
            // and the close icon both just leave the screen.
            scheduleButton.setOnClickListener(this::checkPermissionThenSchedule);
            remindLaterText.setOnClickListener(this::exitReminderFromLater);
            closeButton.setOnClickListener(this::exitReminderPage);

        } catch (Exception e) {
            LogUtils.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Gives each of the seven cards a listener that flips its flag between 0 and 1 and recolors
     * the card and its text. The dark mode preference is read on each deselecting click, so a
     * changed setting shows only on the next deselect. The parameters shadow the fields of the
     * same names.
     */
    public final void setupDayToggles(CardView sundayCard, CardView mondayCard, CardView tuesdayCard, CardView wednesdayCard, CardView thursdayCard, CardView fridayCard, CardView saturdayCard, TextView sundayText, TextView mondayText, TextView tuesdayText, TextView wednesdayText, TextView thursdayText, TextView fridayText, TextView saturdayText) {
        sundayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: a first tap on unselected Sunday sets the flag to 1 with primary color;
                // a second tap returns it to 0 with the unselected colors.
                if (sundaySelected==0) {
                    sundayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    sundayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    sundaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        sundayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        sundayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        sundayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        sundayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }

                    sundaySelected=0;
                }
            }
        });
        mondayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mondaySelected==0) {
                    mondayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    mondayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    mondaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        mondayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        mondayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        mondayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        mondayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    mondaySelected=0;
                }
            }
        });
        tuesdayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (tuesdaySelected==0) {
                    tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    tuesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    tuesdaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        tuesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        tuesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        tuesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    tuesdaySelected=0;
                }
            }
        });
        wednesdayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (wednesdaySelected==0) {
                    wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    wednesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    wednesdaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        wednesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        wednesdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        wednesdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    wednesdaySelected=0;
                }
            }
        });
        thursdayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (thursdaySelected==0) {
                    thursdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    thursdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    thursdaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        thursdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        thursdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        thursdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        thursdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    thursdaySelected=0;
                }
            }
        });
        fridayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (fridaySelected==0) {
                    fridayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    fridayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    fridaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        fridayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        fridayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        fridayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        fridayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    fridaySelected=0;
                }
            }
        });
        saturdayCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (saturdaySelected==0) {
                    saturdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.colorPrimary));
                    saturdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    saturdaySelected=1;
                } else {
                    if (preferences.getIntValue("darkmode")==1) {
                        saturdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.armadillo));
                        saturdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                    } else {
                        saturdayCard.setCardBackgroundColor(ContextCompat.getColor(ReminderPage.this, R.color.white));
                        saturdayText.setTextColor(ContextCompat.getColor(ReminderPage.this, R.color.black));
                    }
                    saturdaySelected=0;
                }
            }
        });
    }

    /**
     * Saving and alarm scheduling happen only when PermissionUtils.canNotify returns true;
     * otherwise nothing is stored and a snackbar offers the settings screen.
     */
    private void checkPermissionThenSchedule(View view) {
        if (PermissionUtils.canNotify(this)) {
            saveReminder();
        } else {
            showNotificationPermissionSnackbar();
        }
    }

    /**
     * Leaves without saving, so pending picker and day changes are dropped.
     */
    private void exitReminderPage(View view) {
        PremiumAds.dismissAdLoader(this);
        ReminderPage.this.finish();
    }

    /**
     * Same behavior as the close icon: dismisses the ad loader and finishes without storing
     * anything.
     */
    private void exitReminderFromLater(View v) {
        PremiumAds.dismissAdLoader(this);
        finish();
    }

    /**
     * Shows a long snackbar on the content root whose action calls openAppSettings; nothing here
     * retries the save, so the user taps Schedule again after returning.
     */
    public final void showNotificationPermissionSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.alarm_and_timer_notification_required),
                Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.settings), this::openAppSettings);
        snackbar.show();
    }

    /**
     * Builds a package URI for this app so the details settings screen opens for this app;
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task, and PremiumAds.initAdsSdk is called just
     * before leaving.
     */
    private void openAppSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PremiumAds.initAdsSdk();
        startActivity(intent);
    }

    /**
     * Confirmation shown after a save; its button closes both the dialog and the activity.
     */
    public final void showScheduledDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dail_workout_scheduled);
            // The transparent window background lets the layout's own shape show; requireNonNull
            // throws if the dialog has no window, and the empty catch then means no dialog appears
            // and the activity stays open.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(
                    android.R.color.transparent
            );
            // Being cancelable, back or an outside tap closes only the dialog, leaving the
            // activity open with the reminder already stored.
            dialog.setCancelable(true);
            final TextView getStarted = dialog.findViewById(R.id.cont_rem);
            getStarted.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    PremiumAds.dismissAdLoader(ReminderPage.this);
                    ReminderPage.this.finish();
                }
            });
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks that a day is chosen, converts the picker time to 24-hour form, sets each day field
     * and schedules a weekly alarm for each chosen day, then writes the row and shows the
     * confirmation. Alarms are scheduled before the database write, and any exception is logged
     * and recorded without a message to the user.
     */
    public final void saveReminder() {
        try {
            int hours, minutes;

            // With all seven flags at 0 only a toast appears; nothing is stored or scheduled and
            // the screen stays open.
            if (sundaySelected==0 && mondaySelected==0 && tuesdaySelected==0 && wednesdaySelected==0 && thursdaySelected==0 && fridaySelected==0 && saturdaySelected==0) {
                Toast.makeText(this,getResources().getString(R.string.please_select_a_day),Toast.LENGTH_SHORT).show();
            }
            else {
                hours = hoursPicker.getValue();
                minutes = minutesPicker.getValue();
                // Convert the 12-hour picker value with AM/PM to 24-hour time
                if (amPmPicker.getValue() == 0) {
                    // Examples: 12 AM gives 0, 7 AM stays 7, 12 PM stays 12 and 7 PM becomes 19.
                    if (hours == 12) {
                        hours = 0;
                    }
                } else if (hours != 12) {
                    hours = hours + 12;
                }
                Exercise exercise = new Exercise();
                selectedDayNames = new ArrayList<>();
                // Only hour, minute, second and millisecond are replaced, so the stored value is
                // today's date at the chosen time; for 7:30 PM that is today at 19:30:00.000 as
                // epoch milliseconds.
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                exercise.setReminderTime(String.valueOf(calendar.getTimeInMillis()));
                // Adds one entry per flag equal to 1, in Sunday-to-Saturday order.
                if (sundaySelected == 1) {
                    selectedDayNames.add("SUNDAY");
                }
                if (mondaySelected == 1) {
                    selectedDayNames.add("MONDAY");
                }
                if (tuesdaySelected == 1) {
                    selectedDayNames.add("TUESDAY");
                }
                if (wednesdaySelected == 1) {
                    selectedDayNames.add("WEDNESDAY");
                }
                if (thursdaySelected == 1) {
                    selectedDayNames.add("THURSDAY");
                }
                if (fridaySelected == 1) {
                    selectedDayNames.add("FRIDAY");
                }
                if (saturdaySelected == 1) {
                    selectedDayNames.add("SATURDAY");
                }
                // A selected day gets its name in its Exercise field and a weekly alarm at the
                // 24-hour time with its own fixed number, 2001 for Sunday through 2007 for
                // Saturday; an unselected day gets N and no scheduling call.
                if (selectedDayNames.contains("SUNDAY")) {
                    exercise.setSunday("SUNDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.SUNDAY, hours, minutes, 2001);
                } else {
                    exercise.setSunday("N");
                }
                if (selectedDayNames.contains("MONDAY")) {
                    exercise.setMonday("MONDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.MONDAY, hours, minutes, 2002);
                } else {
                    exercise.setMonday("N");
                }
                if (selectedDayNames.contains("TUESDAY")) {
                    exercise.setTuesday("TUESDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.TUESDAY, hours, minutes, 2003);
                } else {
                    exercise.setTuesday("N");
                }
                // Wednesday is stored through setIconUrl and Friday through setMuscleGroup, while
                // the other days use setters named after them.
                if (selectedDayNames.contains("WEDNESDAY")) {
                    exercise.setIconUrl("WEDNESDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.WEDNESDAY, hours, minutes, 2004);
                } else {
                    exercise.setIconUrl("N");
                }
                if (selectedDayNames.contains("THURSDAY")) {
                    exercise.setThursday("THURSDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.THURSDAY, hours, minutes, 2005);
                } else {
                    exercise.setThursday("N");
                }
                if (selectedDayNames.contains("FRIDAY")) {
                    exercise.setMuscleGroup("FRIDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.FRIDAY, hours, minutes, 2006);
                } else {
                    exercise.setMuscleGroup("N");
                }
                if (selectedDayNames.contains("SATURDAY")) {
                    exercise.setSaturday("SATURDAY");
                    NotificationScheduler.scheduleWeeklyAlarm(ReminderPage.this, Calendar.SATURDAY, hours, minutes, 2007);
                } else {
                    exercise.setSaturday("N");
                }
                // An SQLException from opening is printed and ignored, so the insert or update
                // below still runs.
                try {
                    reminderDatabase.openDatabase();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // A reminder id of 0 means no row yet, so a new one is inserted; any other id
                // updates the existing row.
                if (reminderDatabase.getReminderId() == 0) {
                    reminderDatabase.insertReminder(exercise);
                } else {
                    reminderDatabase.updateReminder(exercise);
                }
                // Reached only when every step above finished without throwing.
                showScheduledDialog();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        PremiumAds.dismissAdLoader(this);
        finish();
    }
}
