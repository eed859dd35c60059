package unnamed;

/**
 * Result type of ImageRequestDispatcher.enqueue; it carries nothing that a caller reads.
 */
public class AsyncLoadResult {
}
