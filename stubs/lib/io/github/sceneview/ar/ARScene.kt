/*
 * Stand-in for SceneView's AR scene (ARCore's camera view, not served here; it needs an AR
 * device): ARScene starts a Session, lets the caller configure it, then hands over a Frame on each
 * of its first 60 display frames (a second of camera), in which a single upward-facing plane was
 * found, so automatic placement runs; it reports what it was asked to show: the address of each
 * model placed. getDescription names a tracking failure.
 */
package io.github.sceneview.ar

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.google.android.filament.Engine
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import io.github.sceneview.CollisionSystem
import io.github.sceneview.GestureListener
import io.github.sceneview.View
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.modelUrls
import io.github.sceneview.node.CameraNode
import io.github.sceneview.node.Node

class ARCameraNode(engine: Engine) : CameraNode(engine)

@Composable
fun rememberARCameraNode(engine: Engine): ARCameraNode = remember(engine) { ARCameraNode(engine) }

fun TrackingFailureReason.getDescription(context: Context): String = name.lowercase().replace('_', ' ')

@Composable
fun ARScene(
    modifier: Modifier = Modifier,
    engine: Engine,
    modelLoader: ModelLoader,
    view: View,
    collisionSystem: CollisionSystem,
    cameraNode: CameraNode,
    childNodes: List<Node> = emptyList(),
    planeRenderer: Boolean = true,
    lifecycle: Lifecycle? = null,
    sessionConfiguration: ((Session, Config) -> Unit)? = null,
    onSessionCreated: ((Session) -> Unit)? = null,
    onSessionFailed: ((Exception) -> Unit)? = null,
    onSessionUpdated: ((Session, Frame) -> Unit)? = null,
    onTrackingFailureChanged: ((TrackingFailureReason?) -> Unit)? = null,
    onGestureListener: GestureListener? = null
) {
    LaunchedEffect(Unit) {
        val session = Session()
        sessionConfiguration?.invoke(session, Config())
        onSessionCreated?.invoke(session)
        repeat(60) {
            withFrameNanos { }
            onSessionUpdated?.invoke(session, Frame(listOf(Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose()))))
        }
    }
    Box(modifier) {
        Text("AR: " + modelUrls(childNodes).joinToString())
    }
}
