/*
 * Serializable data holder reused for several kinds of database rows (workouts, workout and basic
 * exercises, reminders, history) and for list items. Besides the plain accessors, many
 * row-specific setters and getters store into or read from a general-purpose field, so one field
 * means different things for different row kinds and several setters overwrite one another. Code
 * that fills a row must read it back through the accessor paired with the setter it used; the same
 * field read through an unrelated getter looks like a different property.
 */
package com.rennerel.exercise_app.database;

import java.io.Serializable;
import java.util.ArrayList;

import app.heightweight.ItemViewType;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a member changes it, and any instance serialized before the change then fails to
 * deserialize.
 */
public class Exercise implements Serializable {

    /**
     * Public fields default to null. Some of them (badge, lockedText) have setters but no
     * getters, so they are read only through the field.
     */
    public String key, title, detail, name, tag, subtitle, tagline, prefix, suffix, thumbnail,
            equipment, muscleGroup, category, color, sound, imagePath, thumbnailUrl, summary,
            hint, videoUrl, description, themeName, extra, imageUrl, badge, label,
            source, previewText, caption, notes, reference, helpText, altText, shortName,
            guideUrl, lockedText, iconUrl, iconName;

    public ItemViewType getDisplayMode() {
        return displayMode;
    }

    /**
     * Defaults to 0.0, and only setDistanceKm writes it.
     */
    public double distanceKm;

    /**
     * All int fields default to 0, so a stored 0 cannot be told apart from a value that was never
     * set. rank and most target fields have setters only.
     */
    public int exerciseId, rating, targetReps, targetSets, targetRest, targetDuration, targetHeart,
            targetCalories, targetDistance, maxReps, sets, seconds, duration, difficulty, calories,
            streak, restSeconds, minReps, categoryId, weight, position, targetWeight, reps,
            dayNumber, weekNumber, groupId, priority, quantity, rank, score, sortOrder, intervalCount, roundCount, level;

    /**
     * Among this class's members, only the Exercise(ItemViewType) constructor changes this; every
     * other constructor keeps NORMAL_VIEW.
     */
    public ItemViewType displayMode = ItemViewType.NORMAL_VIEW;

    /**
     * Each instance starts with its own empty list, so steps is non-null unless a caller assigns
     * null to the public field.
     */
    public ArrayList<String> steps = new ArrayList<>();

    /** Workout.pic_phone. */
    public String picture;

    public String getReference() {
        return reference;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Only these four fields are set; the other strings stay null and the numbers stay 0.
     */
    public Exercise(String name, String detail, String reference, String key) {
        this.name = name;
        this.detail = detail;
        this.reference = reference;
        this.key = key;
    }
    public Exercise(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    /**
     * The overload is chosen by the third argument's static type. Exercise("Squat", "x", 3) lands
     * here and sets sets, while Exercise("Squat", "x", "3") goes to the String overload and sets
     * title.
     */
    public Exercise(String name, String detail, int sets) {
        this.name = name;
        this.detail = detail;
        this.sets = sets;
    }

    public Exercise(String name, String detail, String title) {
        this.name = name;
        this.detail = detail;
        this.title = title;
    }

    /**
     * Builds an item whose only set value is its display mode; every text is null and every number
     * 0.
     */
    public Exercise(ItemViewType type) {
        this.displayMode = type;
    }

    /**
     * rating is the same field that setId and setCustomId write, so for workout rows this argument
     * and a later setId compete for one slot.
     */
    public Exercise(String name, String title, String thumbnail, int exerciseId,int rating) {
        this.name = name;
        this.title = title;
        this.thumbnail = thumbnail;
        this.exerciseId = exerciseId;
        this.rating=rating;
    }
    /**
     * Leaves every field at its default, so the object gets its data only through setters or
     * direct field writes.
     */
    public Exercise() {

    }

    public int getDifficulty() {
        return difficulty;
    }
    public int getSets() {
        return sets;
    }
    public void setSets(int sets) {
        this.sets = sets;
    }
    public int getRestSeconds() {
        return restSeconds;
    }
    public void setRestSeconds(int restSeconds) {
        this.restSeconds = restSeconds;
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public int getReps() {
        return reps;
    }
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * On workout rows this is the row id, since setId and setCustomId also write rating.
     */
    public int getRating() {
        return rating;
    }

    public String getCategory() {
        return category;
    }
    public int getWeight() {
        return weight;
    }
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setHint(String hint) {  this.hint = hint; }
    public int getDuration() {
        return duration;
    }

    public int getSeconds() {
        return seconds;
    }
    public void setTagline(String tagline) {
        this.tagline = tagline;
    }
    public String getSubtitle() { return subtitle; }

    public int getStreak() {
        return streak;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public int getCalories() {
        return calories;
    }
    public String getDescription() {
        return description;
    }

    public String getTagline() {
        return tagline;
    }
    public String getSource() {
        return source;
    }

    public String getEquipment() {
        return equipment;
    }
    public String getThemeName() {
        return themeName;
    }
    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
    public String getMuscleGroup() {
        return muscleGroup;
    }

    public int getCategoryId() {
        return categoryId;
    }
    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
    public String getImagePath() {
        return imagePath;
    }
    public int getExerciseId() {
        return exerciseId;
    }
    public String getTag() {
        return tag;
    }

    public String getPreviewText() {
        return previewText;
    }
    public String getSound() {
        return sound;
    }
    public String getSummary() {
        return summary;
    }

    public int getPosition() {
        return position;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public double getDistanceKm() {
        return distanceKm;
    }
    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
    public String getCaption(){ return caption; }

    public void setCaption(String caption) { this.caption = caption; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getHelpText() { return helpText; }
    public void setHelpText(String helpText) { this.helpText = helpText; }
    public String getAltText() { return altText; }
    public void setAltText(String altText) { this.altText = altText; }
    public String getGuideUrl() { return guideUrl; }
    public void setGuideUrl(String guideUrl) { this.guideUrl = guideUrl; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }
    public void setRank(int rank) { this.rank = rank; }
    public void setExerciseId(int exerciseId) { this.exerciseId = exerciseId; }
    public void setTag(String tag) { this.tag = tag; }
    public void setTargetReps(int targetReps) { this.targetReps = targetReps; }

    public void setMinReps(int minReps) {
        this.minReps = minReps;
    }

    public void setDifficulty(int difficulty) { this.difficulty = difficulty; }

    public void setMaxReps(int maxReps) { this.maxReps = maxReps; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public void setTargetCalories(int targetCalories) { this.targetCalories = targetCalories; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setSource(String source) { this.source = source; }
    public void setExtra(String extra) { this.extra = extra; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public void setColor(String color) { this.color = color; }
    public void setTitle(String title) { this.title = title; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public void setThemeName(String themeName) { this.themeName = themeName; }
    public void setMuscleGroup(String muscleGroup) {  this.muscleGroup = muscleGroup; }
    public void setEquipment(String equipment) {  this.equipment = equipment; }
    public void setCalories(int calories) { this.calories = calories; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setBadge(String badge) { this.badge = badge; }
    public void setLabel(String label) { this.label = label; }
    public void setSound(String sound) { this.sound = sound; }
    public void setImagePath(String imagePath) {  this.imagePath = imagePath; }
    public void setDescription(String description) {	 this.description = description;	}
    public void setPreviewText(String previewText) {	this.previewText = previewText;}
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public void setReps(int reps) {	this.reps = reps;	}
    public void setSummary(String summary) { this.summary = summary; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setTargetSets(int targetSets) { this.targetSets = targetSets; }
    public void setWeight(int weight) { this.weight = weight; }
    public void setTargetWeight(int targetWeight) { this.targetWeight = targetWeight; }
    public void setTargetRest(int targetRest) { this.targetRest = targetRest; }
    public void setDistanceKm(double distanceKm) {	this.distanceKm = distanceKm;	}
    public void setTargetDistance(int targetDistance) {	this.targetDistance = targetDistance;}
    public void setPosition(int position) { this.position = position; }
    public void setScore(int score) { this.score = score; }
    public void setStreak(int streak) { this.streak = streak; }
    public void setTargetDuration(int targetDuration) {  this.targetDuration = targetDuration; }
    public void setTargetHeart(int targetHeart) { this.targetHeart = targetHeart; }
    public void setQuantity(int quantity) { this.quantity = quantity;	}
    public void setLockedText(String lockedText) { this.lockedText = lockedText; }
    public void setIntervalCount(int intervalCount) { this.intervalCount = intervalCount; }
    public void setRoundCount(int roundCount) { this.roundCount = roundCount; }
    public void setDayNumber(int dayNumber) { this.dayNumber = dayNumber; }
    public void setWeekNumber(int weekNumber) { this.weekNumber = weekNumber; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public void setLevel(int level) { this.level = level; }

    // Workout rows (WorkoutDbHelper reads them by column position; insertWorkout writes them).
    public void setId(int id) { this.rating = id; }
    /**
     * setId and setCustomId are interchangeable: both write rating, so getRating returns the id
     * whichever one was called.
     */
    public void setCustomId(int id) { this.rating = id; }
    /**
     * The workout name goes into title and is read back through getTitle.
     */
    public void setWorkoutName(String name) { this.title = name; }
    /**
     * The type id is stored in calories, so getCalories returns it and setCalories(int) overwrites
     * it.
     */
    public void setTypeId(int cId) { this.calories = cId; }
    /**
     * setLevelId, setCompleted and setDuration all write duration, and the last call wins. For
     * example, setLevelId(2) then setCompleted(1) leaves both getCompleted() and getDuration() at
     * 1.
     */
    public void setLevelId(int completed) { this.duration = completed; }
    public void setCompleted(int completed) { this.duration = completed; }
    public int getCompleted() { return duration; }
    /**
     * Writes notes, the field that getNotes and getColor return.
     */
    public void setCustomLevel(String level) { this.notes = level; }
    /**
     * setDurationMinutes, setMinutes, setExerciseId and setBasicExerciseId all write exerciseId,
     * so getTotalTime and getExerciseId return the same number; setMinutes(45) makes
     * getExerciseId() 45.
     */
    public void setDurationMinutes(int minutes) { this.exerciseId = minutes; }
    public void setMinutes(int minutes) { this.exerciseId = minutes; }
    public int getTotalTime() { return exerciseId; }
    /**
     * Shares seconds with setSeconds, and getFollowing and getSeconds both read it.
     */
    public void setDurationSeconds(int following) { this.seconds = following; }
    public int getFollowing() { return seconds; }
    /**
     * Among this class's members, only this setter writes picture and only getPicture reads it.
     */
    public void setWorkoutImage(String picture) { this.picture = picture; }
    public String getPicture() { return picture; }
    /**
     * The value lands in weight, so getWeight returns it and setWeight replaces it.
     */
    public void setWorkoutValue14(int calories) { this.weight = calories; }
    /**
     * Returns thumbnail, which setThumbnail and the String overload of setCalories also write, so
     * getThumbnail and getCaloriesValue always agree.
     */
    public String getCaloriesValue() { return thumbnail; }
    /**
     * Reads category, which among these members only setCategory writes.
     */
    public String getType() { return category; }
    /**
     * Same field as setIntervalCount. Likewise, setPlanDay and setPlanWeek share dayNumber and
     * weekNumber with setDayNumber and setWeekNumber.
     */
    public void setIntervals(int intervals) { this.intervalCount = intervals; }
    /**
     * difficulty is also written by setDifficulty and setType(int), so getDifficulty returns
     * whichever ran last.
     */
    public void setDifficultyLevel(int value) { this.difficulty = value; }
    public void setPlanDay(int day) { this.dayNumber = day; }
    public void setPlanWeek(int week) { this.weekNumber = week; }
    // The plan flag columns (c_id_2 ... c_id_11) and the spare columns: no screen reads them back.
    public void setWorkoutValue11(int value) { }
    /**
     * Each of these bodies is empty, so the argument is dropped and no field changes.
     */
    public void setWorkoutValue12(int value) { }
    public void setWorkoutValue15(int value) { }
    public void setWorkoutValue18(int value) { }
    public void setWorkoutValue19(int value) { }
    public void setWorkoutValue20(int value) { }
    public void setWorkoutValue21(int value) { }
    public void setWorkoutValue22(int value) { }
    public void setWorkoutValue23(int value) { }
    public void setWorkoutValue24(int value) { }
    public void setWorkoutValue25(int value) { }
    public void setWorkoutValue26(int value) { }
    public void setWorkoutValue27(int value) { }

    // Workout_Exercise and Basic_Exercise rows.
    public int getScore() { return score; }
    /**
     * getShortName and getDesc2 both return shortName, which setShortName writes.
     */
    public String getShortName() { return shortName; }
    public String getExtra() { return extra; }
    /** Seconds as text: the value insertWorkoutExercise writes to the time column. */
    public void setSets(String seconds) { this.description = seconds; }
    /**
     * The String overload writes description, while setGroupId(int) writes groupId. So
     * setGroupId(30) sets groupId, but setGroupId("30") replaces description, as do
     * setSets(String), setTimeText, setTime, setReminderTime and setDescription.
     */
    public void setGroupId(String seconds) { this.description = seconds; }
    public void setTimeText(String seconds) { this.description = seconds; }
    /**
     * setType(int) writes difficulty, while getType reads category, so getType() does not return
     * what setType(5) stored; read that value back with getDifficulty.
     */
    public void setType(int getReadyTime) { this.difficulty = getReadyTime; }
    /** switch_side ("TRUE"/"FALSE"), read back through getLabel. */
    public void setTagValue(String switchSide) { this.label = switchSide; }
    /**
     * setTagValue, setIsCompleted, setActive and setLabel all write label, and getSwitchSide and
     * getLabel return the last of them.
     */
    public void setIsCompleted(String switchSide) { this.label = switchSide; }
    public void setActive(String switchSide) { this.label = switchSide; }
    public String getSwitchSide() { return label; }
    /**
     * Reads sortOrder, which setSortOrder writes.
     */
    public int getResumeFrom() { return sortOrder; }
    /** thumbNil_name: stored with setNotes on Basic rows, with setColor on rows to insert. */
    public String getColor() { return notes; }
    /**
     * Returns color, the field setColor writes, whereas getColor reads notes. After setColor("a"),
     * getThumbNil() is "a" while getColor() still holds what setNotes or setCustomLevel stored.
     */
    public String getThumbNil() { return color; }
    public void setBasicExerciseId(int id) { this.exerciseId = id; }
    /**
     * Writes hint, the same field as setHint.
     */
    public void setRecordDetail(String detail) { this.hint = detail; }
    /**
     * Stored in iconName and read back with getIconName.
     */
    public void setCoverName(String name) { this.iconName = name; }
    /**
     * Shares rank with setRank.
     */
    public void setOrderIndex(int index) { this.rank = index; }
    // The exercise-detail texts (description__001..005) and the video link.
    public String getDesc1() { return previewText; }
    /**
     * getDesc1 to getDesc5 read previewText, shortName, guideUrl, helpText and altText, so they
     * return what setPreviewText, setShortName, setGuideUrl, setHelpText and setAltText stored.
     */
    public String getDesc2() { return shortName; }
    public String getDesc3() { return guideUrl; }
    public String getDesc4() { return helpText; }
    public String getDesc5() { return altText; }
    /**
     * Reads imagePath, so the video link is stored with setImagePath and also comes back from
     * getImagePath.
     */
    public String getVideoLink() { return imagePath; }

    // Reminder rows: Time and the day columns (Wednesday is iconUrl, Friday muscleGroup).
    public void setReminderTime(String time) { this.description = time; }
    /**
     * setTime and setReminderTime both write description, so getDescription returns the reminder
     * time.
     */
    public void setTime(String time) { this.description = time; }
    /**
     * Each day value is kept in an unrelated field and read back through that field's getter:
     * Sunday through getImageUrl, Monday getVideoUrl, Tuesday getThumbnailUrl, Thursday
     * getEquipment, Saturday getSubtitle.
     */
    public void setSunday(String day) { this.imageUrl = day; }
    public void setMonday(String day) { this.videoUrl = day; }
    public void setTuesday(String day) { this.thumbnailUrl = day; }
    public void setThursday(String day) { this.equipment = day; }
    public void setSaturday(String day) { this.subtitle = day; }

    /** History rows: calories as stored text. */
    public void setCalories(String calories) { this.thumbnail = calories; }
}
