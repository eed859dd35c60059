/*
 * Callback that receives a loaded Drawable, as passed to ImageManager.loadDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableLoaded(Drawable resource);
}
