/*
 * Shows a circular avatar by passing the model to CoralAsyncImage, cropping it to fill its bounds,
 * casting a drop shadow and clipping to a circle. While the image loads or after it fails, the
 * same Placeholder shows the centred placeholder text, but only when placeholderText is non-null;
 * otherwise those slots render nothing. All colours, shapes and sizes come from CoralTheme, so the
 * avatar must be composed inside it.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        CoralAvatarImage(
            modifier = Modifier.size(120.dp),
            model = "",
            placeholderText = "AD"
        )
    }
}

/**
 * The caller's modifier sets the avatar's size. textStyle is used only for the placeholder text,
 * never for the image.
 */
@Composable
fun CoralAvatarImage(
    modifier: Modifier = Modifier,
    model: Any,
    placeholderText: String? = null,
    textStyle: TextStyle = CoralTheme.typography.bodyMd
) {
    // dropShadow comes before clip, so the shadow is drawn outside the circle; in the reverse
    // order the clip would cut it off.
    CoralAsyncImage(
        url = model,
        modifier = modifier
            .dropShadow(
                shape = CoralTheme.shapes.circle,
                shadow = Shadow(
                    radius = CoralTheme.dimens.xxs,
                    color = CoralTheme.colors.actionBorderColorNeutralSubtleHover
                )
            )
            .clip(CoralTheme.shapes.circle),
        contentScale = ContentScale.Crop,
        placeholder = {
            if (placeholderText != null) {
                // The loading slot and the error slot render the same placeholder, so a broken
                // image looks the same as one that is still loading.
                Placeholder(
                    placeholderText = placeholderText,
                    placeholderStyle = textStyle
                )
            }
        },
        error = {
            if (placeholderText != null) {
                Placeholder(placeholderText = placeholderText, placeholderStyle = textStyle)
            }
        }
    )
}

@Composable
private fun Placeholder(placeholderText: String, placeholderStyle: TextStyle) {
    // The background blends the onsubtle neutral colour over the solid default colour and paints
    // the result as one colour.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                CoralTheme.colors.contentBackgroundColorNeutralOnsubtle
                    .compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            )
    ) {
        // Centred with the text colour fixed by the theme, so textStyle changes only font and size
        // and not the text colour.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = placeholderText,
            color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            style = placeholderStyle
        )
    }
}
