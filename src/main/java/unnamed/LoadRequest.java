package unnamed;

/**
 * Request type of ImageRequestDispatcher; it carries nothing that a dispatcher reads.
 */
public class LoadRequest {
}
