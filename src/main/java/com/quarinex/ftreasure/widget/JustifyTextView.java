/*
 * Draws its text itself, one character at a time, since onDraw never calls the superclass.
 * Attributes are read once in the constructor; each onDraw recomputes line height, content width
 * and the width of the first CJK unified ideograph, then picks one of three routines. When such a
 * character is present, drawCjkJustified places every character in a cell as wide as that
 * ideograph plus charSpacing. When justifyCjk is false, drawWrapped instead places characters at
 * their own widths plus charSpacing. Otherwise drawJustifiedLines follows the system Layout's line
 * breaks and widens spaces to fill each line.
 */
package com.quarinex.ftreasure.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.quarinex.ftreasure.R;

public class JustifyTextView extends AppCompatTextView {

    private Layout layout;        // 布局
    private TextPaint paint;      // 文本画笔
    private int lineHeight;       // 行高
    private float baselineY;      // 基线y值

    private int contentWidth;     // 内容宽度
    private float charSpacing;    // 等宽字体，字符间距
    private float halfCharSpacing;// 半边字符间距
    private int fallbackLineSpacing; // API 小于16，使用该行间距，版本 android 版本差异
    /**
     * Set to -1 when the text has no CJK unified ideograph; getCharOffset and the routine chosen
     * in onDraw depend on it.
     */
    private float firstCjkWidth;       // 第一个 CJK 宽度
    private boolean cjkJustify;    // 汉字排满屏幕

    /**
     * This is the only constructor, so the view is always built with an AttributeSet, from which
     * readAttributes takes its values.
     */
    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * 解析属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JustifyTextView);
        // Defaults: charSpacing 0, fallbackLineSpacing 1 px, justifyCjk true.
        charSpacing = a.getDimensionPixelSize(R.styleable.JustifyTextView_charSpacing, 0);
        fallbackLineSpacing = a.getDimensionPixelSize(R.styleable.JustifyTextView_fallbackLineSpacing, 1);
        cjkJustify = a.getBoolean(R.styleable.JustifyTextView_justifyCjk, true);
        a.recycle();

        // Each CJK cell gets half the spacing on each side, through getCharOffset.
        halfCharSpacing = charSpacing / 2;

        // 去掉末尾的'\n'
        String text = getText().toString();// 获取此时控件中的文本
        // Trims a single trailing newline from the text present at construction; text set later
        // with setText is not trimmed.
        if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            setText(text.substring(0, text.length() - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Color and drawable state are copied onto the paint on every draw because the drawing
        // below replaces TextView's own.
        paint = getPaint();
        paint.setColor(getCurrentTextColor());// 设置字体颜色
        paint.drawableState = getDrawableState();
        String text = getText().toString();   // 获取此时控件中的文本
        layout = getLayout();
        // When getLayout returns null nothing is drawn.
        if (layout != null) {
            // 计算行高
            Paint.FontMetrics fontMetrics = paint.getFontMetrics(); // 获取字体的测量信息
            if (Build.VERSION.SDK_INT >= 16) {
                // fontMetrics.ascent,字符最高点的坐标距离基线的距离,为负值
                // fontMetrics.descent,字符最低点的坐标距离基线的距离,为正值
                // API >= 16, 系统提供的 LineSpaceExtra 由下方 layout.getSpacingAdd() 计入，该值默认为0
                lineHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent));
            } else {
                lineHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent)
                        + fallbackLineSpacing);
            }

            // Example: descent-ascent 27.3 rounds up to 28. Multiplier 1.0 with add 4 (the line
            // spacing extra) gives 32.
            lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

            // 计算内容宽度
            contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

            // 查找第一个CJK字符
            firstCjkWidth = findCjkCharWidth(text);

            // 有CJK，按字体渲染
            if (firstCjkWidth > 0) {
                if (cjkJustify) {
                    drawCjkJustified(canvas, text);// 汉字排满屏幕
                } else {
                    drawWrapped(canvas, text);
                }
            } else {
                // Reached when findCjkCharWidth returned -1, which includes text whose only East
                // Asian characters are kana or Hangul, since only the CJK Unified Ideographs block
                // is checked.
                drawJustifiedLines(canvas, text);
            }
        }
    }

    /**
     * 绘制等宽文本
     */
    private void drawWrapped(Canvas canvas, String text) {
        // 每一行的基线（行底部）
        baselineY = getTextSize() + getPaddingTop();
        // 每一行的左上角（行的左顶角）
        float wrappedX = getPaddingLeft();
        // Spaces are skipped and take no width here; a newline passes through drawText like any
        // other character and then forces a line break.
        for (int i = 0; i < text.length(); i++) {
            // 每个字符
            String currentCharacter = String.valueOf(text.charAt(i));
            // 忽略空格
            if (currentCharacter.equals(" ")) continue;

            // 计算字符当前宽度
            float desiredWidth = StaticLayout.getDesiredWidth(currentCharacter, getPaint());
            // 视图绘制字符
            canvas.drawText(currentCharacter, wrappedX, baselineY, getPaint());
            // 累加字符宽度
            wrappedX = wrappedX + desiredWidth + charSpacing;

            // 新的一行
            if (wrappedX + desiredWidth - charSpacing > contentWidth + getPaddingLeft()
                    || currentCharacter.equals("\n")) {
                // The wrap test uses the current character's width as the estimate for the next
                // one. Example: content width 100, padding 0, width 20, spacing 4 put characters
                // at 0, 24, 48 and 72; x is then 96, and 96 + 20 - 4 = 112 > 100, so the line
                // breaks after four.
                baselineY += lineHeight;
                // 每一行的左上角（行的左顶角）
                wrappedX = getPaddingLeft();
            } else if (wrappedX + desiredWidth > contentWidth + getPaddingLeft()
                    && wrappedX - charSpacing + desiredWidth <= contentWidth + getPaddingLeft()) {
                // Reached when the next character fits only without the spacing. Example with the
                // same numbers and x = 82: 82 + 16 = 98 fits but 82 + 20 = 102 does not, so x
                // drops to 78 and the next character ends at 98.
                wrappedX -= charSpacing;
            }
        }
    }

    /**
     * 绘制汉字-排满屏幕
     */
    private void drawCjkJustified(Canvas canvas, String text) {
        // 每一行的基线（行底部）
        baselineY = getTextSize() + getPaddingTop();
        // 每一行的左上角（行的左顶角）
        float wrappedX = getPaddingLeft();
        // Every non-space character advances by its width plus 2 * offset, which getCharOffset
        // makes equal to firstCjkWidth + charSpacing. All characters therefore sit on a fixed
        // grid, each centred in its cell.
        for (int i = 0; i < text.length(); i++) {
            // 每个字符
            String currentCharacter = String.valueOf(text.charAt(i));
            // 忽略空格
            if (currentCharacter.equals(" ")) continue;

            // 计算字符当前宽度
            float desiredWidth = StaticLayout.getDesiredWidth(currentCharacter, getPaint());
            // 获取字符偏移量
            float offset = getCharOffset(text.charAt(i));
            // 视图绘制字符，在间距基础上居中
            canvas.drawText(currentCharacter, wrappedX + offset, baselineY, getPaint());

            // The last character needs no advance or wrap check.
            if (i < text.length() - 1) {
                // 累加字符宽度
                wrappedX = wrappedX + desiredWidth + 2 * offset;

                // 下一个字符
                float nextCharacterWidth = StaticLayout.getDesiredWidth(String.valueOf(text.charAt(i + 1)), getPaint());
                float nextCharacterOffset = getCharOffset(text.charAt(i + 1));

                // 新的一行(\n)
                boolean b1 = wrappedX + nextCharacterWidth + 2 * nextCharacterOffset > contentWidth + getPaddingLeft();
                boolean b2 = currentCharacter.equals("\n");
                if (b1 || b2) {
                    baselineY += lineHeight;
                    // 每一行的左上角（行的左顶角）
                    wrappedX = getPaddingLeft();
                }
            }
        }
    }

    /**
     * 绘制非汉字文本-按空格两端对齐
     */
    private void drawJustifiedLines(Canvas canvas, String text) {
        // 每一行的基线（行底部）
        baselineY = getTextSize() + getPaddingTop();
        // 每一行的左上角（行的左顶角）
        float justifiedX = getPaddingLeft();
        // Line breaks and line widths come from the system Layout, not from the character widths
        // measured here.
        int lineCount = layout.getLineCount();
        if (lineCount > 1) {
            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                int lineStart = layout.getLineStart(lineIndex);
                int lineEnd = layout.getLineEnd(lineIndex);
                float lineWidth = layout.getLineWidth(lineIndex);

                String line = text.substring(lineStart, lineEnd);
                // Example: contentWidth 300, lineWidth 280 and a line "aa bb cc " with three
                // spaces give 20 / 2 = 10 extra per space, and the two inner spaces take up the 20
                // px. With zero or one space the extra is 0.
                int spaceCount = countSpaces(line);

                // 每个空格额外增加的宽度
                float baseSpaceWidth = spaceCount > 1 ? (contentWidth - lineWidth) / (spaceCount - 1) : 0;
                // 逐个字符绘制
                for (int i = 0; i < line.length(); i++) {
                    String currentCharacter = String.valueOf(line.charAt(i));
                    // 当前字符宽度
                    float desiredWidth = StaticLayout.getDesiredWidth(currentCharacter, getPaint());
                    // 绘制字符
                    canvas.drawText(currentCharacter, justifiedX, baselineY, getPaint());
                    // 空格仅除最后一行外可增加宽度
                    if (lineIndex < lineCount - 1 && line.charAt(i) == ' ') {
                        justifiedX = justifiedX + desiredWidth + baseSpaceWidth;
                    } else {
                        // 累加字符宽度
                        justifiedX = justifiedX + desiredWidth;
                    }
                }

                // 新的一行
                baselineY += lineHeight;
                // Each line moves down by the lineHeight computed in onDraw and restarts at the
                // left padding.
                justifiedX = getPaddingLeft();
            }
        } else {
            // 只有一行时逐个字符绘制
            String line = text.substring(layout.getLineStart(0), layout.getLineEnd(0));
            // A single line is never stretched; each character, spaces included, advances by its
            // own width.
            for (int i = 0; i < line.length(); i++) {
                String currentCharacter = String.valueOf(line.charAt(i));
                // 当前字符宽度
                float desiredWidth = StaticLayout.getDesiredWidth(currentCharacter, getPaint());
                // 绘制字符
                canvas.drawText(currentCharacter, justifiedX, baselineY, getPaint());
                // 累加字符宽度
                justifiedX = justifiedX + desiredWidth;
            }
        }
    }

    /**
     * 计算文本内空白的个数
     */
    private int countSpaces(String line) {
        // Only the space character is counted, so tabs and other whitespace are never widened.
        int count = 0;
        for (char c : line.toCharArray()) {
            if (c == ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * 查找第一个CJK(Chinese,Japanese,Korean)字符
     */
    private float findCjkCharWidth(String text) {
        // Only the CJK Unified Ideographs block counts; extension blocks, kana and Hangul do not.
        // The width of the first match stands for every CJK cell.
        for (int i = 0; i < text.length(); i++) {
            String currentCharacter = String.valueOf(text.charAt(i));
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                return StaticLayout.getDesiredWidth(currentCharacter, getPaint());
            }
        }

        return -1;
    }

    /**
     * 获取字符的偏移量
     */
    private float getCharOffset(char currentCharacter) {
        String charString = String.valueOf(currentCharacter);
        // Example: firstCjkWidth 30, charSpacing 6 and a character 14 wide give (30 - 14) / 2 + 3
        // = 11. The character is drawn 11 in and advances 14 + 22 = 36, which is 30 + 6.
        return (firstCjkWidth - StaticLayout.getDesiredWidth(charString, getPaint())) / 2 + halfCharSpacing;
    }
}
