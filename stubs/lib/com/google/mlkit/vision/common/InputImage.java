/*
 * Stand-in for ML Kit's InputImage (ML Kit is not served here), written from its callers: an image
 * to decode, read from a file or content Uri. It keeps the file's bytes, which the barcode scanner
 * stand-in reads its code from.
 */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            return new InputImage(in.readAllBytes());
        }
    }

    /** The image file's bytes. */
    public byte[] getBytes() {
        return bytes;
    }
}
