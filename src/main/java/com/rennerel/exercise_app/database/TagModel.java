/*
 * Holds app settings whose defaults apply until a setter replaces them: a review version text,
 * string flags defaulting to "0", boolean flags defaulting to false, two workout counts and a list
 * of booleans. The fields are package-private, so code outside this package goes through the
 * getters and setters.
 */
package com.rennerel.exercise_app.database;

import java.util.ArrayList;

public class TagModel {
    String ReviewVersion = "2.9.1";
    String forceUpdate = "0";
    /**
     * Has no initializer, so it starts false, like the two explicitly false flags below.
     */
    boolean showAds;
    String sharing = "0";
    String youtubeVideo = "0";
    /**
     * Defaults are 1 for category workouts and 0 for custom workouts.
     */
    int categoryWorkoutCount = 1;
    int customWorkoutCount = 0;
    boolean onBoardPremium = false;
    /**
     * Read and written through isCustomRating and setCustomRating.
     */
    boolean cRatAndroid = false;
    /**
     * getRating returns this live list, so a caller's changes show up here, and setRating(null)
     * makes getRating return null.
     */
    ArrayList<Boolean> rating = new ArrayList<>();
    public int getCategoryWorkoutCount() {
        return categoryWorkoutCount;
    }
    public int getCustomWorkoutCount() {
        return customWorkoutCount;
    }
    public String getForceUpdate() {
        return forceUpdate;
    }
    public ArrayList<Boolean> getRating() {
        return rating;
    }
    public String getReviewVersion() {
        return ReviewVersion;
    }
    public String getSharing() {
        return sharing;
    }
    public String getYoutubeVideo() {
        return youtubeVideo;
    }
    public boolean isCustomRating() {
        return cRatAndroid;
    }
    public boolean isOnBoardPremium() {
        return onBoardPremium;
    }
    public boolean isShowAds() {
        return showAds;
    }
    public void setCategoryWorkoutCount(int categoryWorkoutCount) {
        this.categoryWorkoutCount = categoryWorkoutCount;
    }
    public void setCustomRating(boolean cRatAndroid) {
        this.cRatAndroid = cRatAndroid;
    }
    public void setCustomWorkoutCount(int customWorkoutCount) {
        this.customWorkoutCount = customWorkoutCount;
    }
    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
    public void setOnBoardPremium(boolean onBoardPremium) {
        this.onBoardPremium = onBoardPremium;
    }
    public void setRating(ArrayList<Boolean> rating) {
        this.rating = rating;
    }
    public void setReviewVersion(String reviewVersion) {
        ReviewVersion = reviewVersion;
    }
    public void setSharing(String sharing) {
        this.sharing = sharing;
    }
    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }
    public void setYoutubeVideo(String youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

}
