package unnamed;

/**
 * Makes a fresh holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
