/*
 * Draws a flag drawable as a round image of size dimens.xl with a soft shadow around it. The
 * caller's modifier comes first and the fixed size, shadow and circular clip are chained after it,
 * so outer layout such as padding sits outside the circle. The preview shows one flag in light and
 * dark modes.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.images

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralFlagImage(
    modifier: Modifier = Modifier,
    @DrawableRes flag: Int
) {
    Image(
        painter = painterResource(id = flag),
        contentDescription = null,
        modifier = modifier.then(
            Modifier
                .size(CoralTheme.dimens.xl)
                .dropShadow(
                    CoralTheme.shapes.circle,
                    Shadow(
                        radius = CoralTheme.dimens.line,
                        color = CoralTheme.colors.actionBorderColorNeutralSubtleHover
                    )
                )
                .clip(CoralTheme.shapes.circle)
        ),
        contentScale = ContentScale.Crop
    )
}

@Preview(name = "LightTheme", showBackground = true)
@Preview(name = "DarkTheme", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    CoralTheme {
        CoralFlagImage(flag = R.drawable.flag_en)
    }
}
