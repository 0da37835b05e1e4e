/*
 * Shows a 3D product model, loaded from a GLB URL in the launching intent, in two tabs: an
 * orbit-camera viewer and an augmented-reality placement view. onCreate reads the URL and passes
 * it, with the Scaffold's content padding, to ProductObjeScreen. That screen loads the model once
 * per URL into a ModelNode kept in Compose state and uses a string tab value to choose between
 * ObjeView and ARView. The AR tab checks ARCore availability before composing ARView. ARView runs
 * its own session and anchors new model instances built by createAnchorNode, each with a bounding
 * box that shows only during editing.
 */
package com.velvania.shopper.app_modules.product_ar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.filament.Engine
import com.google.ar.core.Anchor
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.TrackingFailureReason
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaSimpleDialog
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.Scene
import io.github.sceneview.ar.ARScene
import io.github.sceneview.ar.arcore.createAnchorOrNull
import io.github.sceneview.ar.arcore.getUpdatedPlanes
import io.github.sceneview.ar.arcore.isValid
import io.github.sceneview.ar.getDescription
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.ar.rememberARCameraNode
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.CubeNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.rememberCameraManipulator
import io.github.sceneview.rememberCameraNode
import io.github.sceneview.rememberCollisionSystem
import io.github.sceneview.rememberEngine
import io.github.sceneview.rememberMaterialLoader
import io.github.sceneview.rememberModelLoader
import io.github.sceneview.rememberNode
import io.github.sceneview.rememberNodes
import io.github.sceneview.rememberOnGestureListener
import io.github.sceneview.rememberView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductObjeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent extra becomes an empty string, which is passed unchanged to both the viewer's
        // loader and the AR loader; nothing here rejects it.
        val glbUrl = intent.getStringExtra("glb") ?: ""
        setContent {
            Scaffold {
                ProductObjeScreen(glbUrl, it)
            }
        }
    }

    /**
     * Owns the tab selection, the viewer's engine and loader, and the load state that ObjeView
     * renders; the top bar is drawn over whichever tab is active.
     */
    @Composable
    fun ProductObjeScreen(glbUrl: String, contentPadding: PaddingValues) {
        val appMainColor = Color(ColorsAndBackgrounds.appMainColor)
        // Holds either "OBJE" or "AR"; the when below composes nothing for any other value.
        var selectedTab by remember { mutableStateOf("OBJE") }
        var isDialogVisible by remember { mutableStateOf(true) }

        // This engine and loader serve only the OBJE tab; ARView remembers a separate engine and
        // loaders of its own.
        val engine = rememberEngine()
        val modelLoader = rememberModelLoader(engine)
        // modelNode stays null until a load succeeds, and isLoadingModel starts true so the first
        // frame shows the spinner rather than the error text.
        var modelNode by remember { mutableStateOf<ModelNode?>(null) }
        var isLoadingModel by remember { mutableStateOf(true) }
        var isLoadingError by remember { mutableStateOf(false) }

        // Keyed on glbUrl, so the load reruns only when the URL changes. Each run first resets the
        // flags, and finally clears isLoadingModel on success, null result or exception alike.
        // Success leaves modelNode set and ObjeView shows the Scene; a null instance or a thrown
        // exception leaves modelNode unchanged and sets the error flag.
        LaunchedEffect(glbUrl) {
            isLoadingModel = true
            isLoadingError = false
            try {
                val modelInstance = modelLoader.loadModelInstance(glbUrl)
                if (modelInstance != null) {
                    // Fits the model to one unit, which the camera in ObjeView, two units away on
                    // z, can frame whole.
                    modelNode = ModelNode(modelInstance = modelInstance, scaleToUnits = 1.0f)
                } else {
                    isLoadingError = true
                }
            } catch (e: Exception) {
                isLoadingError = true
            } finally {
                isLoadingModel = false
            }
        }

        // Box stacks children in order, and the back button and tab row also carry zIndex 1f, so
        // both stay above the 3D or AR surface.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White_1000)
                .padding(contentPadding)
        ) {
            // Tab içerikleri
            when (selectedTab) {
                "OBJE" -> ObjeView(
                    engine,
                    modelLoader,
                    modelNode,
                    isLoadingModel
                )
                "AR" -> {
                    // Availability is queried on every composition of the AR branch. Outdated or
                    // missing ARCore opens the store once and goes back to the OBJE tab. Unknown
                    // errors, timeouts and an incapable device show a dialog and leave early; a
                    // still-running check asks again shortly. Every other state falls through to
                    // ARView.
                    val availability = ArCoreApk.getInstance().checkAvailability(LocalContext.current)
                    when (availability) {
                        ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD,
                        ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED -> {
                            // ARCore güncel değil veya yüklü değil --> Mağazaya yönlendir.

                            // Google Play Store'dan ARCore'u yükleme ya da güncelleme için intent
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core")
                            }
                            // Started once, from an effect; the OBJE tab is shown again, so the AR
                            // tab checks anew when it is chosen after the install. ARView is not
                            // composed without ARCore.
                            LaunchedEffect(Unit) {
                                startActivity(intent)
                                selectedTab = "OBJE"
                            }
                            return
                        }

                        ArCoreApk.Availability.UNKNOWN_ERROR,
                        ArCoreApk.Availability.UNKNOWN_TIMED_OUT -> {
                            // The dialog's OK switches back to the OBJE tab. The return exits
                            // ProductObjeScreen from inside the inline Box, so the back button and
                            // tab row are not composed on this pass.
                            isDialogVisible = true
                            if (isDialogVisible) {
                                VelvaNiaSimpleDialog(
                                    title = stringResource(R.string.warning),
                                    body = stringResource(R.string.unknown_error_or_unknown_timed_out),
                                    icon = Icons.Filled.Info,
                                    iconColor = Color(0xFFF44336),
                                    confirmText = stringResource(R.string.ok),
                                    onConfirm = {
                                        selectedTab = "OBJE"
                                        isDialogVisible = false
                                    }
                                )
                            }
                            return // UI'yi burada bırak.
                        }

                        ArCoreApk.Availability.UNKNOWN_CHECKING -> {
                            // The check is still running: the branch is composed again every
                            // 200 ms until availability gives its answer.
                            var checks by remember { mutableStateOf(0) }
                            LaunchedEffect(checks) {
                                delay(200)
                                checks++
                            }
                            return
                        }

                        ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE -> {
                            isDialogVisible = true
                            if (isDialogVisible) {
                                VelvaNiaSimpleDialog(
                                    title = stringResource(R.string.warning),
                                    body = stringResource(R.string.unsupported_device_not_capable),
                                    icon = Icons.Filled.Info,
                                    iconColor = Color(0xFFF44336),
                                    confirmText = stringResource(R.string.ok),
                                    onConfirm = {
                                        selectedTab = "OBJE"
                                        isDialogVisible = false
                                    }
                                )
                            }
                            return
                        }

                        else -> {
                            // ARCore desteklenen durumu devam ettir.
                        }
                    }

                    // Reached for the supported states only.
                    ARView(glbUrl)
                }
            }

            // Geri dön butonu (sol üst)
            IconButton(
                onClick = { onBackPressedDispatcher.onBackPressed() },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .zIndex(1f)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.92f))
            ) {
                // contentDescription is null, so accessibility services get no label for this
                // button.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.product_ar_back_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = appMainColor
                )
            }

            // Üst tab (OBJE / AR)
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
                    .zIndex(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.White.copy(alpha = 0.92f))
                    .border(1.dp, appMainColor, RoundedCornerShape(20.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
                ) {
                // Each chip fills with the main color and shows white text when its tab is
                // selected, or stays transparent with main-color text otherwise. A click writes
                // selectedTab, which recomposes the when above and swaps the content.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (selectedTab == "OBJE") appMainColor else Color.Transparent)
                        .clickable { selectedTab = "OBJE" }
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = "OBJE",
                        color = if (selectedTab == "OBJE") Color.White else appMainColor
                    )
                }

                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (selectedTab == "AR") appMainColor else Color.Transparent)
                        .clickable { selectedTab = "AR" }
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = "AR",
                        color = if (selectedTab == "AR") Color.White else appMainColor
                    )
                }
            }
        }
    }

    /**
     * Runs an AR session that places anchored copies of the model. Placement happens automatically
     * on the first upward-facing plane, or wherever a tap lands on empty space. Anchor nodes are
     * appended to nodes, which ARScene renders. The loading and tracking states drive the spinner
     * and the status text.
     */
    @Composable
    private fun ARView(glbUrl: String) {

        val engine = rememberEngine()
        val modelLoader = rememberModelLoader(engine)
        val materialLoader = rememberMaterialLoader(engine)

        val cameraNode = rememberARCameraNode(engine)
        val nodes = rememberNodes()

        val view = rememberView(engine)

        val collisionSystem = rememberCollisionSystem(view)

        val coroutineScope = rememberCoroutineScope()

        // Feeds planeRenderer. It starts true and is cleared after the first tap placement, which
        // turns the plane visualisation off.
        val showPlanes = remember { mutableStateOf(true) }
        // Set from onTrackingFailureChanged. When non-null, it takes priority over the placement
        // text in the overlay.
        val trackingFailureReason = remember { mutableStateOf<TrackingFailureReason?>(null) }
        // Keeps the latest frame so the tap handler can hit-test against it; before the first
        // session update it is null, so taps place nothing.
        val frameMutableState = remember { mutableStateOf<Frame?>(null) }
        // Stays true until the first anchor node has finished loading, or failed to load, by
        // either automatic or tap placement.
        val loading = remember { mutableStateOf(true) }
        // Set when automatic placement starts its one load, so later frames start no other.
        val placing = remember { mutableStateOf(false) }

        Box(modifier = Modifier.fillMaxSize()) {
            ARScene(
                modifier = Modifier.fillMaxSize(),
                engine = engine,
                modelLoader = modelLoader,
                view = view,
                collisionSystem = collisionSystem,
                cameraNode = cameraNode,
                childNodes = nodes,
                planeRenderer = showPlanes.value,
                lifecycle = LocalLifecycleOwner.current.lifecycle,
                sessionConfiguration = { session, config ->
                    config.depthMode =
                        when (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                            // AUTOMATIC depth is requested only when the session reports support
                            // for it; otherwise depth is off.
                            true -> Config.DepthMode.AUTOMATIC
                            else -> Config.DepthMode.DISABLED
                        }
                    config.instantPlacementMode = Config.InstantPlacementMode.LOCAL_Y_UP
                    config.lightEstimationMode = Config.LightEstimationMode.ENVIRONMENTAL_HDR
                },
                onSessionCreated = {
                    Logger.e("AR Session created successfully")
                },
                onSessionFailed = {
                    Logger.e("Session failed: ${it.message}")
                },
                onSessionUpdated = { session, updatedFrame ->
                    frameMutableState.value = updatedFrame
                    if (nodes.isEmpty() && !placing.value) {
                        // Runs per frame until automatic placement starts. It takes the first
                        // upward-facing horizontal plane updated in this frame, anchors at the
                        // plane's centre pose, and loads the model in a coroutine. nodes grows only
                        // after that suspend load completes, so placing keeps the frames in between
                        // from starting another anchor and load.
                        updatedFrame.getUpdatedPlanes()
                            .firstOrNull { it.type == Plane.Type.HORIZONTAL_UPWARD_FACING }
                            ?.let { it.createAnchorOrNull(it.centerPose) }?.let { anchor ->
                                placing.value = true
                                coroutineScope.launch {
                                    // Appending to nodes hands the anchor node to ARScene (a failed
                                    // load adds none); clearing loading then swaps the spinner for
                                    // the status text.
                                    createAnchorNode(glbUrl, engine, modelLoader, materialLoader, anchor)?.let { nodes += it }
                                    loading.value = false
                                }
                            }
                    }
                },
                onTrackingFailureChanged = {
                    trackingFailureReason.value = it
                },
                onGestureListener = rememberOnGestureListener(
                    onSingleTapConfirmed = { motionEvent, node ->
                        if (node == null) {
                            // Reached only when the tap hit no existing node. Screen coordinates
                            // are hit-tested against the last stored frame, and the first hit that
                            // isValid accepts, with depth-point and point hits excluded, becomes
                            // the anchor.
                            val hitResults = frameMutableState.value?.hitTest(motionEvent.x, motionEvent.y)
                            hitResults?.firstOrNull {
                                it.isValid(depthPoint = false, point = false)
                            }?.createAnchorOrNull()
                                ?.let { anchor ->
                                    showPlanes.value = false
                                    // Every valid tap on empty space adds another anchored model
                                    // instance; this handler puts no limit on how many are added.
                                    coroutineScope.launch {
                                        createAnchorNode(glbUrl, engine, modelLoader, materialLoader, anchor)?.let { nodes += it }
                                        loading.value = false
                                    }
                                }
                        }
                    }
                )
            )

            // Loading göstergesi
            if (loading.value) {
                // Covers the period before any model is anchored, which can include time spent
                // scanning for a plane.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(ColorsAndBackgrounds.appMainColor)
                )
            }

            // Tracking failure mesajları
            if (!loading.value) {
                // The text prefers the tracking-failure description when one is set. Otherwise it
                // shows the placement prompt while nodes is empty, and the placed message once a
                // node exists.
                Text(
                    text = trackingFailureReason.value?.getDescription(context = LocalContext.current)
                        ?: if (nodes.isEmpty()) {
                            "Yüzeyi tarayın ve modeli yerleştirmek için dokunun"
                        } else {
                            "Model başarıyla yerleştirildi"
                        },
                    modifier = Modifier
                        .systemBarsPadding()
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(
                            start = 32.dp,
                            top = 80.dp,
                            end = 32.dp
                        ),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Shows the preloaded ModelNode in an orbit viewer around an empty centre node. The spinner,
     * the scene and the error text depend only on the loading flag and whether a node exists.
     */
    @Composable
    private fun ObjeView(
        engine: Engine,
        modelLoader: ModelLoader,
        modelNode: ModelNode?,
        isLoadingModel: Boolean
    ) {
        Logger.e("ObjeView - isLoading: ${isLoadingModel}, modelNode: ${modelNode != null}")

        // The camera starts at (0, -0.5, 2), faces centerNode and is added as its child. The
        // initializer runs once, when the node is first remembered.
        val centerNode = rememberNode(engine)
        val cameraNode = rememberCameraNode(engine) {
            position = Float3(x = 0.0f, y = -0.5f, z = 2.0f)
            lookAt(centerNode)
            centerNode.addChildNode(this)
        }
        
        Box(modifier = Modifier.fillMaxSize()) {
            // The scene is composed only after loading ends with a node. The error branch below
            // covers the not-loading, no-node case, so exactly one of spinner, scene or error text
            // is shown.
            if (!isLoadingModel && modelNode != null) {
                Logger.e("ObjeView - Showing Scene")
                // The manipulator orbits around centerNode's world position and treats the
                // camera's starting world position as its home.
                Scene(
                    modifier = Modifier.fillMaxSize(),
                    engine = engine,
                    modelLoader = modelLoader,
                    cameraManipulator = rememberCameraManipulator(
                        orbitHomePosition = cameraNode.worldPosition,
                        targetPosition = centerNode.worldPosition
                    ),
                    cameraNode = cameraNode,
                    childNodes = listOfNotNull(
                        centerNode,
                        modelNode
                    ),
                    onGestureListener = rememberOnGestureListener(
                        onDoubleTap = { motionEvent, node ->
                            node?.apply {
                                // Doubles the tapped node's scale on every axis, so (1, 1, 1)
                                // becomes (2, 2, 2) and then (4, 4, 4). A double tap on empty
                                // space passes a null node and changes nothing.
                                val increasedScale = scale * 2.0f
                                scale = Float3(
                                    increasedScale.x, 
                                    increasedScale.y,
                                    increasedScale.z
                                )
                            }
                        }
                    ),
                    onFrame = {
                        cameraNode.lookAt(centerNode)
                    }
                )
            }

            // Loading göstergesi
            if (isLoadingModel) {
                Logger.e("ObjeView - Showing Loading")
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(ColorsAndBackgrounds.appMainColor)
                )
            }

            // Error durumu
            if (!isLoadingModel && modelNode == null) {
                Logger.e("ObjeView - No model and not loading")
                // Shown for a null instance or a thrown load, and for any other end of loading
                // that leaves modelNode null.
                Text(
                    text = "Model yüklenemedi",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Red
                )
            }
        }
    }

    /**
     * Builds the hierarchy anchor, then model, then bounding box, for one AR placement. It
     * suspends while the GLB is loaded and returns the anchor node as the root for the caller to
     * append to the scene's node list, or null when the model could not be loaded.
     */
    suspend fun createAnchorNode(
        url: String,
        engine: Engine,
        modelLoader: ModelLoader,
        materialLoader: MaterialLoader,
        anchor: Anchor
    ): AnchorNode? {
        Logger.e("Starting to load model: $url")

        val anchorNode = AnchorNode(engine = engine, anchor = anchor)
        // Requests exactly one instance of the URL's model, and firstOrNull() takes that single
        // instance for the node. An empty URL, a failed download or a file that is no model gives
        // no instance, and nothing is placed.
        val modelInstance = try {
            modelLoader.loadInstancedModel(url, 1)
        } catch (e: Exception) {
            emptyList()
        }
        val singleModel = modelInstance.firstOrNull() ?: return null
        Logger.e("Model loaded: $singleModel")

        val modelNode = ModelNode(
            modelInstance = singleModel,        // yeni node yaratma. Zaten yüklü modeli kullan.
            scaleToUnits = 0.5f,
        ).apply {
            // Editable lets gestures move, rotate and scale the node. Scaling is clamped to 0.2 to
            // 0.75, around the 0.5-unit fit set above.
            isEditable = true
            editableScaleRange = 0.2f..0.75f
        }

        // Shown only while the model is being edited
        val boundingBoxNode = CubeNode(
            engine = engine,
            size = modelNode.extents,
            center = modelNode.center,
            materialInstance = materialLoader.createColorInstance(Color.White.copy(alpha = 0.5f))
        ).apply {
            // Sized to the model's extents and centred on its centre, with a half-transparent
            // white material, so the cube outlines the model; it starts hidden.
            isVisible = false
        }
        // As the model's child the box follows every edit transform, and the model in turn follows
        // the anchor's pose.
        modelNode.addChildNode(boundingBoxNode)
        anchorNode.addChildNode(modelNode)

        // Both nodes share one callback, so the box is visible exactly while some transform is
        // being edited. A pinch makes the transform set non-empty and shows the box; ending it
        // empties the set and hides the box again.
        listOf(modelNode, anchorNode).forEach {
            it.onEditingChanged = { editingTransforms ->
                boundingBoxNode.isVisible = editingTransforms.isNotEmpty()
            }
        }

        return anchorNode
    }
}
