/*
 * Stand-in for SceneView's loaders (not served here): ModelLoader reads a GLB from its address (a
 * web address or a file) and gives a ModelInstance naming it, or null when the content is not a
 * GLB (its header is not "glTF"); a failed read throws. MaterialLoader makes a plain colour
 * material.
 */
package io.github.sceneview.loaders

import androidx.compose.ui.graphics.Color
import com.google.android.filament.Engine
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelInstance(val url: String, val size: Int)

class MaterialInstance(val color: Color)

class ModelLoader(val engine: Engine) {

    suspend fun loadModelInstance(url: String): ModelInstance? = withContext(Dispatchers.IO) {
        val bytes = if (url.startsWith("/")) File(url).readBytes() else URL(url).openStream().use { it.readBytes() }
        if (bytes.size >= 4 && String(bytes, 0, 4, Charsets.US_ASCII) == "glTF") ModelInstance(url, bytes.size) else null
    }

    suspend fun loadInstancedModel(url: String, count: Int): List<ModelInstance> {
        val instance = loadModelInstance(url) ?: return emptyList()
        return List(count) { instance }
    }
}

class MaterialLoader(val engine: Engine) {
    fun createColorInstance(color: Color) = MaterialInstance(color)
}
