/*
 * Assembles the support-contacts flow for the view model: the use case's result is wrapped in
 * ContactsStateFlow, then unauthorized-error handling and loading indication are layered on.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.domain.support.GetSupportContactsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class SupportContactsLoader(
    private val getSupportContactsUseCase: GetSupportContactsUseCase,
    private val viewModel: SupportViewModel,
) {
    /**
     * Each call invokes the use case again; the loading wrapper is applied last, outside the
     * unauthorized handling that uses RestartAppEffectAction.
     */
    operator fun invoke() = ContactsStateFlow(getSupportContactsUseCase(), viewModel)
        .handleUnauthorizedError(RestartAppEffectAction(viewModel))
        .indicateLoading(IndicateLoadingAction(viewModel))
}
