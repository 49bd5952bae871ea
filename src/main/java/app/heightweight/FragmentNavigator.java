/*
 * Shows one tab at a time in a single container. roots holds each tab's fragment once the
 * NavigationListener has made it. switchTab detaches the current fragment and adds or re-attaches
 * the chosen one in one transaction, then tells the TransactionListener. Each fragment is added
 * under the tag prefix plus its index, which lets the constructor find and remove fragments the
 * system restored, so roots and the FragmentManager agree from the start.
 */
package app.heightweight;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Keeps one root fragment per tab in a container. A tab's fragment is made by the
 * NavigationListener the first time the tab is shown; switching tabs detaches the shown one and
 * attaches the chosen one, so a tab that comes back builds its view and resumes again.
 */
public class FragmentNavigator {

    public interface NavigationListener {
        /** The root fragment of tab index. */
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        /** After a tab switch, with the fragment now shown. */
        void onTabTransaction(Fragment fragment, int index);

        /** After a push, pop or replace inside a tab. */
        void onFragmentTransaction(Fragment fragment, TransactionKind kind);
    }

    public enum TransactionKind {PUSH, POP, REPLACE}

    private static final String TAG = "fragment_navigator_tab_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final NavigationListener navigationListener;
    private final TransactionListener transactionListener;
    /**
     * An entry stays null until its tab is first shown; the array length is the tab count.
     */
    private final Fragment[] roots;
    /**
     * -1 means no tab is shown yet, so the first switchTab has nothing to detach.
     */
    private int currentIndex = -1;

    /**
     * Fragments the system restored from savedInstanceState are dropped, so that every tab's root
     * comes from the NavigationListener again. initialTab is shown at once.
     */
    public FragmentNavigator(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId,
                             NavigationListener navigationListener, int numberOfTabs,
                             TransactionListener transactionListener, int initialTab) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.navigationListener = navigationListener;
        this.transactionListener = transactionListener;
        this.roots = new Fragment[numberOfTabs];
        if (savedInstanceState != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < numberOfTabs; i++) {
                Fragment restored = fragmentManager.findFragmentByTag(TAG + i);
                if (restored != null) transaction.remove(restored);
            }
            // This commit runs at once, so the removals finish before switchTab adds new fragments
            // under the same tags. Allowing state loss keeps it from throwing after the state was
            // saved.
            transaction.commitNowAllowingStateLoss();
        }
        switchTab(initialTab);
    }

    public void switchTab(int index) {
        if (index < 0 || index >= roots.length) {
            throw new IndexOutOfBoundsException("No tab " + index);
        }
        // Selecting the tab that is already shown commits nothing and does not call the listener.
        if (index == currentIndex) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex >= 0 && roots[currentIndex] != null) {
            transaction.detach(roots[currentIndex]);
        }
        if (roots[index] == null) {
            roots[index] = navigationListener.getRootFragment(index);
            // For example, the first switch to tab 2 adds its root under
            // "fragment_navigator_tab_2".
            transaction.add(containerId, roots[index], TAG + index);
        } else {
            transaction.attach(roots[index]);
        }
        transaction.commitNowAllowingStateLoss();
        // currentIndex is set before the listener runs, so a listener that switches tabs again
        // starts from the right tab.
        currentIndex = index;
        if (transactionListener != null) {
            transactionListener.onTabTransaction(roots[index], index);
        }
    }
}
