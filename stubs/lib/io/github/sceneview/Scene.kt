/*
 * Stand-in for SceneView's Compose scene (the 3D viewer, not served here; rendering needs a GPU):
 * the remember functions hand out the engine, loaders, nodes, view and gesture listener the
 * viewer is built from, and Scene reports what it was asked to show: the address of each model
 * among its nodes. onFrame runs once per composition.
 */
package io.github.sceneview

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.CameraNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node

class View(val engine: Engine)

class CollisionSystem(val view: View)

class CameraManipulator(val orbitHomePosition: Float3, val targetPosition: Float3)

class GestureListener(
    val onSingleTapConfirmed: ((MotionEvent, Node?) -> Unit)?,
    val onDoubleTap: ((MotionEvent, Node?) -> Unit)?
)

@Composable
fun rememberEngine(): Engine = remember { Engine() }

@Composable
fun rememberModelLoader(engine: Engine): ModelLoader = remember(engine) { ModelLoader(engine) }

@Composable
fun rememberMaterialLoader(engine: Engine): MaterialLoader = remember(engine) { MaterialLoader(engine) }

@Composable
fun rememberNode(engine: Engine): Node = remember(engine) { Node(engine) }

@Composable
fun rememberNodes(): SnapshotStateList<Node> = remember { mutableStateListOf() }

@Composable
fun rememberCameraNode(engine: Engine, apply: CameraNode.() -> Unit = {}): CameraNode =
    remember(engine) { CameraNode(engine).apply(apply) }

@Composable
fun rememberView(engine: Engine): View = remember(engine) { View(engine) }

@Composable
fun rememberCollisionSystem(view: View): CollisionSystem = remember(view) { CollisionSystem(view) }

@Composable
fun rememberCameraManipulator(orbitHomePosition: Float3, targetPosition: Float3): CameraManipulator =
    remember { CameraManipulator(orbitHomePosition, targetPosition) }

@Composable
fun rememberOnGestureListener(
    onSingleTapConfirmed: ((MotionEvent, Node?) -> Unit)? = null,
    onDoubleTap: ((MotionEvent, Node?) -> Unit)? = null
): GestureListener = remember { GestureListener(onSingleTapConfirmed, onDoubleTap) }

/** The address of every model in these nodes and their children. */
internal fun modelUrls(nodes: List<Node>): List<String> =
    nodes.flatMap { listOfNotNull((it as? ModelNode)?.modelInstance?.url) + modelUrls(it.childNodes) }

@Composable
fun Scene(
    modifier: Modifier = Modifier,
    engine: Engine,
    modelLoader: ModelLoader,
    cameraManipulator: CameraManipulator? = null,
    cameraNode: CameraNode? = null,
    childNodes: List<Node> = emptyList(),
    onGestureListener: GestureListener? = null,
    onFrame: ((Long) -> Unit)? = null
) {
    onFrame?.invoke(System.nanoTime())
    Box(modifier) {
        Text("3D: " + modelUrls(childNodes).joinToString())
    }
}
