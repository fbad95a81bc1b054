/*
 * Computes byte sizes for buffers, file descriptors, raw resources, strings and streams, returning
 * them as int. The descriptor overloads all end in the FileDescriptor version, which reads the
 * size through a FileChannel. The AssetFileDescriptor form uses its own recorded length unless
 * that length is unknown. Encoding and resource lookup failures surface as IOException.
 */
package com.weldetix.ysp.glide.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class SizeUtils {
    public static int getSize(ByteBuffer buffer) {
        // Uses the limit, not the capacity, so a buffer with capacity 16 and limit 10 reports 10.
        return buffer.limit();
    }

    public static int getSize(FileDescriptor fd) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(fd); FileChannel input = inputStream.getChannel()) {
            return (int) input.size();
        }
    }

    public static int getSize(ParcelFileDescriptor fd) throws IOException {
        return getSize(fd.getFileDescriptor());
    }

    public static int getSize(AssetFileDescriptor fd) throws IOException {
        long length = fd.getLength();
        // An asset with no recorded length falls back to measuring its underlying file descriptor.
        if (length == AssetFileDescriptor.UNKNOWN_LENGTH) {
            return getSize(fd.getFileDescriptor());
        }
        return (int) length;
    }

    public static int getRawResourceSize(Resources resources, int resId) throws IOException {
        try {
            AssetFileDescriptor assetFd = resources.openRawResourceFd(resId);
            return getSize(assetFd);
        } catch (Resources.NotFoundException e) {
            // Missing resource ids become IOException, so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    public static int getSize(String value, String charsetName) throws IOException {
        try {
            // Counts encoded bytes, not chars: "é" is 1 char but 2 bytes in UTF-8.
            return value.getBytes(charsetName).length;
        } catch (UnsupportedEncodingException e) {
            throw new IOException(e);
        }
    }

    public static int getSize(String value) throws IOException {
        return getSize(value, "UTF-8");
    }

    public static int getSize(InputStream stream) throws IOException {
        // Returns only the count the stream reports as readable without blocking.
        return stream.available();
    }

    private SizeUtils() {
        // Utility class.
    }
}
