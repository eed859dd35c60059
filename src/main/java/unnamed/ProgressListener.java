/*
 * Receives download progress: URL, bytes read so far, total length, a done flag and an error.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ProgressListener {

    void onProgress(String url, long byteRead, long contentLength, boolean done, GlideException e);
}
