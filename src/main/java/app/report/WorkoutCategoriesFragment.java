/*
 * Shows workout categories as cards in a slider and reports choices back to the host. onCreateView
 * inflates the layout and, only when an activity is attached, runs initViews and then
 * setupCategories; the order matters because setupCategories uses the slider found by initViews.
 * Selections reach openPlan through onPlanSelected, which sends an "open inter" action to the
 * listener registered by setActionListener. onResume clears the "fromWorkoutComplete" preference,
 * and onActivityResult may finish the host activity.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.heightweight.AppUtils;
import app.heightweight.ItemViewType;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.style.DashboardActionListener;
import app.ui.list.PlanAdapter;

import com.github.islamkhsh.CardSliderViewPager;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.DialogConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkoutCategoriesFragment extends Fragment {
    /**
     * Set by initViews and stays null if onCreateView found no activity, in which case
     * setupCategories never runs.
     */
    public CardSliderViewPager sliderPager;


    /**
     * Built in initViews or lazily in onResume; each initViews call replaces any earlier instance.
     */
    public PreferenceStore prefs;
    public DashboardActionListener actionListener;

    public WorkoutCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * No-op until a listener is registered through setActionListener.
     */
    private void openPlan(Bundle bundle) {
        if (actionListener != null)
            actionListener.onAction("open inter", bundle);
    }

    /**
     * Static bridge to the private openPlan, so callers outside the class can route a selection
     * bundle through the given fragment.
     */
    public static void onPlanSelected(WorkoutCategoriesFragment fragment, Bundle bundle) {
        fragment.openPlan(bundle);
    }

    /**
     * Clears "fromWorkoutComplete" each time this runs. If there is no store yet and getActivity() is null,
     * nothing is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (prefs == null) {
            if (getActivity() != null) {
                // prefs is still null here when initViews has not run, for example because
                // onCreateView had no activity.
                prefs = new PreferenceStore(getActivity());
                prefs.setStringPreference("fromWorkoutComplete", "");
            }
        } else {
            prefs.setStringPreference("fromWorkoutComplete", "");
        }
    }

    public final void initViews(View view) {
        // The cast throws ClassCastException if the application context is not an App.
        App global = (App) requireActivity().getApplicationContext();
        prefs = new PreferenceStore(requireActivity());

        AppUtils.saveDarkModePreference(requireActivity());
        Calendar calender = Calendar.getInstance();
        // '$' is not a pattern letter, so it is printed literally; Locale.ENGLISH keeps month
        // names and the AM/PM marker in English whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
        String date = simpleDateFormat.format(calender.getTime());
        global.setCurrentDate(date);
        sliderPager = view.findViewById(com.rennerel.exercise_app.R.id.viewPager);


    }

    /**
     * Replaces any earlier listener; passing null makes openPlan drop later events.
     */
    public void setActionListener(DashboardActionListener listener) {
        this.actionListener = listener;
    }

    public final void setupCategories() {
        // The list order is the display order; when every ad check passes, the list holds 11
        // categories plus 4 ad entries, placed after Abs, Beginner, High Intensity and No Jumping.
        List<DialogConfig> dummyNames = new ArrayList<>();
        dummyNames.add(new DialogConfig("all.webp", "All", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_1)));
        dummyNames.add(new DialogConfig("butt.webp", "Butt", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_6)));
        dummyNames.add(new DialogConfig("abs.webp", "Abs", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_7)));
        // Each check calls PremiumAds.isAdsEnabled() again, and an ad entry is added only when it
        // returns false.
        if (!PremiumAds.isAdsEnabled()) {
            dummyNames.add(new DialogConfig(ItemViewType.AD_VIEW));
        }
        dummyNames.add(new DialogConfig("hot.webp", "Hot", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_2)));
        dummyNames.add(new DialogConfig("sevenminnew.webp", "7 Minute", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_3)));
        dummyNames.add(new DialogConfig("beginner.webp", "Beginner", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_4)));
        if (!PremiumAds.isAdsEnabled()) {
            dummyNames.add(new DialogConfig(ItemViewType.AD_VIEW));
        }
        dummyNames.add(new DialogConfig("fatloss.webp", "Fat Loss", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_5)));
        dummyNames.add(new DialogConfig("stretch.webp", "Stretch", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_8)));
        dummyNames.add(new DialogConfig("highintense.webp", "High Intensity", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_9)));
        if (!PremiumAds.isAdsEnabled()) {
            dummyNames.add(new DialogConfig(ItemViewType.AD_VIEW));
        }
        dummyNames.add(new DialogConfig("legsandarms.webp", "Legs & Arms", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_10)));
        dummyNames.add(new DialogConfig("nojumping.webp", "No Jumping", String.valueOf(com.rennerel.exercise_app.R.string.workout_description_list_11)));
        if (!PremiumAds.isAdsEnabled()) {
            dummyNames.add(new DialogConfig(ItemViewType.AD_VIEW));
        }

        // The listener reads actionListener when clicked, so a listener set after this
        // call still receives events.
        PlanAdapter adapter = new PlanAdapter(dummyNames, getActivity(),
                new BundleResultListener(this)
        );
        // Needs sliderPager from initViews; if that has not run first, this throws
        // NullPointerException.
        sliderPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 12 with a non-null Intent is handled; other results are ignored.
        if (resultCode == 12 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("from", "E");
            // If startover is "true", the activity stays open. Any other value, or a missing
            // extra, finishes it with RESULT_OK and the extra "from" set to "E".
            if (data.getStringExtra("startover") != null) {
                if (!data.getStringExtra("startover").equals("true")) {
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }
            } else {
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AppUtils.saveDarkModePreference(getActivity());
        View view = inflater.inflate(com.rennerel.exercise_app.R.layout.fragment_workut_categories, container, false);
        // Without an activity, neither initViews nor setupCategories runs, so the view is returned
        // without its cards.
        if (getActivity() != null) {
            initViews(view);
            setupCategories();

        }
        return view;
    }
}
