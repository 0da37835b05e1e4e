/*
 * Full-screen stories: the shop's stories from the backend, starting at the one tapped on the home
 * page ("CLICKED_POSITION"). Each shows its image with its name; a tap moves on to the next one,
 * and after the last the screen closes.
 */
package com.velvania.shopper.app_modules.story

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.velvania.model.StoryItem
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.di.RepoEntryPoint
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.loadUrl
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Not a Hilt entry point; the repository and service come from RepoEntryPoint in onCreate.
 */
class StoryActivity : AppCompatActivity() {

    /**
     * Null while loading; set once, to an empty list if the request fails.
     */
    private var stories by mutableStateOf<List<StoryItem>?>(null)
    /**
     * Index into stories of the story on screen; as Compose state, a tap that changes it redraws
     * the screen.
     */
    private var position by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken as given; whether it fits the list is checked only once the list arrives.
        position = intent.getIntExtra("CLICKED_POSITION", 0)
        setContent {
            val list = stories
            // The whole screen is one tap target, image and name included. A tap before the list
            // arrives does nothing, because next returns early.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black).clickable { next() }) {
                // getOrNull turns an out-of-range position into null, so the screen stays black
                // until the check after loading closes it.
                val story = list?.getOrNull(position)
                if (list == null) VelvaNiaLoading()
                else if (story != null) {
                    // factory makes the ImageView once; update reruns when story changes, loading
                    // each new image into the same view.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
                        update = { it.loadUrl(story.image ?: "") }
                    )
                    // Placed after the image in the Box, so it is drawn on top of it.
                    VelvaNiaText(
                        modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                        text = story.name ?: "",
                        textColor = White_1000,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, RepoEntryPoint::class.java)
        lifecycleScope.launch {
            val result = entryPoint.baseRepository().apiResponse { entryPoint.service().getStories() }
                .flowOn(Dispatchers.IO).first()
            stories = (result as? ResResult.Success)?.result.orEmpty()
            // Closes at once when there are no stories or the start position is past the end, e.g.
            // position 5 with 3 stories; the !! is reached only after the null check.
            if (stories.isNullOrEmpty() || position !in stories!!.indices) finish()
        }
    }

    private fun next() {
        val list = stories ?: return
        // Example with 3 stories: at position 1 a tap shows index 2; at position 2 the test 3 < 3
        // fails and the screen closes.
        if (position + 1 < list.size) position++ else finish()
    }
}
