/*
 * Renders a Material 3 checkbox tinted with the app theme's action and border colors. The caller
 * owns the checked state: it passes it in and updates it from the change callback.
 */
package ru.garrorel.cc3.presentation.base.composables.simple

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * With the default null callback the checkbox is not toggleable and only shows isChecked.
 */
@Composable
fun CoralCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    Checkbox(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(
            checkedColor = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
            uncheckedColor = CoralTheme.colors.interactionBorderColorNeutralNormal
        ),
        modifier = modifier
    )
}

@Composable
@Preview
private fun Preview() = CoralTheme {
    CoralCheckbox()
}
