/*
 * Maps a flow of surname lose-focus intents to surname texts, subscribing to upstream anew through
 * a fresh SurnameFocusTextCollector on each collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SurnameFocusTextFlow(
    private val upstream: Flow<Intent.LoseFocusSurnameIntent>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<String> {

    /**
     * Each lose-focus event re-emits the surname text, so identical texts repeat downstream.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // The typed upstream satisfies the collector's cast.
        upstream.collect(SurnameFocusTextCollector(collector, viewModel))
    }
}
