/*
 * Turns each birthday-block click intent into the pair that viewModel.snapshot builds from
 * ShowDatePickerSnapshot, then emits it downstream; the intent's contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

internal class BlockBirthdayMapCollector(
    private val downstream: FlowCollector<Pair<Update, EffectUpdates>>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<Intent.ClickBlockBirthdayIntent> {

    override suspend fun emit(value: Intent.ClickBlockBirthdayIntent) {
        val pair = viewModel.snapshot(ShowDatePickerSnapshot)
        downstream.emit(pair)
    }
}
