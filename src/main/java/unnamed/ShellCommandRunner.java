/*
 * Runs one command through sh -c, or su -c when asRoot is set, and returns its exit code, standard
 * output and error output as text. The error stream is read on a second thread while the calling
 * thread reads standard output, and the exit code is awaited only after both have ended. Any
 * exception goes to ErrorHandler and leaves the CommandResult defaults in place for the fields not
 * yet set.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs one shell command (through su when asRoot) and collects its output.
 */
public class ShellCommandRunner {

    public static class CommandResult {
        /**
         * Stays -1 unless waitFor returns, for example when the process cannot start.
         */
        public int result = -1;
        public String output = "";
        public String error = "";
    }

    public static CommandResult execCommand(String command, boolean asRoot) {
        CommandResult result = new CommandResult();
        Process process = null;
        try {
            process = new ProcessBuilder(asRoot ? "su" : "sh", "-c", command).start();
            final java.io.InputStream errorStream = process.getErrorStream();
            java.util.concurrent.FutureTask<String> errorTask = new java.util.concurrent.FutureTask<>(
                    new java.util.concurrent.Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return read(errorStream);
                        }
                    });
            // Reading stderr on its own thread keeps the process from stalling on a full error
            // pipe while stdout is read here; errorTask.get then waits for that thread's text.
            new Thread(errorTask).start();
            result.output = read(process.getInputStream());
            result.error = errorTask.get();
            result.result = process.waitFor();
        } catch (Exception e) {
            ErrorHandler.handle(e);
        } finally {
            if (process != null) {
                // Runs on success and on failure, so the process is never left running.
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Lines are joined with '\n' only between them, so "a\nb\n" comes back as "a\nb"; the reader's
     * close also closes the stream.
     */
    private static String read(java.io.InputStream in) throws java.io.IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }
}
