package unnamed;

/**
 * One tab of a tab layout: its title and its selected / unselected icons (0: no icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
