/*
 * Callback that receives a loaded Bitmap, as passed to ImageManager.loadBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap resource);
}
