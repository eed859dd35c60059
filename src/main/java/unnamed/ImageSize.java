/*
 * Immutable width and height pair; toString joins them with the separator, so width 300 and height
 * 200 give "300x200".
 */
package unnamed;

public final class ImageSize {

    private static final String SIZE_SEPARATOR = "x";

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + SIZE_SEPARATOR + height;
    }
}
