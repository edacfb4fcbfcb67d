// Stand-in for the Capturable library (dev.shreyaspatil:capturable), which Maven Central does not serve:
// the composable marked with Modifier.capturable(controller) is recorded into a GraphicsLayer, and
// captureAsync() turns the last recording into an ImageBitmap.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CaptureController internal constructor(
    internal val graphicsLayer: GraphicsLayer,
    private val scope: CoroutineScope
) {
    fun captureAsync(): Deferred<ImageBitmap> = scope.async { graphicsLayer.toImageBitmap() }
}

@Composable
fun rememberCaptureController(): CaptureController {
    val layer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    return remember(layer, scope) { CaptureController(layer, scope) }
}
