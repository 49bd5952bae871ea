/*
 * Static helpers used across the app for device checks, photo orientation, unit conversion, a
 * shared loading dialog, button styling and one-time setup. importTagsConfig reads the bundled
 * tags.json asset through readAssetFile and copies its values into PreferenceStore, filling
 * defaults when that fails. saveDarkModePreference records the current night mode under
 * "darkmode", which the dialog-button stylers read back later. showLoader and dismissLoader share
 * the static loaderDialog, so only one loader is tracked at a time. Bitmap rotation and flipping
 * serve correctImageOrientation, and the test device list feeds initMobileAds.
 */
package app.heightweight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.Gson;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.TagModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import util.BouncyInterpolator;

public class AppUtils {

    /**
     * Asks the package manager for the package's info, so the result is true only when it
     * resolves. A NameNotFoundException means the package is not installed and gives false.
     */
    public static boolean isPackageInstalled(String packagename, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the active network only. When there is none, getActiveNetworkInfo gives null and the
     * result is false; a link that is still connecting already counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Resolves the picker Uri to a file path with PathUtils and reads its EXIF orientation,
     * treating a missing tag as normal. Only the three rotations and the two single-axis flips
     * change the bitmap; every other value returns the input bitmap unchanged. For example,
     * ROTATE_90 on a 400x300 bitmap gives a 300x400 result. Throws IOException when the EXIF data
     * cannot be read.
     */
    public static Bitmap correctImageOrientation(Activity activity, Bitmap bitmap, Intent photoPickerIntent) throws IOException {
        String path = PathUtils.getPath(activity, photoPickerIntent.getData());
        File imageFile = new File(path);
        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270f);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                bitmap = flipBitmap(bitmap, true, false);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                bitmap = flipBitmap(bitmap, false, true);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        return bitmap;
    }

    /**
     * Swaps every comma for a dot so locale-formatted input such as "72,5" becomes "72.5", which
     * Double.valueOf in parseKgToLbs can parse. Input with several commas keeps all of them as
     * dots, so "1,234,5" becomes "1.234.5" and still fails to parse.
     */
    public static String normalizeDecimal(String input) {
        return input.replace(",", ".");
    }

    /**
     * Fixed-size list from Arrays.asList, so add and remove throw; initMobileAds registers these
     * IDs as ad test devices.
     */
    public static List<String> getTestDeviceIds() {
        List<String> deviceIds = Arrays.asList(
                "0FB361D7A35B0AC6EFD6DA45F44A5B89",
                "323808BB77268C037E7915E5B1E89870",
                "CEB5FC2E788D10FBD292203570987B46",
                "8E0B8EFC385D11A5B0F53CD50E8AC221",
                "755326553183B978CD519D678CBB1EE1",
                "41D16AE3CCBFBD381347C686D8CB3027",
                "78935A4E92012D798ECB16622887D45D",
                "0B3AEF5AD9F76FE4DD4258807B2F4F57",
                "1F9A2CF027D270CEC946C0D7961739E9",
                "532D966C842ED802C356FABE8B08527D",
                "7C6D86EBA7BD5971EE395060C1312DB3",
                "0C282ECA00E58B12FC86360CFC9BFC0C",
                "A0AFD5B66B246F66DCE8C68B5CF58E6C",
                "998192C0BAA932448C7960B0FDCE62F1",
                "0119758E238B5C137ED1FAA097FAD0C6"
        );
        return deviceIds;
    }


    /**
     * postRotate turns the bitmap about its origin, and createBitmap places the result back at the
     * origin with filtering on. At 90 or 270 degrees the width and height swap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A scale of -1 on an axis mirrors the bitmap along that axis; passing false for both axes
     * gives an identity scale.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes it as UTF-8.
     * On IOException it prints the trace and returns null, so callers such as importTagsConfig
     * must cope with a null result.
     */
    public static String readAssetFile(Context context, String fileName) {
        String jsonString = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            jsonString = new String(buffer, "UTF-8"); } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Finds NumberPicker's private divider-height field by name through reflection and sets it to
     * 1. When no field has that name, the picker is left unchanged. The loop stops at the first
     * match.
     */
    public static void setNumberPickerDividerHeight(NumberPicker numberPicker) {
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals("mSelectionDividerHeight")) {
                field.setAccessible(true);
                try {
                    field.set(numberPicker, 1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }



    /**
     * The one loader dialog shared by showLoader and dismissLoader. It keeps a reference to the
     * Activity that created it until the next showLoader call replaces it.
     */
    public static Dialog loaderDialog;

    /**
     * Runs on the UI thread, so it can be called from a background thread. Any earlier loader is
     * dismissed before a new one is built, which keeps at most one loader on screen. The dialog
     * cannot be cancelled by touch or back, so it stays until dismissLoader is called. Errors are
     * only logged under the "checkProgress" tag.
     */
    public static void showLoader(Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(loaderDialog!=null){
                        loaderDialog.dismiss();
                    }
                    loaderDialog = new Dialog(activity);
                    loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loaderDialog.setCanceledOnTouchOutside(false);
                    loaderDialog.setCancelable(false);
                    loaderDialog.setContentView(R.layout.loader_dialog_layout);
                    loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Window window = loaderDialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    loaderDialog.show();
                }catch (Exception e){
                    Log.d("checkProgress", "E: "+e.getMessage());
                }
            }
        });
    }
    /**
     * Dismisses directly on the calling thread and leaves the field set, so a later call dismisses
     * the same dialog again.
     */
    public static void dismissLoader(){
        try{
            if(loaderDialog!=null){
                loaderDialog.dismiss();
            }
        }catch (Exception e){
            // Dismissal failures are ignored.
        }

    }


    /**
     * Parses tags.json with Gson into TagModel and writes its values into PreferenceStore. If the
     * asset could not be read, fromJson gets null and returns null, and the first getter call
     * throws into the catch block. Values written before an exception stay stored.
     */
    public static void importTagsConfig(Context context) {
        PreferenceStore preferenceStore = new PreferenceStore(context);
        String tagsJson = AppUtils.readAssetFile(context, "tags.json");
        try {
            Gson gson = new Gson();
            TagModel tagModel = gson.fromJson(tagsJson, TagModel.class);
            // Rating entries map by position: index 0 to "ratingOBAndroid" and index 1 to
            // "ratingAODay". Null entries are skipped and entries past index 1 are ignored.
            if (tagModel.getRating() != null && !tagModel.getRating().isEmpty()) {
                for (int i = 0; i < tagModel.getRating().size(); i++) {
                    if (tagModel.getRating().get(i) != null) {
                        if (i == 0) preferenceStore.setBoolean("ratingOBAndroid", tagModel.getRating().get(0));
                        if (i == 1) preferenceStore.setBoolean("ratingAODay", tagModel.getRating().get(1));
                    }
                }
            }
            // The string settings are written only when they are non-empty, so an absent field
            // keeps any value stored earlier.
            if (tagModel.getYoutubeVideo() != null && !tagModel.getYoutubeVideo().isEmpty()) {
                preferenceStore.setStringPreference("youtubeVideo", tagModel.getYoutubeVideo());
            }
            if (tagModel.getSharing() != null && !tagModel.getSharing().isEmpty()) {
                preferenceStore.setStringPreference("sharing", tagModel.getSharing());
            }
            if (tagModel.getForceUpdate() != null && !tagModel.getForceUpdate().isEmpty()) {
                preferenceStore.setStringPreference("forceUpdate", tagModel.getForceUpdate());
            }
            if (tagModel.getReviewVersion() != null && !tagModel.getReviewVersion().isEmpty()) {
                preferenceStore.setStringPreference("ReviewVersion", tagModel.getReviewVersion());
            }
            // These five are written whatever the model returns, so a field missing from the JSON
            // overwrites the stored value with the model's own value for it.
            preferenceStore.setBoolean("onBoardPremium", tagModel.isOnBoardPremium());
            preferenceStore.setIntPreference("categoryWorkoutCount", tagModel.getCategoryWorkoutCount());
            preferenceStore.setIntPreference("customWorkoutCount", tagModel.getCustomWorkoutCount());
            preferenceStore.setBoolean("cRatAndroid", tagModel.isCustomRating());
            preferenceStore.setBoolean("showAds", tagModel.isShowAds());
        } catch (Exception e) {
            e.printStackTrace();
            // Fallbacks fill only unset values, meaning an empty ReviewVersion or a count of 0.
            // For example, a stored customWorkoutCount of 5 survives a failed import, while 0
            // becomes 1.
            if (preferenceStore.getStringValue("ReviewVersion").equals("")) {
                preferenceStore.setStringPreference("ReviewVersion", "2.9.1");
            }
            if (preferenceStore.getIntValue("categoryWorkoutCount") == 0) {
                preferenceStore.setIntPreference("categoryWorkoutCount", 2);
            }
            if (preferenceStore.getIntValue("customWorkoutCount") == 0) {
                preferenceStore.setIntPreference("customWorkoutCount", 1);
            }
        }
    }







    /**
     * False for null, for "" and for the literal text "null", which can appear when a null value
     * was turned into a string.
     */
    public static boolean isValidString(String input) {
        return !TextUtils.isEmpty(input) && !input.isEmpty() && !input.equals("null");
    }

    /**
     * Masks uiMode down to the night bits, so a light theme stores 0 and a dark theme stores 1. An
     * undefined night mode matches neither case and leaves the stored "darkmode" value untouched.
     */
    public static void saveDarkModePreference(Activity activity){
        PreferenceStore preferenceStore = new PreferenceStore(activity);

        switch (activity.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                preferenceStore.setIntPreference("darkmode",0);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                preferenceStore.setIntPreference("darkmode",1);
                break;
        }

    }

    /**
     * makeRestartActivityTask clears the current task and starts the launcher activity, and
     * System.exit then ends this process so the app comes back up in a new one. If the package has
     * no launch intent, getComponent throws a NullPointerException before anything restarts.
     */
    public static void restartApp(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(Intent.makeRestartActivityTask(launchIntent.getComponent()));
        System.exit(0);
    }

    /**
     * requireNonNull fails fast on a null context before the button is changed. The text colour
     * comes from a resource, so it follows the current theme.
     */
    public static void styleGreyButton(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_grey2));
        button.setTextColor(ContextCompat.getColor(context,R.color.text_color));
    }
    /**
     * Only the background drawable differs from the grey style; the text is fixed white.
     */
    public static void styleMediumButton(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_medium_corner));
        button.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * The interpolator set here replaces any interpolator declared in the bounce animation
     * resource. The animation starts at once on the given view.
     */
    public static void animateBounce(TextView button, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        BouncyInterpolator interpolator = new BouncyInterpolator(0.05, 20);
        animation.setInterpolator(interpolator);
        button.startAnimation(animation);
    }

    /**
     * Reads the "darkmode" value that saveDarkModePreference stores; 1 means a dark theme.
     */
    public static void styleDialogButton(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_button_background));
        PreferenceStore preferenceStore = new PreferenceStore(context);

        if(preferenceStore.getIntValue("darkmode") == 1){
            button.setTextColor(Color.parseColor("#000000"));
        }else{
            button.setTextColor(Color.parseColor("#000000"));
        }
    }
    public static void styleSmallButton(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_small_corner));
        button.setTextColor(Color.parseColor("#ffffff"));


    }

    public static void styleDialogButtonAlt(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_button_background));
        PreferenceStore preferenceStore = new PreferenceStore(context);

        if(preferenceStore.getIntValue("darkmode") == 1){
            button.setTextColor(Color.parseColor("#000000"));
        }else{
            button.setTextColor(Color.parseColor("#000000"));
        }
    }
    public static void styleSmallButtonAlt(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_small_corner));
        button.setTextColor(Color.parseColor("#ffffff"));


    }

    public static void styleDialogButtonOutline(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_button_background));
        PreferenceStore preferenceStore = new PreferenceStore(context);

        if(preferenceStore.getIntValue("darkmode") == 1){
            button.setTextColor(Color.parseColor("#000000"));
        }else{
            button.setTextColor(Color.parseColor("#000000"));
        }
    }
    public static void styleSmallButtonOutline(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_small_corner));
        button.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * Double.valueOf throws NumberFormatException on empty or comma-decimal text, so
     * normalizeDecimal should run first. It multiplies by 2.205 and rounds to two decimals: "70"
     * gives 154.35, and "80" gives 176.4.
     */
    public static double parseKgToLbs(String kgValue) {
        double kg = Double.valueOf(kgValue);
        double result = kg * 2.205;
        return Math.round(result * 100.0) / 100.0;
    }

    public static void styleDialogButtonDark(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_button_background));
        PreferenceStore preferenceStore = new PreferenceStore(context);

        if(preferenceStore.getIntValue("darkmode") == 1){
            button.setTextColor(Color.parseColor("#000000"));
        }else{
            button.setTextColor(Color.parseColor("#000000"));
        }
    }
    public static void styleSmallButtonDark(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_small_corner));
        button.setTextColor(Color.parseColor("#ffffff"));


    }

    /**
     * The reverse of parseKgToLbs, rounded to two decimals and returned through String.valueOf.
     * For example, 154.35 / 2.205 is about 69.99999, which rounds to 70.0 and gives "70.0".
     */
    public static String lbsToKgString(double lbsValue) {
        double kg = lbsValue / 2.205;
        return String.valueOf(Math.round(kg * 100.0) / 100.0);
    }

    public static void styleGreyButtonAlt(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_grey2));
        button.setTextColor(ContextCompat.getColor(context,R.color.text_color));
    }
    public static void styleMediumButtonAlt(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_medium_corner));
        button.setTextColor(Color.parseColor("#ffffff"));
    }

    public static void styleGreyButtonDark(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_grey2));
        button.setTextColor(ContextCompat.getColor(context,R.color.text_color));
    }
    public static void styleMediumButtonDark(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_medium_corner));
        button.setTextColor(Color.parseColor("#ffffff"));
    }

    public static void styleGreyButtonOutline(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_grey2));
        button.setTextColor(ContextCompat.getColor(context,R.color.text_color));
    }
    public static void styleMediumButtonOutline(TextView button, Context context){
        Objects.requireNonNull(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_medium_corner));
        button.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * Sets the global request configuration that applies to ad requests made after this call, so
     * it should run before any ad loads.
     */
    public static void initMobileAds() {
        List<String> testDeviceIds = getTestDeviceIds();
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {

        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect. colorResId is a color resource ID, not a color
        // value.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // getColor looks up colorResId as a resource, so an invalid ID throws
        // Resources.NotFoundException.
        window.setStatusBarColor(activity.getResources().getColor(colorResId));
    }




}
