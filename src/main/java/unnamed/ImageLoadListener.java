/*
 * Reports the outcome of loading a URL into an ImageView: success, or failure with its exception.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoadListener {

    void onLoadSuccess(String url, ImageView imageView);

    void onLoadFailure(String url, ImageView imageView, Exception e);
}
