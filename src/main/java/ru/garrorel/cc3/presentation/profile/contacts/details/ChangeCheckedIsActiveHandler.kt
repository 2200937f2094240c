/*
 * Toggles a contact's active flag: the view model's stored contact is changed in place, then sent
 * through the edit use case, and each emitted result becomes a ChangeIsActive reducer. An
 * unauthorized error is routed to a restart effect, and loading and failure are shown through the
 * cover state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ChangeCheckedIsActiveHandler(
    private val model: ContactDetailsViewModel,
    private val editContactDetailsUseCase: EditContactDetailsUseCase,
) {

    suspend operator fun invoke(
        intent: Intent.ChangeCheckedIsActiveIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The local copy gets the new flag first, then the edited contact is sent
        model._contact = model._contact?.copy(isActive = intent.isActive)
        // With no stored contact nothing is sent and an empty flow is returned, so state stays
        // untouched.
        return model._contact
            ?.let {
                editContactDetailsUseCase(it)
                    .map { model.state(ChangeIsActive(model, intent)) }
                    .handleUnauthorizedError(EffectRestartAppAfterAction(model))
                    .indicateLoading {
                        toggle { isLoading ->
                            model.state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
                        }
                        error { throwable ->
                            model.state {
                                // The error cover carries FirstBindIntent rather than this toggle
                                // intent.
                                copy(coverState = State.CoverState.Error(throwable.getData(), Intent.FirstBindIntent))
                            }
                        }
                    }
            }
            ?: emptyFlow()
    }
}
