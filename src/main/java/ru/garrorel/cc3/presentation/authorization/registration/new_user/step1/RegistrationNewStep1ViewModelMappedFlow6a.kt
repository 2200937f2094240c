/*
 * Wraps an intent flow so that collecting it yields the current name text for each upstream
 * intent, via RegistrationNewStep1ViewModelMappedCollector6a.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedFlow6a(private val upstream: Flow<Intent>,

                                                private val viewModel: RegistrationNewStep1ViewModel) :

        Flow<String> {



    /**
     * Every upstream intent must be a LoseFocusNameIntent, or collection throws.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(RegistrationNewStep1ViewModelMappedCollector6a(collector, viewModel))

}
