package ru.garrorel.cc3.presentation.main.stories

import androidx.compose.runtime.Composable

/**
 * Renders Root from fixed sample state with no-op callbacks, needing no live data.
 */
internal val prevStoriesScreen: @Composable () -> Unit = {
    val state = State(title = "", imageUrl = "", currentIndex = 3, description = "")

    Root(state, {}, {}, { }, {})
}
