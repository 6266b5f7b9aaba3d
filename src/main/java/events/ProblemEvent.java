/*
 * Carries the topic to retake in a final field, set only at construction.
 */
package events;

import at.velvetix.emurmurprimer.state.Topic;

/**
 * Opens the problems (retake) of a module topic.
 */
public class ProblemEvent {
    public final Topic topic;

    public ProblemEvent(Topic topic) {
        this.topic = topic;
    }
}
