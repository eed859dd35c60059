package unnamed;

/**
 * Told by the quote chart when the user drags the K-line past its first bar, so that older bars
 * should be loaded.
 */
public interface KLineListener {

    void onPullLoad();
}
