package ru.garrorel.cc3.presentation.main

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@CoralLongPreview
@Composable
private fun Preview() = CoralTheme {
    // Renders Content with a default State(); the empty emitter ignores every emitted event.
    Content(
        state = State(),
        emitter = {},
    )
}

@Composable
private fun StoriesPreview() = CoralTheme {
    StoriesBlock(
        topics = emptyList(),
        onClickTopic = {},
    )
}
