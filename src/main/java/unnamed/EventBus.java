/*
 * Process-wide event bus built on a serialized RxJava PublishSubject, so post may be called from
 * several threads. toObservable delivers only events of the given class, and only those posted
 * after subscribing, because a PublishSubject does not replay.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventBus {

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    static class InstanceHolder {
        public static final EventBus instance = new EventBus();

        private InstanceHolder() {
        }
    }
}
