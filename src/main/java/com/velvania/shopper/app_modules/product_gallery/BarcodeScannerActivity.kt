/*
 * Scans a barcode and hands its value to MainActivity as a product search, from one of three
 * sources: the live camera view, an image picked from the device, or a code typed by hand.
 * onCreate binds the views and requests camera permission through PermissionHelper, whose grant
 * and deny callbacks set the allowed flag. That flag decides whether onResume and onPause start
 * and stop the camera. Picked images go through ML Kit in detectBarcodeFromImage. Every successful
 * path ends in openFindProducts, which logs the search, starts MainActivity and finishes this
 * activity.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.firetrap.permissionhelper.action.OnDenyAction
import com.firetrap.permissionhelper.action.OnGrantAction
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.Result
import com.velvania.anlytics.model.SearchAnalyticData
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.edgeToEdge

import es.dmoral.toasty.Toasty

import java.io.IOException

import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    companion object {
        private const val REQUEST_CAMERA = 3

        private const val REQUEST_STORAGE_CODE = 1

        /**
         * On API 28 and below this permission is checked at runtime before the gallery opens.
         */
        private const val STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Set only by the permission callbacks; it is true once camera permission has been granted,
     * and it gates camera start and stop.
     */
    private var allowed: Boolean = false

    private var mScannerView: ZXingScannerView? = null

    private var manuelBarcodeButton: Button? = null

    private var barcodeEdittext: EditText? = null

    private var manuelBarcodeLayout: ConstraintLayout? = null

    private var buttonSelectStorage: ImageView? = null

    private lateinit var mediaPicker: MediaPickerHelper

    /**
     * Accepts every barcode format ML Kit supports, so an image is not rejected because of its
     * symbology.
     */
    private val barcodeScannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_ALL_FORMATS
        )
        .build()

    private val barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)

    private fun checkStoragePermission() {
        // Above API 28 the picker opens without asking for storage permission; at 28 and below it
        // opens at once if permission is already held, otherwise a request is made.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(STORAGE_PERMISSION), REQUEST_STORAGE_CODE)
            }
        } else {
            pickImageFromGallery()
        }
    }

    /**
     * Only the first detected barcode is used. A null rawValue becomes an empty string, so a
     * barcode with no value gives the same warning as a blank one. A list with no barcodes shows
     * an error toast, and a failed task or an image that cannot be read (gone, or no storage
     * permission) shows a warning toast.
     */
    private fun detectBarcodeFromImage(image: Uri) {
        val inputImage = try {
            InputImage.fromFilePath(this@BarcodeScannerActivity, image)
        } catch (e: IOException) {
            Toasty.warning(
                this,
                getString(R.string.not_found_barcode_number),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty()) {
                    val firstBarcode = barcodes.first()
                    val resultValue = firstBarcode.rawValue.orEmpty()
                    if (resultValue.isNotBlank()) {
                        openFindProducts(resultValue)
                    } else {
                        Toasty.warning(
                            this,
                            getString(R.string.not_found_barcode_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toasty.error(
                        this,
                        getString(R.string.not_found_barcode_number),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .addOnFailureListener {
                Toasty.warning(
                    this,
                    getString(R.string.not_found_barcode_number),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Records the search in both analytics services, then passes the value to MainActivity under
     * the "barcode" extra. Finishing this activity means Back does not come back to the scanner.
     */
    private fun openFindProducts(barcodeNumber: String) {
        InsiderAnalyticFunctions.search(barcodeNumber)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("barcode", barcodeNumber)
        AnalyticsFunctions.search(SearchAnalyticData(barcodeNumber, "barkod_arama"))
        startActivity(intent)
        finish()
    }

    private fun pickImageFromGallery() {
        mediaPicker.launchImagePicker()
    }

    /**
     * The helper reports its result through onGrantAction or onDenyAction. Listeners are attached
     * here, before onCreate sets mediaPicker. That is fine because the lateinit field is read only
     * when a click runs, after onCreate has returned.
     */
    private fun setCameraPermission() {
        permissionRequest = PermissionHelper
            .with(this)
            .build(Manifest.permission.CAMERA)
            .onPermissionsDenied(onDenyAction)
            .onPermissionsGranted(onGrantAction)
            .request(REQUEST_CAMERA)
        setListeners()
    }

    private fun setListeners() {
        manuelBarcodeButton?.setOnClickListener {
            // A typed code is accepted only if successBarcode approves it; otherwise a warning
            // toast is shown and the screen stays open.
            if (successBarcode(barcodeEdittext?.text.toString())) {
                openFindProducts(barcodeEdittext?.text.toString())
            } else {
                Toasty.warning(
                    this,
                    getString(R.string.must_enter_valid_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The keyboard's search action goes through the button's check. It arrives without a key
        // event, a hardware enter as its down and up events: only the action or the down press
        // searches, and the action is taken as handled so no enter key is sent after it.
        barcodeEdittext?.setOnEditorActionListener { v, actionId, event ->
            if (event?.action != KeyEvent.ACTION_UP) manuelBarcodeButton?.performClick()
            true
        }
        // The storage button leads to the image picker, possibly after a storage permission
        // request.
        buttonSelectStorage?.setOnClickListener {
            checkStoragePermission()
        }
    }

    /**
     * Kept so that onRequestPermissionsResult can forward results to the helper; the helper then
     * calls the grant or deny action.
     */
    private var permissionRequest: PermissionHelper.PermissionBuilder? = null

    private val onDenyAction = object : OnDenyAction {
        override fun call(requestCode: Int, shouldShowRequestPermissionRationale: Boolean) {
            allowed = false
            // When shouldShowRequestPermissionRationale is true the activity simply closes;
            // otherwise a dialog offers the app's system settings page.
            if (shouldShowRequestPermissionRationale)
                finish()
            else
                showPermissionDeniedDialog()
        }
    }

    private val onGrantAction = object : OnGrantAction {
        override fun call(requestCode: Int) {
            allowed = true
            // Granting shows the manual entry layout. The camera itself starts in onResume, which
            // checks allowed.
            manuelBarcodeLayout?.isVisible = true
        }
    }

    /**
     * The positive button opens this app's details page in system settings through a package URI.
     * The negative button finishes the activity.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.camera_perm_dialog_title)
            .setMessage(R.string.camera_perm_dialog_description)
            .setPositiveButton(R.string.settings)
            { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", this.packageName, null)
                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                finish()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Only length is checked, so any string longer than three characters passes: "123" is rejected
     * and "1234" is accepted.
     */
    private fun successBarcode(code: String): Boolean {
        return code.length > 3
    }

    /**
     * Called by ZXingScannerView when the camera decodes a code. The text is shown in red in the
     * edit box, and the 100 ms post on the main looper lets it appear briefly before
     * openFindProducts closes the screen.
     */
    override fun handleResult(rawResult: Result) {
        val code = rawResult.text
        barcodeEdittext?.setText(code)
        barcodeEdittext?.setTextColor(Color.RED)
        Handler(Looper.getMainLooper()).postDelayed({ openFindProducts(code) }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner_layout)
        edgeToEdge(this, findViewById(R.id.barcodeFrame))
        mScannerView = findViewById<ZXingScannerView>(R.id.barcode_scanner)
        manuelBarcodeButton = findViewById<Button>(R.id.manuel_barcode_button)
        barcodeEdittext = findViewById<EditText>(R.id.barcode_edittext)
        manuelBarcodeLayout = findViewById<ConstraintLayout>(R.id.manuel_barcode_layout)
        buttonSelectStorage = findViewById<ImageView>(R.id.button_select_storage)
        setCameraPermission()
        // When the helper supplies a file, a file Uri is built from it; otherwise the content Uri
        // it returned is used. Either way the image goes to ML Kit detection.
        mediaPicker = MediaPickerHelper(
            this,
            this,
            contentResolver
        ).apply {
            setOnImagePicked { uri, file ->
                detectBarcodeFromImage(
                    image = file?.let { Uri.fromFile(file) }
                        ?: uri
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeScanner.close()
    }

    override fun onPause() {
        super.onPause()
        // The camera is stopped only if it may have been started, which mirrors the check in
        // onResume.
        if (allowed)
            mScannerView?.stopCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarded first so that PermissionHelper can fire its callbacks for the camera request
        // code; storage results are handled just below.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_STORAGE_CODE -> {
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED ->
                        pickImageFromGallery()

                    else ->
                        pickImageFromGallery()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The result handler is set again on each resume before the camera starts, so decoded
        // codes reach handleResult.
        if (allowed) {
            mScannerView?.setResultHandler(this)
            mScannerView?.startCamera()
        }
    }

}
