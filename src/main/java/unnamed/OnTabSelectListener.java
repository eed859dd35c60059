package unnamed;

/**
 * Told when the user picks a tab (onTabSelect) or taps the tab already selected (onTabReselect).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
