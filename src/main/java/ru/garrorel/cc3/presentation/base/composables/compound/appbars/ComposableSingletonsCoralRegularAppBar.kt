package ru.garrorel.cc3.presentation.base.composables.compound.appbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Holds a shared empty row slot and a demo. The demo remembers its navigation callback, so it
 * stays one instance across recompositions.
 */
internal object ComposableSingletonsCoralRegularAppBar {
    /**
     * Empty row slot content.
     */
    val regularAppBarSlot: @Composable RowScope.() -> Unit = {}

    /**
     * Sample regular app bar with a no-op navigation callback.
     */
    val regularAppBarDemo: @Composable () -> Unit =
        {
            val onNavigate = remember {
                {}
            }
            CoralRegularAppBar("Test", onNavigate)
        }
}
