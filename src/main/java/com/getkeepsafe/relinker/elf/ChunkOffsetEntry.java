/*
 * Reads one 16-byte ELF table entry, two consecutive 8-byte values at baseOffset plus index times
 * 16, into the inherited offset and size fields.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.MediaBoxes;

public class ChunkOffsetEntry extends MediaBoxes.TrackInfo {
    public ChunkOffsetEntry(ElfParser elfReader, MediaBoxes.Reader reader, long baseOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The byte order follows the reader's closed flag: true gives big-endian and false gives
        // little-endian.
        buffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // each entry is 16 bytes: two 8-byte values
        baseOffset = baseOffset + index * 16;
        this.offset = elfReader.readLong(buffer, baseOffset);
        // For example, index 2 from base 100 reads offset at 132 and size at 140.
        this.size = elfReader.readLong(buffer, baseOffset + 8);
    }
}
