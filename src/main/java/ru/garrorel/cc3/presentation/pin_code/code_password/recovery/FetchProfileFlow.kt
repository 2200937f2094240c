package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * fetchProfileUseCase is called with false, and flatMapConcat finishes each profile's pairs before
 * handling the next profile.
 */
class FetchProfileFlow(
    private val model: CodePasswordRecoveryViewModel
) {

    // Each fetched profile is mapped on its own and then turned into state/effect pairs
    operator fun invoke(unit: Unit) = model.fetchProfileUseCase(false)
        .flatMapConcat { profile -> ProfileMapFlow(
            upstream = flowOf(profile),
            model = model
        ).flatMapConcat { ProfileEffectTransform(model)(it) } }
}
