package ru.garrorel.cc3.presentation.support.support_add_ticket

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

// Content drawn over the screen for the current cover state
internal val coverStateContent: @Composable (State.CoverState) -> Unit = { it ->
    when (it) {
        is State.CoverState.Loading -> CoralProgress()
    }
}
