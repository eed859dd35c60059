package unnamed;

/**
 * Follows the header of the refresh layout while it moves; does nothing unless overridden.
 */
public class SimpleMultiPurposeListener {

    /**
     * percent = offset / headerHeight (more than 1 when pulled beyond the header).
     */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
