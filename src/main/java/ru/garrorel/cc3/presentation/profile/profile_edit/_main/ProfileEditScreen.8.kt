package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDialog
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Modal error dialog whose title and message come from string resource ids. Closing it and
 * pressing OK both call onDismissIntent, so the caller must clear the error state there.
 */
@Composable
fun ErrorDialog(
    titleId: Int,
    messageId: Int,
    onDismissIntent: () -> Unit,
) {
    CoralDialog(
        titleText = stringResource(id = titleId),
        closeClick = onDismissIntent,
        actions = {
            TextButton(onClick = onDismissIntent) {
                Text(text = stringResource(id = R.string.cc_ok))
            }
        },
        content = {
            Text(
                text = stringResource(id = messageId),
                color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                style = CoralTheme.typography.labelSm,
            )
        },
    )
}

@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
        // Preview renders Root with a default State and a no-op emitter, so intents are dropped.
        Root(
            state = State(),
            emitter = {},
        )
    }
}
