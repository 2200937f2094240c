// Stand-in for Clustering of maps-compose-utils (com.google.maps.android:maps-compose-utils),
// which is not served at a version that fits maps-compose 6.6.0. It does not group anything: it
// places one marker per item, drawn with clusterItemContent when given, so clusterContent and
// onClusterClick are never used.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberUpdatedMarkerState

@Composable
@GoogleMapComposable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    items.forEach { item ->
        key(item) {
            val state = rememberUpdatedMarkerState(position = item.getPosition())
            // Markers here take no title or snippet from the item, unlike maps-compose-utils,
            // whose default renderer sets them from getTitle and getSnippet.
            if (clusterItemContent != null) {
                MarkerComposable(item, state = state, onClick = { onClusterItemClick(item) }) {
                    clusterItemContent(item)
                }
            } else {
                Marker(state = state, onClick = { onClusterItemClick(item) })
            }
        }
    }
}
