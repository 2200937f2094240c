/*
 * Wraps an intent flow so that collecting it yields the text of each patronymic change intent, via
 * RegistrationNewStep1ViewModelMappedCollector7.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedFlow7(private val upstream: Flow<Intent>) :

        Flow<String> {



    /**
     * Other intent types throw during collection rather than being filtered out.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(RegistrationNewStep1ViewModelMappedCollector7(collector))

}
