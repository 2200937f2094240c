/*
 * Forwards the results of viewModel.searchConsultant into a collector for each refresh intent. The
 * two-argument invoke has the shape of a transform lambda.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Runs a fresh consultant search for every refresh click.
class RefreshConsultantTransform(
    private val viewModel: RegistrationNewStep2ViewModel
) {

    /**
     * The intent argument is not read; its arrival alone triggers the search.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        it: Intent.ClickButtonRefreshConsultantIntent
    ) {
        // invoke does not return until the search flow completes.
        collector.emitAll(viewModel.searchConsultant())
    }
}
