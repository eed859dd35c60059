// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions, not served): the members
// SplashActivity calls, asking for runtime permissions through a headless fragment.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Emits one Boolean telling whether every requested permission is granted; if some are missing, it
 * asks through a retained headless support fragment, whose result callback feeds a one-shot
 * subject created at subscription time.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;
    private boolean logEnabled;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Emits true once when every permission is granted (asking the user for the missing ones), else
     * false.
     */
    public Observable<Boolean> request(final String... permissions) {
        // This stub checks already-granted permissions when request is called, not at subscription
        // as RxPermissions does.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(activity instanceof FragmentActivity)) {
            log("granted without asking: " + granted);
            return Observable.just(granted);
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        final RequestFragment asking = fragment;
        return Observable.defer(() -> {
            PublishSubject<Boolean> result = PublishSubject.create();
            asking.result = result;
            asking.requestPermissions(permissions, REQUEST_CODE);
            return result.take(1);
        });
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    public static class RequestFragment extends Fragment {

        PublishSubject<Boolean> result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
        }
    }
}
