/*
 * Holds one sample CoralItem with a fixed title, the phone icon and a no-op click.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ComposableSingletonsCoralItem {
  /**
   * Held as a property so one lambda instance is reused on every recomposition.
   */
  val lambda_428824888 : @Composable () -> Unit = @Composable {
    // The title is a literal in UiText, not a resource.
    CoralItem(
      text = UiText("Заголовок"),
      icon = R.drawable.ic_app_phone,
      onClick = {}
    )
  }
}
