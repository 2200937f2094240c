/*
 * For each loaded result, passes the office list to clearAdd on the view model's offices cache and
 * drops the Location, so click handlers can find offices by id.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.presentation.base.extensions.clearAdd

class OfficesLoaded(
  private val viewModel: OfficesViewModel,
) : suspend (Pair<List<Office>, Location>) -> Unit {
  override suspend fun invoke(p1: Pair<List<Office>, Location>) {
    viewModel.offices.clearAdd(p1.first)
  }
}
