/*
 * Wraps a flow of validator sets so that each set becomes a name error reducer pair through
 * RegistrationNewStep1ViewModelMappedCollector6b.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedFlow6b(private val upstream: Flow<Set<*>>,

                                                private val viewModel: RegistrationNewStep1ViewModel) :

        Flow<Pair<((State)->State), List<((State)->Effect)>>> {



    /**
     * Collection suspends until upstream completes, and an exception from the cast or from
     * downstream reaches the caller.
     */
    override suspend fun collect(collector: FlowCollector<Pair<((State)->State), List<((State)->Effect)>>>) =

            upstream.collect(RegistrationNewStep1ViewModelMappedCollector6b(collector, viewModel))

}
