// Stand-in for Cluster of android-maps-utils (com.google.maps.android:android-maps-utils),
// which is not served at a version that fits maps-compose 6.6.0. Only the members the app uses.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * A group of items shown as one marker.
 */
interface Cluster<T : ClusterItem> {
    val position: LatLng

    val items: Collection<T>

    val size: Int
}
