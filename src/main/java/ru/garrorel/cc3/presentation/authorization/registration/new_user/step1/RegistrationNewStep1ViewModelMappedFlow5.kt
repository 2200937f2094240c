/*
 * Wraps a flow of name strings so that collecting it collects upstream through
 * RegistrationNewStep1ViewModelMappedCollector5 and yields reducer pairs. Nothing runs until
 * collect is called.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedFlow5(private val upstream: Flow<String>,

                                               private val viewModel: RegistrationNewStep1ViewModel) :

        Flow<Pair<((State)->State), List<((State)->Effect)>>> {



    /**
     * Each collect call creates a fresh collector, so separate collections share only the view
     * model.
     */
    override suspend fun collect(collector: FlowCollector<Pair<((State)->State), List<((State)->Effect)>>>) =

            upstream.collect(RegistrationNewStep1ViewModelMappedCollector5(collector, viewModel))

}
