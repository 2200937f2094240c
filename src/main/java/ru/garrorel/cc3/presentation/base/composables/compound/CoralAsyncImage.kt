/*
 * Loads an image through Coil's SubcomposeAsyncImage and falls back to a themed placeholder, a
 * tinted box with an image icon, whenever the caller passes no loading or error slot.
 * CoralAsyncImage forwards the model, scaling and color filter unchanged, and one private
 * Placeholder serves both fallback slots and the preview.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The url is typed Any? so any model Coil accepts can be passed through. The contentDescription is
 * fixed to null, so accessibility services treat the image as decorative.
 */
@Suppress("LongParameterList")
@Composable
fun CoralAsyncImage(
    modifier: Modifier = Modifier,
    url: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    placeholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)? = null,
    error: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)? = null,
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
        // Without custom slots, the placeholder is shown while loading and on failure
        loading = placeholder ?: { Placeholder() },
        error = error ?: { Placeholder() },
    )
}

@Composable
private fun Placeholder() {
    // Compositing the subtle neutral color over the solid default color gives an opaque fill even
    // if the subtle token is translucent. The Box has no size modifier of its own.
    Box(
        modifier = Modifier.background(
            CoralTheme.colors.contentBackgroundColorNeutralSubtle
                .compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_image_placeholder),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralTetriary,
        )
    }
}

@Preview()
@Composable
fun CoralImagePlaceholderPreview() {
    // Placeholder reads CoralTheme.colors, so the preview must wrap it in CoralTheme to supply
    // them.
    CoralTheme {
        Placeholder()
    }
}
