package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Download button click in the download bottom sheet.
private fun downloadBottomSheetDownloadClick(emitter: (Intent) -> Unit, state: State) {
    // The id is read from the bottom sheet state at click time, so the action targets the item the
    // sheet was opened for.
    emitter.invoke(
        Intent.ClickButtonDownloadIntent(
            state.downloadBottomSheetState.id
        )
    )
}

// Share button click in the download bottom sheet.
private fun downloadBottomSheetShareClick(emitter: (Intent) -> Unit, state: State) {
    emitter.invoke(
        Intent.ClickButtonShareIntent(
            state.downloadBottomSheetState.id
        )
    )
}

@Composable
fun CoralLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = CoralTheme.colors.contentBackgroundColorPositiveExplicit,
    trackColor: Color = CoralTheme.colors.interactionBackgroundColorGhostNormal,
) {
    Box(
        modifier = modifier
            .height(CoralTheme.dimens.xs)
            .background(trackColor, CoralTheme.shapes.rounded2Xs),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(color),
        )
    }
}

@Composable
private fun ErrorDialog(state: State.ErrorDialogState, emitter: (Intent) -> Unit) {
    // While isVisible is false nothing is composed, so the dialog leaves the screen.
    if (state.isVisible) {
        // OK and close both send the same dismiss intent, so every way out of the dialog clears
        // the error state the same way.
        CoralMessageDialog(
            title = state.title,
            message = state.message,
            buttonConstructive = DialogButton(
                text = UiText(R.string.app_ok),
                onClick = { emitter(Intent.DismissDialogErrorIntent) },
            ),
            onClose = { emitter(Intent.DismissDialogErrorIntent) },
        )
    }
}

@Composable
private fun ContentPreview() {
    // 371 is passed to Plurals twice, once to pick the plural form and once as the number shown.
    val state = State(
        listOf(
            State.DirectoryViewObject(
                0L,
                "Русский",
                "25.07.2024",
                false,
                "",
                UiText.EMPTY,
                UiText.Plurals(R.plurals.file_storage_folder_subtitle, 371, 371),
            ),
            State.DirectoryViewObject(
                0L,
                "Бизнесс-партнерство",
                "25.07.2024",
                true,
                "",
                UiText(R.string.file_storage_file_size, 1024),
                UiText.EMPTY,
                State.FileType.OTHER,
                true,
            ),
        )
    )

    CoralTheme {
        // The no-op emitter drops every intent, so the preview has no behaviour.
        Root(state = state, emitter = {})
    }
}
