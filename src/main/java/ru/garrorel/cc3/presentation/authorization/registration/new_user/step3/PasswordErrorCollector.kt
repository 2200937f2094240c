/*
 * For every upstream value that is a set, emits the password error state built from a fixed string
 * resource; the contents of the set are ignored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class PasswordErrorCollector<T>(
    private val collector: FlowCollector<Pair<StateReducer, EffectReducerList>>,
    private val model: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null or non-set values throw here.
        value as Set<*>
        collector.emit(
            model.state(PasswordErrorReducer(UiText(R.string.registration_step3_password_error)))
        )
    }
}
