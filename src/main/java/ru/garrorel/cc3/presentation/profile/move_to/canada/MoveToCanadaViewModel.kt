/*
 * Maps back clicks on the app bar to a navigate-back effect, starting from a default State.
 */
package ru.garrorel.cc3.presentation.profile.move_to.canada

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class MoveToCanadaViewModel : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State()

            // Other intent types are dropped by the filter, and each remaining click yields one
            // NavigateBackEffect.
            snapshots.add(intents
                .filterIsInstance<Intent.ClickBackAppBarIntent>()
                .map {
                    effect { Effect.NavigateBackEffect }
                })
        }
    }
}
