// Stand-in for ClusterItem of android-maps-utils (com.google.maps.android:android-maps-utils),
// which is not served at a version that fits maps-compose 6.6.0. Only the members the app uses.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * An item that can be put on the map and grouped into clusters.
 */
interface ClusterItem {
    fun getPosition(): LatLng

    fun getTitle(): String?

    fun getSnippet(): String?

    fun getZIndex(): Float?
}
