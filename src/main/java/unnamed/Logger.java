package unnamed;

/**
 * Same sink as ErrorHandler under the names some files use.
 */
public class Logger {

    public static void b(Throwable throwable) {
        ErrorHandler.handle(throwable);
    }

    public static void printException(Exception e) {
        ErrorHandler.handle(e);
    }
}
