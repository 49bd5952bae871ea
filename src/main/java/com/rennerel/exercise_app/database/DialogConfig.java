/*
 * Holds dialog texts and a view mode. The three-text constructor keeps viewMode at NORMAL_VIEW,
 * the ItemViewType constructor keeps the texts as empty strings, and the no-arg constructor keeps
 * every default.
 */
package com.rennerel.exercise_app.database;

import app.heightweight.ItemViewType;

public class DialogConfig {
    public String title = "", message = "", buttonText = "";
    public ItemViewType viewMode = ItemViewType.NORMAL_VIEW;
    public ItemViewType getViewMode() {
        return viewMode;
    }
    public String getButtonText() {
        return buttonText;
    }
    public DialogConfig(String title, String message, String buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }
    public DialogConfig(ItemViewType viewMode) {
        this.viewMode = viewMode;
    }
    public String getTitle() {
        return title;
    }
    public String getMessage() {
        return message;
    }

    public DialogConfig() { }
}
