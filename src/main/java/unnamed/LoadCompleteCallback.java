/*
 * Reports a finished load with a resource id, a first-resource flag and a GlideException.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadCompleteCallback {

    void onLoadComplete(int resId, boolean isFirstResource, GlideException e);
}
