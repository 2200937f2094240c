package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * One label/value line; color and style apply to both texts so the pair always matches.
 */
@Composable
private fun SummaryRow(
    title: UiText,
    value: UiText,
    icon: Int? = null,
    color: Color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
    style: TextStyle = CoralTheme.typography.bodyMd,
) {
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.asString(),
            color = color,
            style = style,
        )

        // The weighted spacer takes the free width, pushing the value and optional icon to the
        // trailing edge while the title stays at the start.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = value.asString(),
            color = color,
            style = style,
        )

        // With no icon nothing is drawn and the value sits flush at the end; the icon is
        // decorative, so it has no content description.
        icon?.let { iconRes ->
            Icon(
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.xs)
                    .size(CoralTheme.dimens.l),
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun TextSwitch(
    text: String,
    isActive: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighting the text lets long labels wrap instead of squeezing the switch out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        CoralSwitch(
            checked = isActive,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
fun DeleteDialog(
    state: State.DialogState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (state.isVisible) {
        // Back or outside-tap dismissal calls onDismiss, the same as the cancel button.
        CoralMessageDialog(
            title = state.title,
            message = state.message,
            confirmButton = DialogButton(
                text = UiText(R.string.app_yes),
                onClick = onConfirm
            ),
            dismissButton = DialogButton(
                text = UiText(R.string.app_cancel),
                onClick = onDismiss
            ),
            onDismissRequest = onDismiss
        )
    }
}

@Composable
@CoralLongPreview
private fun Preview() {
    CoralTheme {
        CartScreen()
    }
}
