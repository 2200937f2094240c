/*
 * Handles a toggle of the deny-registration-by-phone flag: builds the changed privacy settings
 * from the current state, passes them to the update use case, and re-emits the reducer/effect
 * pairs that ChangeCheckedDenyRegistrationMap yields, wrapped by indicateLoading.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ChangeCheckedDenyRegistrationFlatMap(
    private val viewModel: PrivacyViewModel,
) {
    suspend fun FlowCollector<Any?>.transform(it: Any?) {
        // Any other input type throws ClassCastException; the cast also smart-casts it for the
        // lines below.
        it as Intent.ChangeCheckedDenyRegistrationIntent

        val privacy = viewModel
            .currentState
            .privacy
            .copy(denyRegistrationByPhone = it.isActive)

        emitAll(
            ChangeCheckedDenyRegistrationMap(
                flow = viewModel.updatePrivacyUseCase(viewModel.toObject(privacy)),
                viewModel = viewModel,
                privacy = privacy,
                intent = it
            )
                .indicateLoading(
                    DenyRegistrationIndicateLoading(
                        viewModel = viewModel,
                        intent = it
                    )
                )
        )
    }

}
