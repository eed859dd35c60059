package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip writing and media metadata retrieval utilities.
 */
public class ZipUtils {

    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Compresses input files into target zip file with provided comment.
     *
     * @param srcFiles source files or directories
     * @param zipFile  resulting zip file
     * @param comment  archive comment
     * @throws IOException when IO fails
     */
    public static final void compress(File[] srcFiles, File zipFile, String comment) throws IOException{
        ZipOutputStream out = null;
        try{
            // The charset constructor is used only from API 24 (N) on. Older devices get the
            // single-argument constructor.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32()), StandardCharsets.UTF_8);
            }else{
                out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32()));
            }

            for(File src : srcFiles){
                addToZip(src, out, "");
            }
            // The comment goes into the central directory written at close. It must fit in 0xFFFF
            // bytes, or setComment throws IllegalArgumentException.
            out.setComment(comment);

        }finally{
            if(out != null){
                out.close();
            }

        }

    }

    /**
     * Adds a file, or a directory recursively, to the zip stream.
     *
     * @param file file or directory to add
     * @param out  target zip stream
     * @param base is parent name
     * @throws IOException when IO fails
     */
    private static final void addToZip(File file, ZipOutputStream out, String base) throws IOException{
        // Top-level entries get no separator. With base "a" and file "b.txt" the name is "a" +
        // File.separator + "b.txt".
        String entryName = base + (base.trim().length() == 0 ? "" : File.separator) + file.getName();

        if(file.isDirectory()){
            // Only files become entries, so empty directories leave nothing in the archive.
            for(File directory : file.listFiles()){
                addToZip(directory, out, entryName);
            }
        }else{
            // A fresh 1 MiB buffer is allocated for each file.
            byte[] cache = new byte[BUFFER_SIZE];
            BufferedInputStream bis = null;

            try {
                bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);

                ZipEntry entry = new ZipEntry(entryName);
                out.putNextEntry(entry);

                int nRead = 0;
                while ((nRead = bis.read(cache)) != -1) {
                    out.write(cache, 0, nRead);
                }

	        } finally {
	            if(bis != null){
	                bis.close();
                }

            }

            // The entry is closed only after the source stream is released.
            out.flush();
            out.closeEntry();

        }
    }

    private static final String getMimeType(String path){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String mimeType = "text/plain";

        if(path != null) {
            try {
                retr.setDataSource(path);

                mimeType = retr.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                );

            } catch (IllegalStateException e) {
            } catch (IllegalArgumentException e) {
            } catch (RuntimeException e) {
            }
        }

        return mimeType;
    }

}
