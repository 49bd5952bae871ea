/*
 * The save runs either directly or from the permission callback. Both paths read the bitmap from
 * App only at that moment, so a later grant saves whatever App holds then.
 */
package com.rennerel.exercise_app.activites;

import android.graphics.Bitmap;
import android.view.View;

import app.heightweight.PermissionUtils;

/**
 * Used for the download button. Saves the bitmap held in App to the gallery, asking for
 * permissions first when any are missing.
 */
public class DownloadClickListener implements View.OnClickListener {
    /**
     * The activity supplies the permission check, the requester, App and the save step.
     */
    private final ShareCompleteWorkoutActivity activity;

    public DownloadClickListener(ShareCompleteWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasPermissions()) {
            saveCurrentBitmap();
        } else {
            PermissionUtils.requestPermissions(activity, activity.permissionsRequester, () -> saveCurrentBitmap()
            );
        }
    }

    private void saveCurrentBitmap() {
        Bitmap myBitmap = activity.app.getBitmap();
        activity.saveToGallery(myBitmap);
    }
}
