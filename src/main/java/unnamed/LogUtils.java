/*
 * Formats and writes Android log lines, with settings held in static fields shared by every
 * caller. The Builder's setters write those fields directly, so a change applies to the next
 * message from any thread. Each public logging method passes a priority, tag, text and optional
 * Throwable to the private print. print adds the prefix, thread name, caller frames and border as
 * the settings ask. It then falls back to globalTag when no tag is given and writes the line with
 * Log.println.
 */
package unnamed;

import android.util.Log;

/**
 * Logging over android.util.Log. The Builder's setters change the settings at once; no build call
 * is needed.
 */
public class LogUtils {

    private static boolean logEnabled = true;
    private static boolean showThread;
    private static boolean showStack;
    private static boolean showBorder;
    private static String globalTag = "LogUtils";
    private static String prefix = "";
    /**
     * Frames skipped after this class's own frames before caller frames are printed; kept at 0 or
     * more.
     */
    private static int stackOffset;
    /**
     * Frames printed per message when the stack is shown; the setter keeps it at 1 or more.
     */
    private static int methodCount = 1;

    public static class Builder {

        public Builder enableLog(boolean enable) {
            logEnabled = enable;
            return this;
        }

        public Builder enableThread(boolean enable) {
            showThread = enable;
            return this;
        }

        public Builder setTag(String tag) {
            // A null or empty tag restores the default tag, so print always has a usable fallback.
            globalTag = tag == null || tag.isEmpty() ? "LogUtils" : tag;
            return this;
        }

        public Builder enableStack(boolean enable) {
            showStack = enable;
            return this;
        }

        public Builder enableBorder(boolean enable) {
            showBorder = enable;
            return this;
        }

        public Builder setPrefix(String value) {
            prefix = value == null ? "" : value;
            return this;
        }

        /**
         * Logs are never written to a file; saving is not offered.
         */
        public Builder enableSave(boolean enable) {
            return this;
        }

        public Builder setStackOffset(int offset) {
            // Negative offsets become 0; for example, -3 is stored as 0.
            stackOffset = Math.max(0, offset);
            return this;
        }

        public Builder setMethodCount(int count) {
            // A count of 0 or less becomes 1, so a shown stack always has at least one frame when
            // one exists.
            methodCount = Math.max(1, count);
            return this;
        }
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void log(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void print(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void logTag(String tag, Object[] msgs) {
        print(Log.DEBUG, tag, join(msgs), null);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void e(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    /**
     * Only the first Throwable is kept apart and its stack trace appended; any later Throwables
     * are joined as text. For example, error("T", "a", ex, 5) logs "a 5" followed by ex's trace. A
     * null array logs an empty message.
     */
    public static void error(String tag, Object... msgs) {
        Throwable throwable = null;
        StringBuilder text = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (msg instanceof Throwable && throwable == null) {
                    throwable = (Throwable) msg;
                } else {
                    if (text.length() > 0) {
                        text.append(' ');
                    }
                    text.append(msg);
                }
            }
        }
        print(Log.ERROR, tag, text.toString(), throwable);
    }

    /**
     * Joins the items with single spaces; a null item appears as "null", and a null array gives
     * "null".
     */
    private static String join(Object[] msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (Object msg : msgs) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(msg);
        }
        return text.toString();
    }

    private static void print(int priority, String tag, String msg, Throwable throwable) {
        if (!logEnabled) {
            return;
        }
        try {
            StringBuilder text = new StringBuilder(prefix);
            if (showThread) {
                text.append('[').append(Thread.currentThread().getName()).append("] ");
            }
            if (showStack) {
                StackTraceElement[] stack = new Throwable().getStackTrace();
                // Skip this class's own frames, then the configured offset.
                int start = 0;
                // Frames of LogUtils, such as print and the public method that called it, come
                // first, so the first frame left belongs to the caller.
                while (start < stack.length && stack[start].getClassName().equals(LogUtils.class.getName())) {
                    start++;
                }
                start += stackOffset;
                // With offset 1 and count 2, the first caller frame is skipped and the next two
                // are printed. A start past the end prints nothing.
                for (int i = start; i < stack.length && i < start + methodCount; i++) {
                    text.append(stack[i].getClassName()).append('.').append(stack[i].getMethodName())
                            .append('(').append(stack[i].getFileName()).append(':')
                            .append(stack[i].getLineNumber()).append(") ");
                }
            }
            text.append(msg);
            if (showBorder) {
                // The border goes at index 0, before the prefix and thread name.
                text.insert(0, "| ");
            }
            if (throwable != null) {
                text.append('\n').append(Log.getStackTraceString(throwable));
            }
            Log.println(priority, tag == null || tag.isEmpty() ? globalTag : tag, text.toString());
        } catch (RuntimeException ignored) {
            // Logging never disturbs the caller.
        }
    }
}
