/*
 * Renders the product list Content with hand-built sample data and an intent handler that does
 * nothing, so the screen can be drawn without any state source. One base product is reused through
 * copy, and the items go into a single State with a title, a plural count and a sample group
 * receiver.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Holds the sample composable once, as a value of a singleton object.
 */
internal object ComposableSingletonsProductListScreenKt {
  /**
   * item is available with two badges; unavailableItem blanks the original price, sets isAvailable
   * false and has a single stock badge; otherItem differs only in id (13 instead of 1).
   */
  internal val `lambda$-1708579585`: @Composable () -> Unit = {
      val badges = listOf(BadgeViewObject("-100%", Color(4285891211L), Color(4294967295L)), BadgeViewObject("до 20.34.46", Color(4285891211L), Color(4294967295L)))
      val noInStock = listOf(BadgeViewObject("Нет в наличие", Color(4285891211L), Color(4294967295L)))
      val item = ProductViewObject(1, "", UiText.invoke("Липосомальный Витамин Сas asdasd 1231d 123asdasd"), UiText.invoke("Immune Support"), UiText.invoke("230 ₽"), UiText.invoke("340 ₽"), UiText.invoke(R.string.catalog_product_list_without_auth, "2000", "₽"), UiText.invoke("11.2"), FavoriteState(true, false), true, badges, CartButtonState.AddButton(false))
      val unavailableItem = item.copy(originalPrice = UiText.invoke(""), isAvailable = false, badges = noInStock)
      val otherItem = item.copy(id = 13L)
      val content = listOf(item, unavailableItem, otherItem)
      val data = GroupReceiverViewObject("1234567", "", "Имя", "Фамилия")
      val title = UiText.invoke("Здоровье")
      val productCount = UiText.Plurals(R.plurals.app_product_count, 21, 21)
      val state = State(title, productCount, content, data, null)
      // Intents are ignored in the preview
      val onIntent = remember<(Intent) -> Unit> { {} }
      Content(state, onIntent)
  }
}
