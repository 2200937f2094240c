/*
 * Reducer that loads the offices list and the map together in one state copy.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.presentation.base.composables.screens.OfficeItem

/**
 * officesObjects replaces the list as given, while markers are built from offices, one OfficeItem
 * per office with its id, sales flag and position.
 */
class MapAndOfficesUpdate(
  private val offices: List<Office>,
  private val location: Location,
  private val officesObjects: List<State.OfficeViewObject>,
) : Function1<State, State> {
  /**
   * The map location is overwritten even by an empty location, and isMyLocationActive is set only
   * for a known location. Markers keep the order of offices, matching the list entries built from the same list.
   */
  override fun invoke(p1: State): State = p1.copy(
      offices = officesObjects,
      mapState = p1.mapState.copy(
          location = location,
          // An empty location means the position is unknown, so the map is not moved
          isMyLocationActive = location != Location(),
          items = offices.map { office ->
              OfficeItem(
                  id = office.id,
                  isSales = office.isSales,
                  position = office.location,
              )
          },
      ),
  )
}
