/*
 * Shows offices on a Google map with marker clustering. CoralOfficesMap moves the camera to
 * state.location and hands state.items to Clustering. Cluster draws one marker per group, and Item
 * draws one marker per office. A cluster tap zooms in one level around the cluster, and an item
 * tap passes the office id to onItemClick.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The cluster marker is twice the size of a single office marker, so groups stand out from lone
 * offices.
 */
val CLUSTER_SIZE = 36.dp
val ITEM_SIZE = 18.dp
const val ZOOM = 10.0F

@Composable
fun CoralOfficesMap(
    state: MapState,
    onItemClick: (Long) -> Unit,
) {
    // Remembered across recompositions, so pans and zooms made inside the click handlers are kept.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {}
    // Keyed on location, so the camera jumps only when the location value changes; a change to
    // items alone leaves the user's view as it is.
    LaunchedEffect(state.location) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(
            LatLng(state.location.latitude, state.location.longitude),
            ZOOM,
        )
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(isMyLocationEnabled = state.isMyLocationActive),
        contentPadding = PaddingValues(top = CoralTheme.dimens.l),
    ) {
        Clustering(
            items = state.items,
            onClusterClick = {
                cameraPositionState.move(
                    CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        cameraPositionState.position.zoom + 1f,
                    ),
                )
                false
            },
            onClusterItemClick = {
                onItemClick(it.id)
                true
            },
            clusterContent = { Cluster(it) },
            clusterItemContent = { Item(it) },
        )
    }
}

@Composable
fun Cluster(cluster: Cluster<OfficeItem>) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        val officesTypes = cluster.items.map { it.isSales }.toSet()
        // Both branches currently use the same cluster icon
        val clusterRes: Int = if (officesTypes.all { it }) {
            R.drawable.img_sales_offices_cluster_sales
        } else {
            R.drawable.img_sales_offices_cluster_sales
        }
        Image(
            painter = painterResource(clusterRes),
            contentDescription = null,
            modifier = Modifier.size(CLUSTER_SIZE),
        )
        // The Box centres the count on top of the icon.
        Text(
            text = cluster.size.toString(),
            style = CoralTheme.typography.labelXs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun Item(item: OfficeItem) {
    // Sales offices and distributors get different icons.
    val itemRes: Int = if (item.isSales) {
        R.drawable.img_sales_offices_map_sales
    } else {
        R.drawable.img_sales_offices_map_distributor
    }
    Image(
        painter = painterResource(itemRes),
        contentDescription = null,
        modifier = Modifier.size(ITEM_SIZE),
    )
}
