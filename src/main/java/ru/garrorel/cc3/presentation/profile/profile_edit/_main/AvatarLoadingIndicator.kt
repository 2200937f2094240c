/*
 * Wires a LoadingBuilder's callbacks to this screen's model: the toggle callback sets the cover
 * state from the loading flag, and the error callback produces a toast effect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class AvatarLoadingIndicator(
    private val model: ProfileEditViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // True sets the cover to Loading; false clears coverState to null.
        indicateLoading.toggle { loading ->
            model.state {
                copy(
                    coverState = if (loading) State.CoverState.Loading else null,
                )
            }
        }
        indicateLoading.error {
            model.effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
        }
    }
}
