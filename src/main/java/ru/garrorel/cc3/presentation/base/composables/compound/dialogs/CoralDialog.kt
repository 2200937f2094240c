/*
 * Renders the dialog as a rounded, padded column spacing the title, content and button row evenly;
 * the parts are composable slots from the caller.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Base dialog: a title, the content, then one row with the additional buttons at the start and the
 * main buttons at the end. onDismiss is called on a back press or a tap outside.
 */
@Composable
fun CoralDialog(
    title: String,
    buttons: @Composable () -> Unit,
    onDismiss: () -> Unit = { },
    additionalButtons: @Composable () -> Unit = { },
    content: @Composable () -> Unit = { },
) {
    // Dialog shows in its own window; onDismiss only reports the request, so the caller must stop
    // composing the dialog to close it.
    Dialog(onDismissRequest = onDismiss) {
        // Width is capped by the dialog window's default platform width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                    shape = CoralTheme.shapes.roundedXl,
                )
                .padding(CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l),
        ) {
            Text(
                text = title,
                style = CoralTheme.typography.headingXs,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            // Empty content emits no layout node, so no extra gap appears between title and
            // buttons.
            content()
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                additionalButtons()
                // The weighted spacer takes all leftover width, pushing buttons to the end and
                // leaving additionalButtons at the start.
                Spacer(modifier = Modifier.weight(1f))
                buttons()
            }
        }
    }
}
