/*
 * Download output stream over a RandomAccessFile: writes go through a BufferedOutputStream sharing
 * the file's descriptor, while seek and setLength act on the RandomAccessFile directly, and
 * Factory creates one writer per file it is given.
 */
package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter implements FileDownloadOutputStream {
    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream output;

    public static class Factory implements DownloadGuard.FileChecker {
        @Override
        public FileDownloadOutputStream create(File file) throws IOException {
            return new RandomAccessWriter(file);
        }

        @Override
        public boolean isReady() {
            // Reports ready unconditionally.
            return true;
        }
    }

    RandomAccessWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();
        // Buffered bytes are written at the descriptor's position when flushed, so pending data
        // should be flushed before a seek moves that position.
        output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void flushAndSync() throws IOException {
        output.flush();
        // Flush pushes buffered bytes to the descriptor, then sync asks the OS to commit them to
        // the device; reversing the order would leave buffered data unsynced.
        fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        output.close();
        file.close();
    }

    @Override
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        file.setLength(newLength);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        output.write(buffer, offset, count);
    }
}
