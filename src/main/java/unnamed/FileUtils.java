/*
 * Reads a whole file into memory for upload. It returns an empty array for a null path, or after
 * any read failure once ErrorHandler has logged it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File reading for uploads.
 */
public class FileUtils {

    /**
     * The whole file, or an empty array when it cannot be read.
     */
    public static byte[] readBytes(String path) {
        if (path == null) {
            return new byte[0];
        }
        File file = new File(path);
        // The buffer is sized from File.length(), which reads 0 for a missing file; the
        // FileInputStream below then throws, and the empty array is returned.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                // A read may return fewer bytes than asked for, so the loop repeats until the
                // buffer is full or the stream ends with -1.
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // If fewer bytes arrived than the length promised, only those are returned; for
            // example, 7 bytes read into a 10-byte buffer give a 7-byte array.
            if (read < bytes.length) {
                byte[] shorter = new byte[read];
                System.arraycopy(bytes, 0, shorter, 0, read);
                return shorter;
            }
            return bytes;
        } catch (IOException e) {
            ErrorHandler.handle(e);
            return new byte[0];
        }
    }
}
