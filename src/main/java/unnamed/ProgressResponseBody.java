/*
 * Wraps an OkHttp response body so that each read of its bytes reports the running total to a
 * ProgressListener, tagged with the request URL. Content type and length come straight from the
 * wrapped body; only the byte source is replaced, lazily, by a counting ForwardingSource.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private String url;
    private ResponseBody responseBody;
    private ProgressListener progressListener;

    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener progressListener) {
        this.url = url;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one stream and one running total
        // instead of restarting the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            // Running byte total for this body, starting at zero.
            long totalBytes = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // A result of -1 marks end of stream and adds nothing. Example: reads of 8192,
                // then 4000, then -1 with contentLength 12192 report 8192, then 12192, then 12192
                // with done true.
                totalBytes += (bytesRead == -1 ? 0 : bytesRead);

                if (progressListener != null) {
                    // contentLength() is -1 when the wrapped body's length is unknown; the
                    // exception argument is always null here.
                    progressListener.onProgress(url, totalBytes, contentLength(), bytesRead == -1, null);
                }

                return bytesRead;
            }
        };
    }
}
