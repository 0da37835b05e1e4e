/*
 * Stand-in for ML Kit's BarcodeScanning (not served here), written from its callers: hands out a
 * barcode scanner for the given options.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
