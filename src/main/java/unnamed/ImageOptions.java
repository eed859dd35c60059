package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options of the app.
 */
public class ImageOptions extends RequestOptions {

    public static ImageOptions newOptions() {
        return new ImageOptions();
    }
}
