/*
 * Shows a workout-summary card with a picture, counts and plan name, and captures that card as a
 * bitmap to hand to share targets or the gallery. onCreate fills the card from intent extras and
 * from a drawable chosen by the App token. It then captures the card from a posted runnable and
 * again 1500 ms later through a simulated click; each capture goes through captureView,
 * saveBitmapForSharing and App.setBitmap. The field shareUri holds the last written copy:
 * saveBitmapForSharing, saveToGallery and both MediaStore writers set it, and shareToPackage
 * reuses it when it is set. A picked picture is rescaled, shown and the card captured again, while
 * a camera result is itself saved as the shareable image.
 */
package com.rennerel.exercise_app.activites;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.telriro.permissions.MultiplePermissionsRequester;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import app.heightweight.AppUtils;
import app.heightweight.PermissionUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

public class ShareCompleteWorkoutActivity extends AppCompatActivity {
    public RelativeLayout useMyButton, backLayout;
    public ImageView thumbnailView, instagramButton, facebookButton, whatsappButton, twitterButton, backButton,closeButton, moreButton,downloadButton;

    private static final int REQUEST_CAMERA = 88;
    /**
     * Upper bound in pixels for each side of a picked or camera picture. Both sides shrink by the
     * same ratio with integer division, so the longer side ends at exactly this value.
     */
    public static int maxImageSize = 1200;
    /**
     * Location of the last image written for sharing, null until the first capture or write.
     * shareToPackage sends it unchanged when it is non-null, so every new capture must replace it
     * through saveBitmapForSharing.
     */
    public Uri shareUri = null;
    public PreferenceStore preferenceStore;
    public TextView exerciseCountText, timeText, caloriesText, minutesLabel, planNameText, exerciseLabel;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public Uri pickedImageUri;
    /**
     * Sent as EXTRA_TEXT next to the image in both the chooser and the direct-package shares.
     */
    public final String appStoreUrl = "https://play.google.com/store/apps/details?id=com.rennerel.exercise_app";

    public ConstraintLayout screenshotView;
    public App app;
    public MultiplePermissionsRequester permissionsRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_complete_workout);
        // Built here with the permission list from PermissionUtils and later passed to
        // PermissionUtils.requestPermissions when the user asks to pick a picture.
        permissionsRequester = new MultiplePermissionsRequester(this, PermissionUtils.getPermissions());
        // Must run before the token lookup below, because it assigns app and preferenceStore. It
        // also schedules the delayed click that triggers the listener registered next.
        initViews();

        // Runs on a real tap and on the performClick scheduled in initViews. It re-captures the
        // card so that the shared file and the App bitmap match what is currently drawn.
        screenshotView.setOnClickListener(view -> {
            View rootView = getWindow().getDecorView().findViewById(R.id.layout_screenshot_image);
            Bitmap bitmap = captureView(rootView);
            saveBitmapForSharing(bitmap); // Save the captured image for sharing
            app.setBitmap(bitmap); // Update the application context with the captured screenshot
        });
        // With no token, the drawable is "welcome" plus the stored imageCount, and 0 counts as 1,
        // so a count of 3 gives "welcome3". A token is used as the drawable name without its
        // file extension ("all.webp" gives "all").
        // getIdentifier returns 0 when no such drawable exists, and welcome1 is used then.
        String token = app.getToken();
        if (token == null){
            int imageCount = preferenceStore.getIntValue("imageCount");
            if(imageCount == 0){
                imageCount = 1;
            }
            String imageName = "welcome"+imageCount;
            int resId = getResources().getIdentifier(imageName, "drawable", getPackageName());
            if (resId != 0) { // Valid resource?
                thumbnailView.setImageResource(resId);
            } else {
                // Fallback or default image if the resource is not found
                thumbnailView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.welcome1));
            }
        }else{
            int resId = getResources().getIdentifier(token.replaceFirst("\\.[^.]*$", ""), "drawable", getPackageName());
            if (resId != 0) { // Valid resource?
                thumbnailView.setImageResource(resId);
            } else {
                // Fallback or default image if the resource is not found
                thumbnailView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.welcome1));
            }
        }

        // requireNonNull throws NullPointerException when the activity is started with no extras
        // at all. A missing int or long key reads as 0 and a missing p_name as null.
        int expectedExerciseCount = Objects.requireNonNull(getIntent().getExtras()).getInt("totexd");
        int timedMinutes = Objects.requireNonNull(getIntent().getExtras()).getInt("tottimed");
        exerciseCountText.setText("" + Objects.requireNonNull(getIntent().getExtras()).getInt("totalExercise"));

        caloriesText.setText("" + (Objects.requireNonNull(getIntent().getExtras()).getLong("totalCalories")));
        planNameText.setText(Objects.requireNonNull(getIntent().getExtras()).getString("p_name"));
        timeText.setText("" + (Objects.requireNonNull(getIntent().getExtras()).getInt("totalTime")));

        // Chooses which time to show. Example: totexd 10, totalExercise 10 and tottimed 25 show 25
        // with "Exercises". totalExercise 1 and totexd 10 show totalTime with "Exercise". Any
        // other count shows totalTime with "Exercises".
        if (expectedExerciseCount == Objects.requireNonNull(getIntent().getExtras()).getInt("totalExercise")) {
            timeText.setText("" + timedMinutes);
            exerciseLabel.setText(getResources().getString(R.string.Exercises));
            minutesLabel.setText(getResources().getString(R.string.Minutes));
        } else if (Objects.requireNonNull(getIntent().getExtras()).getInt("totalExercise") == 1) {
            timeText.setText("" + (Objects.requireNonNull(getIntent().getExtras()).getInt("totalTime")));
            exerciseLabel.setText(getResources().getString(R.string.Exercise));
        } else {
            timeText.setText("" + (Objects.requireNonNull(getIntent().getExtras()).getInt("totalTime")));
            exerciseLabel.setText(getResources().getString(R.string.Exercises));
        }
        // "Minute" versus "Minutes" follows the number of minutes shown.
        if (timeText.getText().toString().equals("1")) {
            minutesLabel.setText(getResources().getString(R.string.Minute));
        } else {
            minutesLabel.setText(getResources().getString(R.string.Minutes));
        }
        // registerForActivityResult has to be called while the activity is being created, before
        // it is started, so the launcher is made here and only launched later by
        // launchImagePicker.
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                pickedImageUri = result.getData().getData();
                Bitmap sourceBitmap = null;
                Bitmap rotatedBitmap = null;
                try {
                    // Any decoding failure leaves sourceBitmap null. A failed orientation
                    // correction only prints its trace and keeps the unrotated bitmap.
                    sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), pickedImageUri);
                    try{
                        rotatedBitmap = AppUtils.correctImageOrientation(ShareCompleteWorkoutActivity.this,  sourceBitmap,  result.getData());

                    }catch (Exception e){
                        try {
                            e.printStackTrace();
                        }catch (Exception e2){

                        }
                    }
                }catch (Exception e){}
                if(rotatedBitmap !=null){
                    sourceBitmap = rotatedBitmap;
                }
                // A picture that could not be decoded leaves the card as it was.
                if (sourceBitmap == null) {
                    return;
                }

                int width = 0;
                int height = 0;
                if (sourceBitmap != null) {
                    try {
                        height = sourceBitmap.getHeight();
                        width = sourceBitmap.getWidth();
                    } catch (Exception e) {
                    }
                }
                // Example: 1600 wide by 2400 high gives width 1600*1200/2400 = 800 and height
                // 1200, and the width check then passes. 4000 by 1000 skips this step and becomes
                // 1200 by 300 below.
                if (height > maxImageSize) {
                    width = width * maxImageSize / height;
                    height = maxImageSize;
                }
                if (width > maxImageSize) {
                    height = height * maxImageSize / width;
                    width = maxImageSize;
                }
                // Scales with filtering to the computed size. An image already within 1200 on both
                // sides keeps its size.
                Bitmap thumbnail = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
                thumbnailView.setImageBitmap(thumbnail);
                // The card is captured again right after the new thumbnail is set, so the shared
                // image and App bitmap include the picked picture.
                View rootView = getWindow().getDecorView().findViewById(R.id.layout_screenshot_image);
                Bitmap bitmap = captureView(rootView);
                saveBitmapForSharing(bitmap);
                app.setBitmap(bitmap);
            }
        });
        // Opens the picker at once or after a permission request, through onUseMyClick.
        useMyButton.setOnClickListener(v-> onUseMyClick(v));


        // Finishes without calling setResult, so the caller receives RESULT_CANCELED, unlike the
        // close button below.
        backLayout.setOnClickListener(view -> {
            finish();
        });
        // Each of these sends the current image to one app when it is installed and opens its
        // store page otherwise.
        instagramButton.setOnClickListener(this::shareToInstagram);
        facebookButton.setOnClickListener(this::shareToFacebook);
        whatsappButton.setOnClickListener(this::shareToWhatsapp);
        twitterButton.setOnClickListener(this::shareToTwitter);
        moreButton.setOnClickListener(view -> shareViaChooser(view));

        downloadButton.setOnClickListener(new DownloadClickListener(this));
        View rootView = getWindow().getDecorView().findViewById(R.id.layout_screenshot_image);
        // Posting to the view delays the first capture until the view is attached instead of
        // capturing during onCreate, when the view has no size yet.
        rootView.post(() -> {
            Bitmap bitmap = captureView(rootView);
            saveBitmapForSharing(bitmap); // Save the captured image for sharing
            app.setBitmap(bitmap); // Update the application context with the captured screenshot
        });
        // Returns RESULT_OK with the extra "cont" set to "cont", which lets the caller tell a
        // close apart from the back action.
        closeButton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("cont","cont");
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public final void initViews() {
        // The cast requires the application class to be App. Its bitmap slot and token are shared
        // with other screens.
        app  = (App) getApplicationContext();
        preferenceStore = new PreferenceStore(this);
        thumbnailView = findViewById(R.id.iv_thumbnail);
        screenshotView = findViewById(R.id.screenshotView);
        useMyButton = findViewById(R.id.usemy);
        instagramButton = findViewById(R.id.iv_instagram);
        facebookButton = findViewById(R.id.iv_facebook);
        whatsappButton = findViewById(R.id.iv_whatsapp);
        twitterButton = findViewById(R.id.iv_twitter);
        moreButton = findViewById(R.id.iv_more);

        exerciseCountText = findViewById(R.id.totalExercise);
        timeText = findViewById(R.id.totalTime);
        minutesLabel = findViewById(R.id.textviewMinutes);
        caloriesText = findViewById(R.id.totalCalories);
        planNameText = findViewById(R.id.tv_plan_name);
        backLayout = findViewById(R.id.layout_back);
        closeButton = findViewById(R.id.iv_close);
        downloadButton = findViewById(R.id.iv_download);
        exerciseLabel = findViewById(R.id.ex_label);

        backButton = findViewById(R.id.iv_back);

        // Any failure while loading these drawables is swallowed, and the buttons keep the images
        // from the layout.
        try {
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.back_share, null));
            closeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.close_share, null));
            downloadButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_save_image, null));
            instagramButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_insta, null));
            facebookButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fb, null));
            whatsappButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_wtsp, null));
            twitterButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_twitter, null));
        }catch (Exception e){}
        // Runs on the looper of the calling thread, which is the main thread from onCreate. The
        // click fires 1500 ms later, after onCreate has attached the screenshot listener, and
        // causes a second capture once the thumbnail and texts are set.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                screenshotView.performClick();
            }
        }, 1500);
    }


    private void onUseMyClick(View v) {
        // hasPermissions() returns true when every required permission is already granted, so
        // this branch opens the picker at once. Otherwise the picker opens from the grant
        // callback.
        if (hasPermissions()) {
            launchImagePicker();
        } else {
            PermissionUtils.requestPermissions(this, permissionsRequester, () -> launchImagePicker()
            );
        }
    }

    public boolean hasPermissions() {
        // True when none of the required permissions are missing
        String[] req = PermissionUtils.getPermissions();
        return !PermissionUtils.isAnyMissing(this, req);
    }

    public final void launchImagePicker() {
        try {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            PremiumAds.initAdsSdk();
            pickImageLauncher.launch(pickIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void shareToInstagram(View v) {
       // Checks the fixed package id. When it is not installed, the store page for that same id is
       // opened.
       if (AppUtils.isPackageInstalled("com.instagram.android", this)){
           shareToPackage("com.instagram.android");
           }else {
               openMarketPage("com.instagram.android");
       }

    }
    private void shareToFacebook(View v) {
        if (AppUtils.isPackageInstalled("com.facebook.katana", this)){
            shareToPackage("com.facebook.katana");
        }else {
            openMarketPage("com.facebook.katana");
        }
    }

    private void shareToWhatsapp(View v) {
        if (AppUtils.isPackageInstalled("com.whatsapp", this)){
            shareToPackage("com.whatsapp");
        }else {
            openMarketPage("com.whatsapp");
        }

    }
    private void shareToTwitter(View v) {
        if (AppUtils.isPackageInstalled("com.twitter.android", this)){
            shareToPackage("com.twitter.android");
        }else {
            openMarketPage("com.twitter.android");
        }
    }
    private void shareViaChooser(View v) {
        try {
            // Unlike shareToPackage, this always writes a new MediaStore record from the App
            // bitmap and ignores any existing shareUri.
            Bitmap bitmap = app.getBitmap();
            if (bitmap != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK starts the chooser in a new task.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("image/*");

                ContentValues values = new ContentValues();
                // Names the record with the current milliseconds followed by "jpg" and places it
                // under DCIM as a JPEG.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                values.put(MediaStore.MediaColumns.TITLE, "Title");

                try {
                    shareUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (shareUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }

                    // try-with-resources closes the stream even when compress fails or an
                    // IOException is thrown inside.
                    try (OutputStream stream = getContentResolver().openOutputStream(shareUri)) {
                        if (stream == null) {
                            throw new IOException("Failed to open output stream.");
                        }
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                            throw new IOException("Failed to save bitmap.");
                        }
                    }
                } catch (IOException e) {
                    // Reached when the insert succeeded but writing failed. The partial record is
                    // deleted and a PNG copy in app storage replaces shareUri.
                    if (shareUri != null) {
                        try {
                            getContentResolver().delete(shareUri, null, null);
                        } catch (Exception ignored) {}
                       try {
                           saveBitmapForSharing(bitmap);
                       } catch (Exception ignored){}
                    }
                }
                // A null insert result jumps to the catch block above with shareUri null and skips
                // its cleanup, so the app-storage copy is made here instead.
                if (shareUri == null) {
                    saveBitmapForSharing(bitmap);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);
                PremiumAds.initAdsSdk();
                startActivity(Intent.createChooser(shareIntent, "Send email using"));
            } else {
                Toast.makeText(this, R.string.failed_to_load_image, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {}
    }

    public final Bitmap captureView(View view) {
        Bitmap returnedBitmap = null;
        try {
            // getDrawingCache renders the view into a cached bitmap. createBitmap copies it, so
            // turning the cache off afterwards leaves the returned bitmap intact.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch (Exception e) {}
        // Null when any step threw, and saveBitmapForSharing answers that with a toast.
        return returnedBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles request code 88 and reads the picture from the "data" extra, where it is
        // expected to be a Bitmap.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            Bitmap sourceBitmap = (Bitmap) data.getExtras().get("data");
            Bitmap rotatedBitmap = null;
            try {
                rotatedBitmap =AppUtils.correctImageOrientation(ShareCompleteWorkoutActivity.this,  sourceBitmap,  data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(rotatedBitmap !=null){
                sourceBitmap = rotatedBitmap;
            }

            int width = 0;
            int height = 0;

            if (sourceBitmap != null) {
                try {
                    // The names are swapped here: width holds the height and height holds the
                    // width. The limits below and the createScaledBitmap call use the same swap,
                    // so the result keeps the picture's orientation.
                    width = sourceBitmap.getHeight();
                    height = sourceBitmap.getWidth();
                } catch (Exception e) {
                }
            }
            // Example: a picture 1500 wide by 2000 high gives width 2000, which is over 1200, so
            // height becomes 1500*1200/2000 = 900 and width becomes 1200. The call below then
            // scales to 900 wide by 1200 high.
            if (width > maxImageSize) {
                height = height * maxImageSize / width;
                width = maxImageSize;
            }
            if (height > maxImageSize) {
                width = width * maxImageSize / height;
                height = maxImageSize;
            }
            try {
                // The height variable, which holds the new width, comes first, matching the
                // width-then-height order of createScaledBitmap.
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, height, width, true);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            } catch (Exception e) {
            } thumbnailView.setImageBitmap(sourceBitmap);
            // The bitmap shown and saved is the scaled one, or the unscaled original when scaling
            // threw. A null source reaches saveBitmapForSharing and shows its toast.
            saveBitmapForSharing(sourceBitmap);
            app.setBitmap(sourceBitmap);
        }
    }

    public final void shareToPackage(String packageName) {
        // This version tries to share with a specific package
        try {
            // Reuses the last written image as is, which is usually the card captured in onCreate
            // or after a picture change.
            if (shareUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.setPackage(packageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);
                PremiumAds.initAdsSdk();
                startActivity(shareIntent);
            } else {
                Bitmap bitmap = app.getBitmap();
                // With no App bitmap and no shareUri, nothing is shared and no message is shown.
                if (bitmap != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.setPackage(packageName);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                    values.put(MediaStore.MediaColumns.TITLE, "Title");

                    try {
                        shareUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        if (shareUri == null) {
                            throw new IOException("Failed to create new MediaStore record.");
                        }

                        try (OutputStream stream = getContentResolver().openOutputStream(shareUri)) {
                            if (stream == null) {
                                throw new IOException("Failed to open output stream.");
                            }
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                                throw new IOException("Failed to save bitmap.");
                            }
                        }
                    } catch (IOException e) {
                        if (shareUri != null) {
                            try {
                                getContentResolver().delete(shareUri, null, null);
                            } catch (Exception ignored) {}
                            try {
                                saveBitmapForSharing(bitmap);
                            } catch (Exception ignored){}
                        }
                    }

                    if (shareUri == null) {
                        saveBitmapForSharing(bitmap);
                    }

                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);
                    PremiumAds.initAdsSdk();
                    startActivity(shareIntent);
                }
            }
        } catch (Exception e) {
            // Covers any failure in this method, including no installed activity accepting the
            // send.
            Toast.makeText(this, R.string.failed_to_launch_app, Toast.LENGTH_SHORT).show();
        }
    }
    public final void saveBitmapForSharing(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                try {
                    // Uses one fixed file in the app-specific pictures folder, so each call
                    // overwrites the previous copy.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "to-share.png");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();

                    // The authority is the package name plus ".provider" and must match the
                    // provider declared for this app. A mismatch throws, and the outer catch shows
                    // a toast.
                    shareUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                } catch (IOException e) {
                    Log.d("imagesave", "IOException while trying to write file for sharing: " + e.getMessage());
                }
            } else {
                // Reached when captureView or decoding produced no bitmap. shareUri then keeps its
                // previous value.
                Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
        }
    }
    public final void openMarketPage(String packageName) {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);

            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uses the market scheme. When no app handles it, startActivity throws and the failure
            // is swallowed.
            rateIntent.setData(Uri.parse("market://details?id=" + packageName));
            PremiumAds.initAdsSdk();
            startActivity(rateIntent);

        } catch(Exception e) {
         }
    }
    public final void saveToGallery(Bitmap bitmap) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File mediaStorageDir = new File(getExternalFilesDir(null) + File.separator + "Home Workout ");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // The current milliseconds give each saved image its own name.
        String mImageName = timeStamp + ".png";
        OutputStream outputStream = null;
        try {
            String path = Environment.DIRECTORY_PICTURES + File.separator + "Home Workout";
            // The toast is shown before anything is written, so it appears whatever the outcome
            // below.
            Toast.makeText(this, R.string.image_saved_to_gallery, Toast.LENGTH_SHORT).show();

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            ContentResolver contentResolver = getContentResolver();
            // Inserts a PNG record under Pictures/Home Workout. On success that record becomes
            // shareUri, so later direct shares send the saved image.
            Uri uri =  contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close();
                }
                shareUri = uri;
            } else {
                // MediaStore record could not be created, fall back to the public pictures folder
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + File.separator  + "Home Workout");
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(file.getAbsolutePath() + File.separator + mImageName);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // A file URI is used for this path, and the scan broadcast lets the system media
                // index pick up the new file.
                shareUri = Uri.fromFile(file);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(shareUri);
                sendBroadcast(mediaScanIntent);
                outputStream.close();
            }

        } catch (FileNotFoundException e) {
            // Write failures are only printed; shareUri keeps whatever value it had before the
            // failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
