package unnamed;

/**
 * Told by the quote chart when the user switches an indicator: the top one over the K-line
 * (0 MA, 1 BOLL) or the bottom one (TargetSettings.INDEX_* from 2).
 */
public interface TargetListener {

    void onTopTargetChanged(int index);

    void onTargetChanged(int index);
}
