package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable whose subclasses draw the shape picked by shapeType within the bounds.
 */
public abstract class ShapeDrawable2 extends Drawable {
    protected int shapeType;

    public ShapeDrawable2(int shapeType) {
        this.shapeType = shapeType;
    }
}
