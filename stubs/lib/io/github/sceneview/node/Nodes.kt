/*
 * Stand-in for SceneView's nodes (the scene graph of the 3D/AR viewer, not served here): a Node
 * keeps its position, scale, children and editing state; a ModelNode holds a loaded model; a
 * CubeNode a box; a CameraNode looks at a node. Nothing is rendered.
 */
package io.github.sceneview.node

import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.loaders.MaterialInstance
import io.github.sceneview.loaders.ModelInstance

open class Node(val engine: Engine? = null) {
    var position = Float3()
    var scale = Float3(1f, 1f, 1f)
    var isVisible = true
    var isEditable = false
    var editableScaleRange: ClosedFloatingPointRange<Float> = 0.1f..10f
    var onEditingChanged: ((Set<String>) -> Unit)? = null
    val childNodes = mutableListOf<Node>()
    var parent: Node? = null
        private set

    val worldPosition: Float3
        get() = parent?.worldPosition?.let { Float3(it.x + position.x, it.y + position.y, it.z + position.z) } ?: position

    fun addChildNode(node: Node) {
        node.parent = this
        childNodes += node
    }
}

class ModelNode(val modelInstance: ModelInstance, val scaleToUnits: Float? = null) : Node() {
    val extents = Float3(scaleToUnits ?: 1f, scaleToUnits ?: 1f, scaleToUnits ?: 1f)
    val center = Float3()
}

class CubeNode(engine: Engine, val size: Float3, val center: Float3, val materialInstance: MaterialInstance) : Node(engine)

open class CameraNode(engine: Engine) : Node(engine) {
    var target: Node? = null
        private set

    fun lookAt(node: Node) {
        target = node
    }
}
