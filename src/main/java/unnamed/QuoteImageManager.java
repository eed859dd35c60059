/*
 * Coordinates three chart views for one quote chart: the time-line view, the water-line view and
 * the index view. bindViews wires them together, then an init method measures the screen, converts
 * padding to pixels, picks a draw type and lays out rectangles that layoutRects hands to all three
 * views. Incoming KLineData goes through updateQuoteInfo or updateIfMatch, which filter it by code
 * and kind, and reaches setImageData. setImageData compares it with currentData to choose between
 * a full relayout and a redraw of the time view alone. The cached contentRect is shared state, and
 * several paths null it so the next layout recomputes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.module.common.R;
import com.module.common.widget.quoteimage.view.IndexView;
import com.module.common.widget.quoteimage.view.TimeImageView;
import com.module.common.widget.quoteimage.view.WaterLineView;

public class QuoteImageManager {

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static QuoteImageManager instance;

    /**
     * 分时数据
     */
    private KLineData currentData;

    /**
     * Subtracted together with padding from the time view's image height when refreshViews checks
     * whether the cached content height is stale.
     */
    private static final int HEADER_HEIGHT = 2;

    private static final int LAYOUT_VERTICAL = 1;

    /**
     * layoutRects treats the value 2 apart from every other value; starting at LAYOUT_VERTICAL, it
     * takes the other branch.
     */
    private int layoutMode = LAYOUT_VERTICAL;

    /**
     * Left and right margin in pixels; the init methods replace the default 5 with a
     * density-scaled value, e.g. ceil(5 × 3.0) = 15 on a density-3 screen.
     */
    private int padding = 5;
    /**
     * 绘制内容区域
     */
    private Rect contentRect;

    /**
     * 分时线绘制view
     */
    private TimeImageView timeImageView;

    /**
     * 水位线view
     */
    private WaterLineView waterLineView;

    /**
     * 指标线view
     */
    private IndexView indexView;

    /**
     * computeContentRect reloads this from the context only if it is still null.
     */
    private DisplayMetrics displayMetrics;

    private Context context;

    /**
     * Right edge of contentRect; initWithMode mode 0 may shrink it by 55dp.
     */
    private int screenWidth;

    /**
     * Height used by displayMode 0; only initWithMode sets it, as screen height minus 110dp.
     */
    private int contentHeight;

    /**
     * Kept so layoutRects can build a Paint at this size to measure the header line.
     */
    private int textSize;

    /**
     * Chooses how computeContentRect derives the height: 0 reads contentHeight, 1 asks the time
     * view, other values give 0. Only initWithMode sets it.
     */
    private int displayMode;

    /**
     * The class lock makes concurrent first calls return the same object.
     */
    public static QuoteImageManager getInstance(){
        synchronized (QuoteImageManager.class){
            if (instance == null){
                instance = new QuoteImageManager();
            }
            return instance;
        }
    }

    /**
     * 绑定画图view
     */
    public void bindViews(TimeImageView timeImageView, WaterLineView waterLineView, IndexView indexView,QuoteInfoListener quoteTransactionDetails,KLineListener quoteKLine) {
        // The views are stored as given and linked: the index view gets the info listener, and the
        // time view gets the index view and the K-line listener. This must run before the init and
        // update methods, which use these fields without null checks.
        this.timeImageView = timeImageView;
        this.waterLineView = waterLineView;
        this.indexView = indexView;
        this.indexView.setQuoteInfo(quoteTransactionDetails);
        this.timeImageView.setQuoteIndex(indexView);
        this.timeImageView.setQuoteKLine(quoteKLine);
        timeImageView.setDrawTarget(3);
    }

    public void initWithContext(int pattern, Context context) {
        // Any exception, for example from views not yet bound, is logged; steps already done
        // before it stay applied.
        try {
            this.context = context;
            displayMetrics = context.getResources().getDisplayMetrics();
            // Full screen width, with no side margin; displayMode keeps whatever value it already
            // had.
            screenWidth = displayMetrics.widthPixels;
            padding = (int) Math.ceil(5* displayMetrics.density);

            // The draw type comes from the pattern here, while refreshViews later derives it from
            // the data's kind.
            int drawType = DrawTypeResolver.getDrawType(pattern);
            waterLineView.setDrawType(drawType);
            timeImageView.setIsShowAverageLine(true);
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            int textSize = context.getResources().getDimensionPixelOffset(R.dimen.textsize_quote_image_info);
            applyTextSize(textSize);

            // Must follow applyTextSize, because the header height is measured with the stored
            // size. computeContentRect reuses a cached rect, so the content size changes only if a
            // caller nulled contentRect first.
            layoutRects(drawType);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    /**
     * 根据参数,设置画图控制信息
     */
    public void initWithMode(Context context, int pattern, int mode,int space) {
        try {
            this.context = context;
            displayMode = mode;
            displayMetrics = context.getResources().getDisplayMetrics();
            // Mode 0: width loses 55dp when space > 0, e.g. 1080 − (int)(55 × 2.75 + 0.5) = 1080 −
            // 151 = 929, and height is screen height minus 110dp. Mode 1: full width, with height
            // later taken from the time view. Other modes leave screenWidth as before.
            switch (mode){
                case 0:
                    if (space > 0) {
                        screenWidth = displayMetrics.widthPixels -  QuoteImageManager.dipToPxInt(context, 55);
                    } else {
                        screenWidth = displayMetrics.widthPixels;
                    }
                    contentHeight = displayMetrics.heightPixels - dipToPxInt(context, 110);
                    break;
                case 1:
                    screenWidth = displayMetrics.widthPixels;
                    break;
                default :
                    break;
            }

            padding = (int) Math.ceil(5* displayMetrics.density);

            int drawType = DrawTypeResolver.getDrawType(pattern);
            waterLineView.setDrawType(drawType);
            timeImageView.setIsShowAverageLine(true);
            int textSize = context.getResources().getDimensionPixelOffset(R.dimen.textsize_quote_image_info);
            applyTextSize(textSize);

            layoutRects(drawType);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    public void initWithDensity(int pattern, Context context, int density) {
        try {
            this.context = context;
            displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            // Here density is a padding size in dp scaled by the screen density: 4 on a density-2
            // screen gives 8 px.
            padding = (int) Math.ceil(density* displayMetrics.density);

            int drawType = DrawTypeResolver.getDrawType(pattern);
            waterLineView.setDrawType(drawType);
            timeImageView.setIsShowAverageLine(true);
            int textSize = context.getResources().getDimensionPixelOffset(R.dimen.textsize_quote_image_info);
            applyTextSize(textSize);

            layoutRects(drawType);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    public void configure(int pattern, boolean isHidePadding, boolean isShowXLine, Context context, int density) {
        // Simple mode and the cross-line flag reach the views before initWithDensity lays them
        // out.
        applySimpleMode(isHidePadding);
        applyCrossline(isShowXLine);
        initWithDensity(pattern, context, density);
    }

    public void configureLite(int pattern, boolean isHidePadding,
                              boolean isShowXLine, int topColor, int midColor, Context context) {
        applySimpleMode(isHidePadding);
        applyCrossline(isShowXLine);
        applyPriceLineColors(topColor, midColor);
        initWithContext(pattern, context);
    }

    private void applyTextSize(int textSize) {
        // Stored even when no view is bound, so a later layout still measures with it.
        this.textSize = textSize;
        if (waterLineView != null) {
            waterLineView.setTextSize(textSize);
        }
        if (timeImageView != null) {
            timeImageView.setTextSize(textSize);
        }
        if (indexView != null) {
            indexView.setTextSize(textSize);
        }
    }

    private void applySimpleMode(boolean isSimple) {
        // Each bound view gets the flag; unbound views are skipped.
        if (waterLineView != null) {
            waterLineView.setSimpleBoo(isSimple);
        }
        if (timeImageView != null) {
            timeImageView.setSimpleBoo(isSimple);
        }
        if (indexView != null) {
            indexView.setSimpleBoo(isSimple);
        }
    }

    private void applyCrossline(boolean isShowXLine) {
        if (timeImageView != null) {
            timeImageView.setCrossline(isShowXLine);
        }
    }

    private void applyPriceLineColors(int rtPriceLineColor, int rtAveragePriceLineColor) {
        if (timeImageView != null) {
            // A color of 0 is treated as not supplied and keeps the time view's current line
            // color.
            if (rtPriceLineColor != 0) {
                timeImageView.setRTPriceLineColor(rtPriceLineColor);
            }
            if (rtAveragePriceLineColor != 0) {
                timeImageView.setRTAveragePriceLineColor(rtAveragePriceLineColor);
            }
        }
    }


    /**
     * 布局rect信息
     */
    private void layoutRects(int drawType) {
        // A fresh Paint at the stored text size gives the header band height through
        // QuoteUtils.getLineHeight.
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);

        // All four bands start as copies of the content rect and are then trimmed.
        contentRect = computeContentRect(textPaint, drawType);
        Rect leftRect = new Rect(contentRect);
        Rect rightRect = new Rect(contentRect);
        Rect upRect = new Rect(contentRect);
        Rect downRect = new Rect(contentRect);

        // For draw types other than 0, 18, 19 and 22 the bottom band stops at the right margin;
        // for those four it runs to contentRect.right.
        if (drawType != 0 && drawType != 18 && drawType != 19 && drawType != 22) {
            // Example: padding 15 and width 1080 give contentRect (16,1,1079,h−1) after the inset,
            // so the right band starts at 1079 − 15 = 1064.
            leftRect.right = padding;
            rightRect.left = contentRect.right - padding;

            downRect.left = leftRect.right;
            // downRect keeps contentRect.bottom as its bottom, so its top and bottom are equal at
            // the content's lower edge.
            downRect.top = contentRect.bottom;
            downRect.right = rightRect.left;

            // Any value other than 2 also starts the left band at x = 0; the copies would
            // otherwise start at padding + 1.
            if (layoutMode == 2) {
                upRect.top = QuoteUtils.getLineHeight(textPaint);
            } else {
                upRect.top = upRect.top = QuoteUtils.getLineHeight(textPaint);
                leftRect.left = 0;
                leftRect.right = leftRect.left + padding;
                rightRect.left = contentRect.right - padding;
            }

            // The plot area lies between the margins, from the header line height down to the
            // bottom band's top, so these lines must follow the assignments they read.
            upRect.left = leftRect.right;
            upRect.right = rightRect.left;
            upRect.bottom = downRect.top;
        } else {
            leftRect.right = padding;
            rightRect.left = contentRect.right - padding;

            if (layoutMode == 2) {
                upRect.top = QuoteUtils.getLineHeight(textPaint);
            } else {
                upRect.top = QuoteUtils.getLineHeight(textPaint);
                leftRect.left = 0;
                leftRect.right = leftRect.left + padding;
                rightRect.left = contentRect.right - padding;
            }

            downRect.left = leftRect.right;
            downRect.top = contentRect.bottom;
            downRect.right = contentRect.right;

            upRect.left = leftRect.right;
            upRect.right = rightRect.left;
            upRect.bottom = downRect.top;
        }
        // All three views get the same rectangles; the index view receives only the plot area.
        waterLineView.setBounds(leftRect, rightRect, upRect, downRect);
        timeImageView.layoutRects(leftRect, rightRect, upRect, downRect);
        indexView.setImageRect(upRect);
    }

    /**
     * 计算content区域
     */
    private Rect computeContentRect(Paint textPaint, int drawType) {
        // Built only when the cache is empty; callers null contentRect to force a new size.
        if (contentRect == null) {

            if (displayMetrics == null && context != null) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }

            int contentHeight = 0;
            // Mode 1 takes the time view's image height less padding; a result of 150 or less, or
            // no view, falls back to ceil(280 × density), e.g. 840 px at density 3.
            switch (displayMode){
                case 0:
                    contentHeight = this.contentHeight;
                    break;
                case 1:
                    if ( timeImageView != null ) {
                        contentHeight = timeImageView.getImageHeight() - padding;
                    }
                    if( contentHeight <= 150 ){
                        contentHeight = (int) Math.ceil(280* displayMetrics.density);
                    }
                    break;
                default :
                    break;
            }

            // Left edge at padding, right edge at screenWidth; inset(1,1) then shrinks each side
            // by one pixel.
            contentRect = new Rect(padding, 0, screenWidth,
                    contentHeight);
            contentRect.inset(1, 1);
        }
        return contentRect;
    }

    public void updateQuoteInfo(StockInfo staticData, int pattern, String open, String high,
                                String low, String close, String tradeNum){
        // Only data whose code equals the pattern written in decimal is accepted.
        // TrendParser.addQuote is tried first; when it returns false, the quote is appended as a
        // record and the object is passed on as KLineData to be drawn.
        String strPattern=String.valueOf(pattern);
        if(strPattern==null ||staticData.getCode().equals(strPattern)){
            boolean isRecorded = TrendParser.addQuote(staticData, open, high, tradeNum);
            if( !isRecorded ){
                TrendParser.addRecord(staticData, open, high, low, close, tradeNum );
                applyData(staticData);
            }
        }
    }

    /**
     * 指标数据
     */
    private void applyData(KLineData staticData) {
        // The day/night type is set before the branch, so it updates even for empty data; empty
        // data goes to clearAll.
        if (staticData != null) {
            waterLineView.setDayNightType(staticData.getDayNightType());
            if (staticData != null && (staticData.getDataSize() == 0)) {
                clearAll();
            } else {
                setImageData(staticData);
            }
        }
    }

    public void updateIfMatch(KLineData staticData, int pattern, int stockKind){
        // Accepts data only when its code equals the pattern as a decimal string and its kind
        // equals stockKind; anything else is ignored without notice.
        if(staticData!=null) {
            String strPattern=String.valueOf(pattern);
            if(strPattern==null ||strPattern.equals(staticData.getCode())) {
                if (stockKind == staticData.getKind()) {
                    waterLineView.setDayNightType(staticData.getDayNightType());
                    if (staticData != null
                            && (staticData.getDataSize() == 0)) {
                        clearAll();
                    } else {
                        setImageData(staticData);
                    }
                }
            }
        }
    }

    public void updateWithFlag(KLineData staticData, int pattern, int stockKind, boolean isHidePadding) {
        // Simple mode is applied before matching, so it changes even when the data is rejected.
        applySimpleMode(isHidePadding);
        updateIfMatch(staticData, pattern, stockKind);
    }

    /**
     * 设置数据，用于画图
     */
    private void setImageData(KLineData quoteParam) {
        if ( quoteParam == null ) {
            return;
        }

        // The first data after a clear counts as new. New data clears the old view state and the
        // cached layout before it is stored, and refreshViews reads the stored object.
        boolean isSameData = false;
        if (currentData == null) {
            isSameData = false;
        } else {
            isSameData = isSameData(currentData, quoteParam);
        }

        if (!isSameData) {
            clearData();
        }
        currentData = quoteParam;

        if (isSameData) {
            refreshViews(true);
        } else {
            refreshViews(false);
        }
    }

    /**
     * A new series takes its draw type from its kind, gets a fresh layout and redraws both chart
     * views; the same series only hands fresh values to the time view.
     */
    private void refreshViews(boolean isSameData) {
        if (!isSameData) {
            int drawType = DrawTypeResolver.getDrawType(currentData.getKind());
            waterLineView.setDrawType(drawType);
            timeImageView.setDrawType(drawType);
            // In mode 1 a rebuilt rect is image height minus padding, inset by 1 on each side:
            // image 900 and padding 15 give 885, then 883, which matches 900 − 2 − 15. A cached
            // rect of any other height is dropped so layoutRects rebuilds it.
            if( contentRect != null && timeImageView != null ){
                int height = timeImageView.getImageHeight() - HEADER_HEIGHT - padding;
                if( height != contentRect.height() ){
                    contentRect = null;
                }
            }
            layoutRects(drawType);
            waterLineView.setImageData(currentData);
            timeImageView.setQuoteData(currentData, isSameData);
            // View.invalidate must run on the UI thread, so this path must be called there;
            // postInvalidate may be called from any thread.
            waterLineView.invalidate();
            timeImageView.postInvalidate();

        } else {
            timeImageView.setQuoteData(currentData, isSameData);
            timeImageView.postInvalidate();
        }
    }

    /**
     * Same series means equal code and kind, except that an empty old series followed by a
     * non-empty one counts as new. E.g. size 0 then 240 with the same code gives false and a full
     * relayout; 240 then 241 gives true and a time-view redraw only.
     */
    private static boolean isSameData(KLineData oldData, KLineData newData) {
        if (oldData == null || newData == null) {
            return false;
        }

        if (!(oldData.getDataSize() == 0 && newData.getDataSize() != 0)) {
            String oldCode = oldData.getCode();
            String newCode = newData.getCode();

            if (!(!oldCode.equals(newCode) || oldData.getKind() != newData.getKind())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Guarded by currentData, so a first load keeps the cached contentRect. It does not
     * invalidate; refreshViews does that.
     */
    private void clearData() {
        if (currentData != null) {
            currentData = null;
            contentRect = null;
            waterLineView.clear();
            timeImageView.resetState();
        }
    }

    /**
     * clearAll does nothing when no data is shown, but the cache is still dropped so
     * initWithContext lays out from scratch.
     */
    public void resetWithDrawType(int pattern, Context context){
        clearAll();
        contentRect = null;
        initWithContext(pattern, context);
        timeImageView.setDrawIndexLine(false);
        timeImageView.invalidate();
    }

    public void clearAll() {
        // Acts only while data is present, and keeps contentRect, so the next layout reuses the
        // current size.
        if (currentData != null) {
            currentData = null;
            timeImageView.resetState();
            timeImageView.invalidate();
            waterLineView.clear();
            waterLineView.invalidate();
            indexView.reset();
            indexView.invalidate();
        }
    }

    private void resetWithData(int pattern, KLineData quoteParam, Context context) {
        // Lays out from scratch and gives the data straight to the time view without storing it in
        // currentData, so later isSameData checks still compare with the earlier series.
        contentRect = null;
        initWithContext(pattern, context);
        timeImageView.setDrawIndexLine(false);
        timeImageView.setQuoteData(quoteParam, false);
        timeImageView.invalidate();
        waterLineView.invalidate();
    }

    public void refreshAll() {
        // Drops the size cache without laying out again; the new size takes effect at the next
        // layoutRects call. The time view receives currentData, which may be null, before its
        // state is reset.
        contentRect = null;
        timeImageView.setDrawIndexLine(false);
        timeImageView.setQuoteData(currentData, false);
        timeImageView.resetState();
        timeImageView.postInvalidate();
        waterLineView.clear();
        waterLineView.postInvalidate();
        indexView.reset();
        indexView.postInvalidate();
    }

    public static float dipToPx(Context context, float f) {
        // Multiplies by the screen's density factor: 10dp at density 2.75 is 27.5 px.
        return (context.getResources().getDisplayMetrics().density * f);
    }

    public static int dipToPxInt(Context context, float f) {
        // Adding 0.5 before the int cast rounds half up for non-negative values: 27.5 becomes 28.
        return (int) (dipToPx(context, f)+0.5F);
    }
}
