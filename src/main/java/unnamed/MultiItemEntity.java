package unnamed;

/**
 * An item of a list with several item kinds: its kind.
 */
public interface MultiItemEntity {
    int getItemType();
}
