package results;

/**
 * What opening a topic from a module list returns; the lists ignore it, and it is null there.
 */
public class TopicOpenResult {
}
