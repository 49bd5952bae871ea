/*
 * Process-wide application object. onCreate publishes the instance in a static field, creates the
 * preference store, runs PremiumAds.initPremiumHelper, sets four string preferences to "0" and
 * imports the tags config. It also carries shared in-memory state that any component can read or
 * replace through the getters and setters: a bitmap, the current date and token strings, and lists
 * of categories, workouts, favorites and custom workouts.
 */
package com.rennerel.exercise_app.application;

import android.app.Application;
import android.graphics.Bitmap;

import com.rennerel.exercise_app.database.Exercise;

import java.util.ArrayList;

import app.heightweight.AppUtils;
import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;

public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null to anything called before that.
     */
    public static App instance;
    public Bitmap bitmap;
    public String currentDate,token;
    /**
     * The getters return these live lists, so a caller's add or remove is seen by every other
     * reader. A setter swaps the reference, and lists fetched earlier keep pointing at the old
     * one.
     */
    public ArrayList<String> categories = new ArrayList<>();
    public ArrayList<Exercise> workouts = new ArrayList<>();
    public ArrayList<Exercise> favorites = new ArrayList<>();
    public ArrayList<Exercise> customWorkouts = new ArrayList<>();
    public PreferenceStore preferences;
    public static App getInstance() {
        return instance;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    public ArrayList<Exercise> getCustomWorkouts() {
        return customWorkouts;
    }
    public ArrayList<String> getCategories() {
        return categories;
    }
    public String getCurrentDate() {
        return currentDate;
    }
    public ArrayList<Exercise> getWorkouts() {
        return workouts;
    }
    public ArrayList<Exercise> getFavorites() {
        return favorites;
    }
    public String getToken() {
        return token;
    }
    public final void initLibraries() {
        PremiumAds.initPremiumHelper(this);
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public void setCustomWorkouts(ArrayList<Exercise> customWorkouts) {
        this.customWorkouts = customWorkouts;
    }
    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
    public void setWorkouts(ArrayList<Exercise> workouts) {
        this.workouts = workouts;
    }
    public void setFavorites(ArrayList<Exercise> favorites) {
        this.favorites = favorites;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must exist before the preference writes below, which call it.
        preferences = new PreferenceStore(this);
        initLibraries();
        // These run on every process start, so whatever an earlier run stored under these four
        // keys is replaced by "0".
        preferences.setStringPreference("showRating", "0");
        preferences.setStringPreference("youtubeVideo", "0");
        preferences.setStringPreference("signUpOffer", "0");
        preferences.setStringPreference("subsriptionType", "0");
        AppUtils.importTagsConfig(this);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
