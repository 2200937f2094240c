/*
 * Configures the screen's view model by giving it a default starting State and mapping back-button
 * intents into a NavigateBackEffect; no other intent is mapped.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class MoveToUsaViewModel : MviViewModel<Intent, Effect, State>() {

    init {

        setup {

            initialState = State()

            // Every ClickBackAppBarIntent passes the filter, so two taps lead to two effect calls.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map {
                        effect { Effect.NavigateBackEffect }
                    }
            )
        }
    }
}
