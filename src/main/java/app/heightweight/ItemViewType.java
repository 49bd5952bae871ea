/*
 * NORMAL_VIEW is view type 0 and AD_VIEW is 1, so reordering the constants changes both types.
 */
package app.heightweight;

/**
 * Row kinds of the lists that mix content with native-ad cells; ordinal() is the RecyclerView
 * view type.
 */
public enum ItemViewType {
    NORMAL_VIEW, AD_VIEW
}
