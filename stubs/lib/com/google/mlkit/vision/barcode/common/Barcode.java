/*
 * Stand-in for ML Kit's Barcode (not served here), written from its callers: one decoded code and
 * its raw value; FORMAT_ALL_FORMATS asks for every symbology.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0xFFFF;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
