/*
 * Stand-in for the barcodescanner library's ZXingScannerView, the live camera scanner (the camera
 * is not there here), written from its callers: a plain view over where the camera picture would
 * be, which keeps its result handler. There is no camera to start or stop and no frame is ever
 * decoded, so handleResult is only reached when a code is handed to it.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    /** Receives each code the scanner decodes. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }
}
