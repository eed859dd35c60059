package unnamed;

/**
 * Result type of ImageRequestDispatcher; it carries nothing that a caller reads.
 */
public class LoadResult {
}
