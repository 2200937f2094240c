/*
 * Runs on each loaded list. It clears and then refills the view model's consultants, so id lookups
 * see the most recent emission.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails

internal class ReplaceConsultants(
    private val model: MyConsultantsViewModel
) : suspend (List<ConsultantDetails>) -> Unit {

    override suspend fun invoke(list: List<ConsultantDetails>) {
        model.consultants.clear()
        model.consultants.addAll(list)
    }
}
