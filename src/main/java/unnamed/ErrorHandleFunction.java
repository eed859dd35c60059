/*
 * Wraps each error from an RxJava stream: it turns the incoming Throwable into an error Observable
 * carrying the exception built by ExceptionHandle.handleException.
 */
package unnamed;

import com.module.common.http.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorHandleFunction<T> implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        // The raw cast throws ClassCastException if a non-Throwable arrives.
        return handleError((Throwable) o);
    }

    public Observable<T> handleError(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }

}
