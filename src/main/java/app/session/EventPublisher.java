package app.session;

public class EventPublisher {
    /**
     * Every observer shares this one subject, which publish feeds.
     */
    private final sa.a_2<Object> subject = sa.a_2.S();

    public void publish(Object event) {
        subject.c(event);
    }

    public z9.g_2<Object> observe() {
        return subject;
    }
}
