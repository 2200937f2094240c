package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

// Maps the registration data to state updates first, then wraps the result with loading indication.
suspend fun RegistrationFormViewModel.loadRegistrationData(
    transformLatest: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
) {
    // emitAll forwards everything the wrapped flow yields and returns only once that flow
    // completes.
    transformLatest.emitAll(
        RegistrationDataMapFlow(getRegistrationDataExistingUserUseCase.invoke(), this)
            .indicateLoading(LoadingIndicatorBlock(this))
    )
}
