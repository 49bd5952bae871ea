/*
 * Settings screen that shows the stored circuit count and rest time. It also opens the profile,
 * reminder, feedback, rating, ad and support actions, and can wipe all user data. onCreateView
 * binds the views and gives each row its own listener object built with this fragment. The public
 * static dispatch methods expose the private handlers and dialog helpers to code outside the
 * class. Values picked in the two number dialogs are written to PreferenceStore under "circuit"
 * and "seconds" and echoed into the row texts. onResume re-applies the ad-dependent rows each time
 * the screen comes back.
 */
package app.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.heightweight.AppUtils;
import app.heightweight.NumberPickerDialog;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.ReminderPage;
import com.rennerel.exercise_app.activites.NewUserProfile;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.LogUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class SettingsFragment extends Fragment {
    /**
     * Rows of the settings list; each is given a click listener in bindClickListeners.
     */
    public LinearLayout layoutProfile,layoutCircuits;
    public LinearLayout layoutReminder,layoutRestTime;
    public LinearLayout layoutResetData,layoutRemoveAds;
    public LinearLayout layoutSendLove,layoutFeedback;
    public LinearLayout layoutPrivacyPolicy,layoutTermsOfUse;
    /**
     * Show the current circuit count and rest time; the dialogs' save handlers and the reset flow
     * rewrite them.
     */
    public TextView changedCircuitText,changedTimeText;
    /**
     * Created in bindViews and read by onResume, the dialogs and the reset flow, so it stays null
     * until the views have been bound.
     */
    public PreferenceStore preferences;
    /**
     * Last circuit count saved from the picker; circuitValueText holds the same value as the text
     * put into the row.
     */
    public int circuitCount;
    /**
     * Rest time in seconds from the last save, or 30 when bindViews finds no stored value;
     * restTimeText is its displayed form.
     */
    public int restSeconds;
    public String circuitValueText;
    public String restTimeText;
    public ImageView profileSettingImage;
    public ImageView reminderSettingImage;
    public ImageView circuitSettingImage;
    public ImageView restTimeSettingImage;
    public App app;
    /**
     * Assigned only when onCreateView receives a non-null container; otherwise it keeps its
     * previous value.
     */
    public Context context;
    public LinearLayout layoutCustomerSupport;
    public TextView customerSupportTextView;
    public LinearLayout layoutPersonalizedAds;
    public View personalizedAdsDivider;
    public View removeAdsDivider;


    /**
     * Database helpers fetched in bindViews; the reset dialog opens both and clears their data.
     */
    public WeightDatabaseHelper profileDao;
    public WorkoutDbHelper workoutDao;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(container != null){
             context = container.getContext();
        }
        // Inflated with attachToRoot false; the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views, preferences and listeners are set up only when getActivity() is non-null. onResume
        // and the dialogs read these fields, so they rely on this having run.
        if(getActivity() != null) {
            bindViews(view);
            bindClickListeners();
        }
        return view;
    }

    /**
     * Attaches twelve listeners, one per row, each built with this fragment. It must run after
     * bindViews, because every layout field it touches is null before then.
     */
    public final void bindClickListeners() {
        layoutReminder.setOnClickListener(new ReminderClickListener(this));
        layoutProfile.setOnClickListener(new UserProfileClickListener(this));
        layoutSendLove.setOnClickListener(new SendLoveClickListener(this));
        layoutRemoveAds.setOnClickListener(new SettingsRemoveAdsClickListener(this));
        layoutFeedback.setOnClickListener(new SettingsFeedbackClickListener(this));
        layoutCircuits.setOnClickListener(new SettingsCircuitsClickListener(this));
        layoutRestTime.setOnClickListener(new RestTimeClickListener(this));
        layoutResetData.setOnClickListener(new ResetDataClickListener(this));
        layoutPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
        layoutTermsOfUse.setOnClickListener(new TermsOfUseClickListener(this));
        layoutCustomerSupport.setOnClickListener(new CustomerSupportClickListener(this));
        layoutPersonalizedAds.setOnClickListener(new PersonalizedAdsClickListener(this));
    }

    private void handleCircuitClick(View v){
        showCircuitDialog();
    }



    /**
     * Launches the reminder screen after PremiumAds.dismissAdLoader. Any exception thrown while
     * building or starting the intent is caught and dropped, so the click then does nothing.
     */
    private void openReminder(View v){
        try {
            Intent reminderIntent = new Intent(getActivity(), ReminderPage.class);

            PremiumAds.dismissAdLoader(getActivity());
            startActivity(reminderIntent);
        }catch (Exception e){

        }
    }

    private void handleRestTimeClick(View v){
        showRestTimeDialog();
    }


    /**
     * Privacy-policy row: hands the host activity to PremiumAds.checkAdsConsent.
     */
    private void openPrivacyPolicy(View v){
        PremiumAds.checkAdsConsent(getActivity());
    }

    private void handleFeedbackClick(View v){

        sendFeedbackEmail();

    }


    /**
     * Shows the PremiumAds paywall only when the host is an AppCompatActivity. Otherwise nothing
     * is shown, and a Throwable describing the mismatch is sent to Crashlytics and to LogUtils.
     */
    private void openPersonalizedAds(View v){
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) currentActivity;
            PremiumAds.showPaywall(appCompatActivity);
        } else {
            Throwable exception = new Throwable("CMP was not displayed - activity is not instance of AppCompatActivity");
            FirebaseCrashlytics.getInstance().recordException(exception);
            LogUtils.logException(exception);
        }

    }

    /**
     * Customer-support row: delegates to PremiumAds.sendSupportEmail with the host activity.
     */
    private void openCustomerSupport(View v){

        PremiumAds.sendSupportEmail(getActivity());
    }

    /**
     * Runs on every return to the screen. It stores the dark-mode preference, blanks
     * "fromWorkoutComplete" and re-reads the PremiumAds state, so the ad-related rows follow the
     * current state each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.saveDarkModePreference(getActivity());
        preferences.setStringPreference("fromWorkoutComplete","");
        // When ads are not enabled, the remove-ads row and its divider are shown with the plain
        // support text. When ads are enabled, both are hidden and the VIP support text is used.
        if (!PremiumAds.isAdsEnabled()) {
            layoutRemoveAds.setVisibility(View.VISIBLE);
            removeAdsDivider.setVisibility(View.VISIBLE);
            customerSupportTextView.setText(getString(R.string.customer_support));
        }
        else{
            layoutRemoveAds.setVisibility(View.GONE);
            removeAdsDivider.setVisibility(View.GONE);
            customerSupportTextView.setText(getString(R.string.vip_customer_support));
        }
        setAdsDividersVisible(PremiumAds.isPremium());
    }


    /**
     * Shows or hides the personalized-ads row and its divider together. Both calls here pass
     * PremiumAds.isPremium(), so the row appears only when that returns true.
     */
    public final void setAdsDividersVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        personalizedAdsDivider.setVisibility(visibility);
        layoutPersonalizedAds.setVisibility(visibility);
    }

    /**
     * Rating row: shows the PremiumAds dialog on the parent fragment manager.
     * getParentFragmentManager throws when the fragment is not attached, and that exception is
     * caught here.
     */
    private void openRateDialog(View v){
        try {
           PremiumAds.showDialog(getParentFragmentManager());
        }catch (Exception e){

        }
    }
    /**
     * Remove-ads row: passes the activity and a fixed tag naming this screen to
     * PremiumAds.showAdIfEnabled.
     */
    private void openRemoveAds(View v){
        PremiumAds.showAdIfEnabled(getActivity(),"Settings Fragment");
    }
    /**
     * Starts NewUserProfile with the two extras below after dismissing the ad loader; any failure
     * is caught and dropped.
     */
    private void openUserProfile(View v){
        try {
            Intent profileIntent = new Intent(getActivity(), NewUserProfile.class);
            profileIntent.putExtra("backtoSettings",1201);
            profileIntent.putExtra("from","sett");

            PremiumAds.dismissAdLoader(getActivity());
            startActivity(profileIntent);
        }catch (Exception e){
        }

    }
    private void handleResetDataClick(View v){
        showResetDialog();

    }

    /**
     * Terms-of-use row: calls PremiumAds.showAdDebugInfo with the host activity.
     */
    private void openTermsOfUse(View v) {
        PremiumAds.showAdDebugInfo(getActivity());
    }

    /**
     * Builds a feedback email whose body ends with device details and sends it through a chooser.
     * PremiumAds.initAdsSdk is called just before the chooser starts. Any exception is caught, and
     * only its message is logged at debug level together with the class name.
     */
    public final void sendFeedbackEmail() {
        try {
            String deviceVersion = android.os.Build.VERSION.RELEASE;
            String deviceName = android.os.Build.MODEL;
            // Device lines come from Build; for example, a RELEASE of "13" yields the line
            // "os_version : Android 13".
            String emailBody = "\n\n"+getResources().getString(R.string.please_do_not_remove_this_portion)+"\n\nProduct Name: Home Workout\n\napp_version: 126\nos_version : Android "+deviceVersion+"\nmodel : "+deviceName;

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            emailIntent.setType("text/html");
            // setPackage limits the send intent to that single package, so the chooser offers only
            // that package's activities.
            emailIntent.setPackage("com.google.android.gm");

            PremiumAds.initAdsSdk();
            startActivity(Intent.createChooser(emailIntent, "Send mail"));

        } catch (Exception e) {
            Log.d("TAG", String.valueOf(getClass())+" : layout feedback exception : "+e.getMessage());


        }
    }
    /**
     * Looks up every view, applies premium visibility and loads the arrow icons. It then fetches
     * the database helpers and preferences, records the current date on App, and fills the circuit
     * and rest-time texts from preferences. requireActivity throws if no activity is attached,
     * which is why onCreateView calls this only when getActivity() is non-null.
     */
    public void bindViews(View view) {
        layoutProfile =(LinearLayout) view.findViewById(R.id.layoutProfile);
        layoutCircuits =(LinearLayout) view.findViewById(R.id.layoutCircuits);
        changedCircuitText=view.findViewById(R.id.changedCircuit);
        layoutReminder=(LinearLayout) view.findViewById(R.id.layoutReminder);
        layoutRestTime =(LinearLayout) view.findViewById(R.id.layoutRestTime);
        changedTimeText=view.findViewById(R.id.changedTime);

        layoutResetData =(LinearLayout)view.findViewById(R.id.layoutResetData);
        layoutRemoveAds=(LinearLayout) view.findViewById(R.id.layoutRemoveAds);
        layoutSendLove =(LinearLayout) view.findViewById(R.id.layoutSendLove);
        layoutFeedback=(LinearLayout) view.findViewById(R.id.layoutFeedback);
        layoutPrivacyPolicy=(LinearLayout) view.findViewById(R.id.layoutPrivacyPolicy);
        layoutTermsOfUse=(LinearLayout) view.findViewById(R.id.layoutTermsofUse);

        profileSettingImage=view.findViewById(R.id.profile_setting_image);
        reminderSettingImage=view.findViewById(R.id.reminder_setting_image);
        circuitSettingImage=view.findViewById(R.id.circuit_setting_image);
        restTimeSettingImage=view.findViewById(R.id.rest_time_setting_image);
        layoutCustomerSupport=(LinearLayout)view.findViewById(R.id.layoutCustomerSupport);
        customerSupportTextView=view.findViewById(R.id.customer_support_text_view);
        personalizedAdsDivider=view.findViewById(R.id.personalizedAdsDivider);
        layoutPersonalizedAds=(LinearLayout) view.findViewById(R.id.layoutPersonalizedAds);
        removeAdsDivider=view.findViewById(R.id.removeAdsDivider);
        // The same premium-based visibility is applied again in onResume.
        setAdsDividersVisible(PremiumAds.isPremium());
        // The arrow icons are loaded from the activity's resources; any failure is ignored and
        // leaves the icons as inflated.
        try{
            profileSettingImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_right_arrow_gray,null));
            reminderSettingImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_right_arrow_gray,null));
            circuitSettingImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_right_arrow_gray,null));
            restTimeSettingImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_right_arrow_gray,null));
        }
        catch (Exception e){

        }


//-------------------------------DB Work-------------------------------------
        profileDao = WeightDatabaseHelper.getInstance(App.getInstance());
        workoutDao = WorkoutDbHelper.getInstance(App.getInstance());
        // Preferences are created only here: after setAdsDividersVisible and before the texts
        // below read them.
        preferences = new PreferenceStore(requireActivity());
        app = (App) requireActivity().getApplicationContext();
        // Captures the time at which the settings view is bound.
        Calendar c = Calendar.getInstance();
        // English month name, day and year, a literal '$', 12-hour time with AM/PM, and a numeric
        // zone offset. The result is stored through setCurrentDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
        String date_string = dateFormat.format(c.getTime());
        app.setCurrentDate(date_string);

        // A stored 0 means no circuit count was saved; the row then shows 1 without writing it
        // back. A stored 3 shows "3".
        if(preferences.getIntValue("circuit")==0) {
            changedCircuitText.setText("1");

        }else{
            changedCircuitText.setText(""+preferences.getIntValue("circuit"));

        }

        // A stored 0 is replaced by the default 30, which is shown, kept in restSeconds and
        // written back, so later reads get 30 rather than 0.
        if(preferences.getIntValue("seconds")==0) {
            changedTimeText.setText("30 "+getString(R.string.second));
            restSeconds=30;
            preferences.setIntPreference("seconds",30);
        }else{
            changedTimeText.setText(preferences.getIntValue("seconds")+" "+getString(R.string.second));
        }


}

    /**
     * Builds a picker limited to 1 to 5 circuits, starting at the stored count, or at 1 when none
     * is stored. Saving goes to CircuitDialogSelectListener with this fragment and the dialog. Any
     * exception while building, including a null window rejected by requireNonNull, means no
     * dialog is shown.
     */
    public void showCircuitDialog() {
        try {
            final NumberPickerDialog chooseOption = new NumberPickerDialog(getActivity());
            Objects.requireNonNull(chooseOption.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            chooseOption.setCancelable(true);
            chooseOption.setTitle(getString(R.string.Circuit_Value));
            chooseOption.setLayoutOneVisibility(View.GONE);
            chooseOption.setLayoutTwoVisibility(View.VISIBLE);
            chooseOption.setDetail("");
            chooseOption.setPicker3Min(1);
            chooseOption.setPicker3Max(5);
            chooseOption.setPicker3Value(1);
            if(preferences.getIntValue("circuit")==0) {
                chooseOption.setPicker3Value(1);
            }else{
                chooseOption.setPicker3Value(preferences.getIntValue("circuit"));
            }
            chooseOption.setCancelListener(new DialogCancelClickListener(chooseOption));
            chooseOption.setSaveListener(new CircuitDialogSelectListener(this, chooseOption));

            chooseOption.show();
        } catch (Exception e) {
        }
    }


    /**
     * Asks for confirmation; on proceed it opens both databases, clears the profile tables, resets
     * workout progress and deletes the workouts matching "c_id =2". It then resets some row texts
     * and preference keys, clears the store and restarts the app. An exception at any step skips
     * everything after it, including the restart.
     */
    public void showResetDialog() {
        try {
            final Dialog chooseOption = new Dialog(getActivity());
            chooseOption.setContentView(R.layout.reset_dialog);
            Objects.requireNonNull(chooseOption.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            chooseOption.setCancelable(true);
            TextView textViewCancel =(TextView)chooseOption.findViewById(R.id.textViewCancle);
            TextView textViewProceed =(TextView)chooseOption.findViewById(R.id.textViewProceed);
            textViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseOption.dismiss();
                }
            });
            textViewProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // A SQLException while opening is only printed, and the clearing below
                        // still runs.
                        try {
                            profileDao.openDatabase();
                            workoutDao.openDatabase();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        profileDao.clearAllTables();
                        workoutDao.resetAllProgress();


                        ArrayList<Exercise> workoutList = new ArrayList<>();
                        workoutList =workoutDao.getWorkoutsWhere("c_id =2");
                        for (int i = 0; i <workoutList.size() ; i++) {
                            // Each matched Exercise's getRating() value is passed to deleteWorkout
                            // as the id string.
                            int w_id=workoutList.get(i).getRating();
                            workoutDao.deleteWorkout(String.valueOf(w_id));
                        }

                        chooseOption.dismiss();
                        // The row texts are rewritten only when the stored circuit or seconds
                        // value is exactly 1.
                        if(getPreferences(SettingsFragment.this).getIntValue("circuit")==1){
                            getCircuitTextView(SettingsFragment.this).setText("1");
                        }
                        if(getPreferences(SettingsFragment.this).getIntValue("seconds")==1){
                            getRestTimeTextView(SettingsFragment.this).setText("30 "+getString(R.string.second));
                        }
                        // These keys are written one by one before clearAll runs. restartApp is
                        // the final step and is reached only if nothing above threw.
                        getPreferences(SettingsFragment.this).setStringPreference("user","");
                        getPreferences(SettingsFragment.this).setIntPreference("arrayCount",0);
                        getPreferences(SettingsFragment.this).setIntPreference("imageCount",0);
                        getPreferences(SettingsFragment.this).setStringPreference("p_iidd_old","");
                        getPreferences(SettingsFragment.this).setStringPreference("p_iidd","");
                        getPreferences(SettingsFragment.this).clearAll();
                        AppUtils.restartApp(getActivity());
                    } catch (Exception e) {
                    }
                }
            });
            chooseOption.show();
        } catch (Exception e) {
        }
    }



    /**
     * Offers rest times from 30 to 60 seconds in steps of 5. The picker works on indexes 0 to 6
     * and shows times[index]. The start index is the one whose entry equals the stored seconds;
     * for example, a stored 45 gives index 3. A stored 0, or a value not in the list, leaves the
     * index at 0, which shows 30.
     */
    public void showRestTimeDialog() {
        try {
            final NumberPickerDialog chooseOption = new NumberPickerDialog(getActivity());
            Objects.requireNonNull(chooseOption.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            chooseOption.setCancelable(true);
            chooseOption.setTitle(getString(R.string.rest_time));
            chooseOption.setLayoutOneVisibility(View.GONE);
            chooseOption.setLayoutTwoVisibility(View.VISIBLE);
            chooseOption.setDetail("sec");
            String times[] = {"30", "35", "40", "45", "50", "55", "60"};

            chooseOption.setDisplayedValues(times);
            chooseOption.setPicker3Min(0);
            chooseOption.setPicker3Max(6);
            chooseOption.setPicker3Value(0);
            if(preferences.getIntValue("seconds")!=0) {
                for (int i = 0; i<7; i++) {
                    if(Integer.parseInt(times[i])==preferences.getIntValue("seconds")) {
                        chooseOption.setPicker3Value(i);
                        break;
                    }
                }
            }else{
                chooseOption.setPicker3Value(0);
            }
            // Cancel only dismisses the dialog. Save receives this fragment, the dialog and the
            // same times array that saveSecondsSelection needs to turn an index back into seconds.
            chooseOption.setCancelListener(new DialogDismissClickListener(chooseOption));
            chooseOption.setSaveListener(new SecondsSelectedListener(this, chooseOption,times));

            chooseOption.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same body as dismissDialog; each has its own dispatch method.
     */
    public static void closeDialog(NumberPickerDialog dialog, View v){
        dialog.dismiss();
    }

    /**
     * Reads the picker value as a string. A null value falls back to 1; otherwise it is parsed, so
     * "4" stores circuit 4 and shows "4". The count is written to preferences first, then the text
     * is updated, the dialog is closed and ads are preloaded. A non-numeric value makes parseInt
     * throw; the exception is caught, and preferences and the dialog stay as they were.
     */
    private void saveCircuitSelection(NumberPickerDialog dialog, View v) {
        try{

            if (dialog.getPickedValue3() == null) {
                circuitValueText="1";
                circuitCount=1;
            } else {
                circuitValueText=dialog.pickedValue3+"";
                circuitCount=Integer.parseInt(dialog.pickedValue3);

            }
            preferences.setIntPreference("circuit",circuitCount);
            changedCircuitText.setText(circuitValueText);
            dialog.dismiss();
            PremiumAds.preloadAds(getActivity());

        } catch (Exception e) {
        }

    }

    /**
     * Each static dispatcher forwards to one private handler or dialog helper, so code outside
     * this class can trigger them with a fragment and a view.
     */
    public static void dispatchCustomerSupportClick(SettingsFragment fragment, View v) {
        fragment.openCustomerSupport(v);
    }

    public static void dispatchFeedbackClick(SettingsFragment fragment, View v) {
        fragment.handleFeedbackClick(v);
    }

    public static void dispatchSaveCircuit(SettingsFragment fragment, NumberPickerDialog dialog, View v) {
        fragment.saveCircuitSelection(dialog, v);
    }

    public static void dispatchReminderClick(SettingsFragment fragment, View v) {
        fragment.openReminder(v);
    }

    public static void dispatchUserProfileClick(SettingsFragment fragment, View v) {
        fragment.openUserProfile(v);
    }

    public static void dispatchResetDataClick(SettingsFragment fragment, View v) {
        fragment.handleResetDataClick(v);
    }

    public static void dispatchPrivacyPolicyClick(SettingsFragment fragment, View v) {
        fragment.openPrivacyPolicy(v);
    }

    public static void dispatchTermsOfUseClick(SettingsFragment fragment, View v) {
        fragment.openTermsOfUse(v);
    }

    public static void dispatchDismissDialog(NumberPickerDialog dialog, View v) {
        dismissDialog(dialog, v);
    }

    public static void dispatchPersonalizedAdsClick(SettingsFragment fragment, View v) {
        fragment.openPersonalizedAds(v);
    }

    public static void dispatchRestTimeClick(SettingsFragment fragment, View v) {
        fragment.handleRestTimeClick(v);
    }

    public static void dispatchRemoveAdsClick(SettingsFragment fragment, View v) {
        fragment.openRemoveAds(v);
    }

    public static void dispatchSendLoveClick(SettingsFragment fragment, View v) {
        fragment.openRateDialog(v);
    }

    public static void dispatchSaveSeconds(SettingsFragment fragment, NumberPickerDialog dialog, String[] times, View v) {
        fragment.saveSecondsSelection(dialog, times, v);
    }

    public static void dispatchCircuitClick(SettingsFragment fragment, View v) {
        fragment.handleCircuitClick(v);
    }

    public static void dispatchCloseDialog(NumberPickerDialog dialog, View v) {
        closeDialog(dialog, v);
    }

    /**
     * These accessors return the fragment's current fields, so they yield null before bindViews
     * has run; the reset dialog reads preferences and the row texts through them.
     */
    public static PreferenceStore getPreferences(SettingsFragment fragment) {
        return fragment.preferences;
    }

    public static TextView getCircuitTextView(SettingsFragment fragment) {
        return fragment.changedCircuitText;
    }

    public static TextView getRestTimeTextView(SettingsFragment fragment) {
        return fragment.changedTimeText;
    }

    public static WeightDatabaseHelper getProfileDao(SettingsFragment fragment) {
        return fragment.profileDao;
    }

    public static WorkoutDbHelper getWorkoutDao(SettingsFragment fragment) {
        return fragment.workoutDao;
    }

    public static void dismissDialog(NumberPickerDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * pickedValue3 is an index into times, not a number of seconds: "2" maps to "40", giving
     * restSeconds 40 and the text "40" plus the seconds string. A null pick keeps the stored
     * seconds. An index with no entry leaves restSeconds and restTimeText at their previous
     * values, which are then saved and shown.
     */
    private void saveSecondsSelection(NumberPickerDialog dialog,String[] times, View v) {
        try{
            if (dialog.getPickedValue3() == null) {
                restTimeText = preferences.getIntValue("seconds") +" "+ getString(R.string.second);
                restSeconds=preferences.getIntValue("seconds");

            }else {
                for (int i = 0; i < times.length; i++) {
                    if (i == Integer.parseInt(dialog.pickedValue3)) {
                        restTimeText = times[i] + " " + getString(R.string.second);
                        restSeconds = Integer.parseInt(times[i]);
                        break;
                    }
                }
            }
            preferences.setIntPreference("seconds",restSeconds);
            changedTimeText.setText(restTimeText);
            dialog.dismiss();

        } catch (Exception e) {
        }

    }
}
