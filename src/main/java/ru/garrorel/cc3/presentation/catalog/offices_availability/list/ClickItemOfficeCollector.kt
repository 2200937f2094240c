/*
 * Turns an office-item click into a details effect. It looks up the clicked id among the view
 * model's offices and emits a snapshot carrying that office, its quantity and a title string
 * chosen by office type.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.OfficeType
import ru.garrorel.cc3.presentation.resources.R

@Suppress("UNCHECKED_CAST")
internal class ClickItemOfficeCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>,
    private val viewModel: OfficesAvailabilityListViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The cast throws for any other intent, so upstream must deliver only item clicks.
        val id = (value as Intent.ClickItemOfficeIntent).id

        // find takes the first office with a matching id, and an unknown id emits nothing.
        viewModel._offices.find {
            it.office.id == id
        }?.also { (office, quantity) ->
            val officeNameId = when (office.type) {
                OfficeType.COMPANY -> R.string.sales_offices_office_company_title
                OfficeType.DISTRIBUTOR -> R.string.sales_offices_office_distributor_title
                OfficeType.DISTRIBUTOR2 -> R.string.sales_offices_office_distributor2_title
            }
            downstream.emit(
                viewModel.effect(
                    DetailsEffectSnapshot(
                        office = office,
                        quantity = quantity,
                        officeNameId = officeNameId,
                    )
                ),
            )
        }
    }
}
