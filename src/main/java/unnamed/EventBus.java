package unnamed;

import io.reactivex.subjects.PublishSubject;

public class EventBus {

    private final bkw<Object> subject = PublishSubject.a().m();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public <T> avu<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    static class InstanceHolder {
        public static final EventBus instance = new EventBus();

        private InstanceHolder() {
        }
    }
}
