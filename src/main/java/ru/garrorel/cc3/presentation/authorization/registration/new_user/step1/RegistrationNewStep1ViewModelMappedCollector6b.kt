/*
 * Converts a set of failed validators into a name error reducer and forwards the resulting pair
 * downstream; the set decides which message the reducer carries.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R

class RegistrationNewStep1ViewModelMappedCollector6b<T>(private val downstream: FlowCollector<Pair<((State)->State), List<((State)->Effect)>>>,

                                                        private val viewModel: RegistrationNewStep1ViewModel) :

        FlowCollector<T> {



    override suspend fun emit(value: T) {

        // The alphabet message wins whenever SingleAlphabetValidator is in the set, even alongside
        // other validators; any other set, including an empty one, gives the length message. For
        // example, a set holding SingleAlphabetValidator and one other validator yields the
        // alphabet error, while a set holding only that other validator yields the length error.
        downstream.emit(viewModel.state(NameErrorReducer(

                if ((value as Set<*>).contains(SingleAlphabetValidator)) UiText(R.string.registration_step1_error_alphabet)

                else UiText(R.string.registration_step1_error_length))))

    }


}
