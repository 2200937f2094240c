/*
 * Builds the contact-loading chain. Contact lists from the use case are mapped into state and
 * effect pairs. The result is wrapped for unauthorized errors with a RestartAppEffectAction and
 * then wrapped with a LoadingIndicator, and all three steps share one view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.contacts.GetContactsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ContactListLatestLoader(
    private val getContactsUseCase: GetContactsUseCase,
    private val viewModel: ContactListViewModel
) {
    // Reloads the contacts for each trigger and forwards the resulting state/effect pairs.
    suspend operator fun invoke(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        unit: Unit
    ) {
        // emitAll suspends until the chain completes, and indicateLoading is applied last, so it
        // wraps both mapping and error handling.
        collector.emitAll(
            getContactsUseCase()
                .let { flow -> ContactsMappingFlow(flow, viewModel) }
                .let { flow -> flow.handleUnauthorizedError(RestartAppEffectAction(viewModel)) }
                .indicateLoading(LoadingIndicator(viewModel))
        )
    }
}
