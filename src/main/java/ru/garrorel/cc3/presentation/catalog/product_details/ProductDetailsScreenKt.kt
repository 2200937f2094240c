/*
 * Renders the product details screen from one State and sends user actions back as Intents through
 * the emitter. The app bar and the content both read that state, and a cover state, when set,
 * selects placeholders, a progress indicator or an error with retry for the cover slot.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.placeholders.ProductDetailsPlaceholders

// Lays out the app bar and the cover crossfade, and switches the cover content by its state.
@Composable
internal fun Root(state : State, emitter : (Intent) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The app bar buttons show only while coverState is null, so during LoadingProgress or
        // Error they are hidden.
        AppBar(areButtonsVisible = state.coverState == null, favoriteState = state.product.favoriteState, emitter = emitter)

        // The retry callback is remembered per emitter and error state, and tapping it emits that
        // error's retryIntent.
        CoralCoverCrossfade(
            modifier = Modifier.fillMaxSize(),
            coverState = state.coverState,
            content = { Content(state = state, emitter = emitter) },
            cover = {
                when(it) {
                    is State.CoverState.LoadingPlaceholders -> ProductDetailsPlaceholders()
                    is State.CoverState.LoadingProgress -> CoralProgress()
                    is State.CoverState.Error -> CoralError(errorData = it.errorData, onRetry = remember(emitter, it) { { emitter(it.retryIntent) } })
                }
            }
        )
    }
}
