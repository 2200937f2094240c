package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Each preview wraps its screen in CoralTheme so theme values resolve, and passes a no-op emitter
 * because previews handle no events.
 */
@Preview
@Composable
private fun SuccessScreenPreview() {
    CoralTheme {
        SuccessScreen(totalPoints = 1000, emitter = {})
    }
}

@Preview
@Composable
private fun ErrorScreenPreview() {
    CoralTheme {
        ErrorScreen(
            emitter = {},
            errorText = UiText.DynamicString("Не удалось загрузить счета.\nПроверьте подключение к интернету.")
        )
    }
}

@Preview
@Composable
private fun RemoveDialogPreview() {
    CoralTheme {
        RemoveRecipientDialog(
            recipientIndex = 0,
            emitter = {}
        )
    }
}
