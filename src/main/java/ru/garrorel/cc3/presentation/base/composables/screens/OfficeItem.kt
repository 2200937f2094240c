/*
 * Adapts an office with a Location into a ClusterItem so that map clustering can place it as a
 * marker.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ru.garrorel.cc3.domain.base.entities.region.Location

data class OfficeItem(
    val id: Long,
    val isSales: Boolean,
    private val position: Location
) : ClusterItem {
    /**
     * Builds a new LatLng from the private Location on each call.
     */
    override fun getPosition(): LatLng = LatLng(
        position.latitude,
        position.longitude,
    )

    /**
     * Title, snippet and z-index are fixed, so items differ only by position.
     */
    override fun getTitle(): String = ""

    override fun getSnippet(): String = ""

    override fun getZIndex(): Float = 0f
}
