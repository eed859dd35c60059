package unnamed;

/**
 * Callback type of ImageRequestDispatcher.submit; no caller invokes it.
 */
public interface ResultCallback {
}
