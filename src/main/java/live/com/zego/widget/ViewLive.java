/*
 * Frame layout that creates a single TextureView covering its whole area and keeps a stream ID
 * beside it; the ID is only stored and returned, and nothing here reacts when it changes.
 */
package live.com.zego.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * One played stream: the player renders the stream of streamID into this view's TextureView.
 */
public class ViewLive extends FrameLayout {

    private final TextureView textureView;
    private String streamID;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // MATCH_PARENT in both directions keeps the texture the same size as the layout.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }
}
