package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager. Glide creates it for every Glide.with call (see
 * com.bumptech.glide.GeneratedAppGlideModuleImpl), so Glide.with results can be cast to it.
 */
public class ImageLoader extends RequestManager {

    public ImageLoader(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public static ImageLoader with(Context context) {
        return (ImageLoader) Glide.with(context);
    }
}
