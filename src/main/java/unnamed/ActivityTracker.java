/*
 * Both methods lock on the class, so the list is changed by one call at a time; removing an
 * activity that is not in the list does nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide record of the live activities, in creation order.
 */
public class ActivityTracker {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void onCreated(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void onDestroyed(Activity activity) {
        ACTIVITIES.remove(activity);
    }
}
