/*
 * Keeps two composable renderers, one for a map cluster of OfficeItem and one for a single
 * OfficeItem, which only pass their argument to Cluster or Item.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCoralOfficesMapKt {
  internal val clusterLambda: @Composable (com.google.maps.android.clustering.Cluster<OfficeItem>) -> Unit =
    @Composable { Cluster(it) }

  internal val itemLambda: @Composable (OfficeItem) -> Unit =
    @Composable { Item(it) }
}
