/*
 * Adapts an upstream of phone mask, locale and consultant triples into pairs of a state reducer
 * and a list of effect builders. Each element is handed to the state mapper, which reads the saved
 * state handle and the view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.lifecycle.SavedStateHandle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class ReferralStep1StateFlow(private val upstream: Flow<Triple<PhoneNumberMask, Locale, Consultant>>,
                             private val viewModel: RegistrationReferralStep1ViewModel,
                             private val handle: SavedStateHandle) : Flow<Pair<State.() -> State,
        List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State,
            List<State.() -> Effect>>>) {
        upstream.collect(ReferralStep1StateMapper(collector, viewModel, handle))
    }
}
