/*
 * Draws a radio button as a static image, picking one of two drawables by isChecked. It has no
 * click handling of its own, so selection must be tracked and changed by the caller.
 */
package ru.garrorel.cc3.presentation.base.composables.simple

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralRadioButton(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false
) {
    // contentDescription is null, so accessibility services get no label from the image itself.
    Image(
        painter = painterResource(
            if (isChecked) R.drawable.img_app_radio_checked_red else R.drawable.img_app_radio_unchecked
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
@Preview
private fun Preview() = CoralTheme {
    CoralRadioButton()
}
