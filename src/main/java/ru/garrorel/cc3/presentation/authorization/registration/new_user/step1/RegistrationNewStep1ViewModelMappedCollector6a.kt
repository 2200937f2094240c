/*
 * Maps each lose-focus name intent to the name text held in the view model's state at the moment
 * of emission.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedCollector6a<T>(private val downstream: FlowCollector<String>,

                                                        private val viewModel: RegistrationNewStep1ViewModel) :

        FlowCollector<T> {



    override suspend fun emit(value: T) {

        (value as Intent.LoseFocusNameIntent)

        downstream.emit(viewModel.currentState.nameState.text)

    }


}
