package unnamed;

/**
 * Same sink as ErrorHandler under the name some files use.
 */
public class Logger {

    public static void printException(Throwable e) {
        ErrorHandler.handle(e);
    }
}
