/*
 * Turns each upstream value into a reducer pair for the name field and forwards that pair to the
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedCollector5<T>(private val downstream: FlowCollector<Pair<((State)->State), List<((State)->Effect)>>>,

                                                       private val viewModel: RegistrationNewStep1ViewModel) :

        FlowCollector<T> {



    override suspend fun emit(value: T) {

        // The cast throws ClassCastException if an emitted value is not a String.
        downstream.emit(viewModel.state(NameChangedReducer((value as String), viewModel)))

    }


}
