package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Preview
@Composable
private fun EmptyListPreview() {
    // Only stage is given, so empty-search layout renders with other fields defaulted.
    val state = State(
        stage = State.ListViewStage.SEARCH_IS_EMPTY,
    )
    CoralTheme {
        // No-op emitter: taps in the preview send nothing.
        Root(state, emitter = {})
    }
}
