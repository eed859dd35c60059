/*
 * Three ways to run a LoadRequest against a model: execute returns a LoadResult, submit returns a
 * Future and takes a Handler and ResultCallback, enqueue returns an AsyncLoadResult.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Future;

public interface ImageRequestDispatcher {

    LoadResult execute(LoadRequest request, Object model);

    Future<LoadResult> submit(LoadRequest request, Object model, Handler handler, ResultCallback callback);

    AsyncLoadResult enqueue(LoadRequest request, Object model);
}
