/*
 * Shows CoralSearchAppBar with its query held in remembered state, so typing updates the bar and
 * clearing resets it.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.appbars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

internal object ComposableSingletonsCoralSearchAppBar {
    /**
     * Sample search app bar backed by a local query state.
     */
    val searchAppBarDemo: @Composable () -> Unit =
        {
            val searchQuery = remember { mutableStateOf(TextFieldValue()) }
            val onSearchTextUpdate: (TextFieldValue) -> Unit = remember {
                {
                    // Stores each new value so the next recomposition passes it back to the bar.
                    searchQuery.value = it
                }
            }
            val onClear: () -> Unit = remember {
                {
                    // Replaces the query with an empty TextFieldValue, clearing text and
                    // selection.
                    searchQuery.value = TextFieldValue()
                }
            }
            CoralSearchAppBar(Modifier, searchQuery.value, onSearchTextUpdate, onClear)
        }
}
