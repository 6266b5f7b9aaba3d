/*
 * Broadcasts published events to current observers through a PublishSubject, so an observer gets
 * only the events published after it subscribes.
 */
package app.session;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventPublisher {
    private final PublishSubject<Object> subject = PublishSubject.create();

    public void publish(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> observe() {
        return subject;
    }
}
