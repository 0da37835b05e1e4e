/*
 * Stand-in for ML Kit's barcode decoder (not served here; no image decoding runs here), written
 * from its callers: process "decodes" a picked image by reading the code from the image file
 * itself, its first line of text (a file holding "8690000001001" gives that code). A file without
 * such a line gives no barcodes. The answer comes as a completed Task, as ML Kit's does.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        for (String line : new String(image.getBytes(), StandardCharsets.UTF_8).split("\\R")) {
            String code = line.trim();
            if (!code.isEmpty() && code.chars().allMatch(c -> c >= 0x20 && c < 0x7F)) {
                barcodes.add(new Barcode(code));
                break;
            }
        }
        return Tasks.forResult(barcodes);
    }

    /** Releases the decoder; this stand-in holds nothing to release. */
    public void close() {
    }
}
