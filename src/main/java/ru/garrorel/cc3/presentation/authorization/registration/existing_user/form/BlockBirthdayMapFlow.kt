/*
 * Adapts the birthday click intent flow into a flow of update pairs. Each collect call subscribes
 * to upstream anew, wrapping the given collector in BlockBirthdayMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockBirthdayMapFlow(
    private val upstream: Flow<Intent.ClickBlockBirthdayIntent>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<Update, EffectUpdates>> {

    override suspend fun collect(collector: FlowCollector<Pair<Update, EffectUpdates>>) {
        upstream.collect(BlockBirthdayMapCollector(collector, viewModel))
    }
}
