package ru.garrorel.cc3.presentation.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Preview content for the favorites screen in three states. Each lambda passes a no-op emitter,
 * so taps and other intents do nothing here. The sample list shows a full product, a copy with an
 * empty old price, marked unavailable with an out-of-stock badge, and a non-favorite product with an
 * add button.
 */
object ComposableSingletonsFavoriteScreenKt {
  // Authorized user without favorite products
  internal val lambda1710629880: @Composable () -> Unit = {
      val state = State(
          products = emptyList<ProductViewObject>(),
          contentState = State.ContentState.Authorized,
      )
      Root(
          state = state,
          emitter = {},
      )
  }

  // Authorized user with a sample list of products
  internal val lambda_1466844070: @Composable () -> Unit = {
      val badges = listOf(
          BadgeViewObject(text = "-100%", backgroundColor = Color(4285891211), textColor = Color(4294967295)),
          BadgeViewObject(text = "до 20.34.46", backgroundColor = Color(4285891211), textColor = Color(4294967295)),
      )
      val unavailableBadge = listOf(BadgeViewObject(text = "Нет в наличие", backgroundColor = Color(4285891211), textColor = Color(4294967295)))
      val simpleProduct = ProductViewObject(
          id = 1L,
          image = "",
          name = UiText("Липосомальный Витамин Сas asdasd 1231d 123asdasd"),
          previewText = UiText("Immune Support"),
          clubPrice = UiText("230 ₽"),
          originalPrice = UiText("340 ₽"),
          retailPrice = UiText(
              R.string.catalog_product_list_without_auth,
              "2000",
              "₽",
          ),
          bonusPoints = UiText("11.2"),
          favoriteState = FavoriteState(true, false),
          isAvailable = true,
          badges = badges,
          cartButtonState = CartButtonState.Counter(1),
      )
      val products = listOf<ProductViewObject>(
          simpleProduct,
          simpleProduct.copy(
              originalPrice = UiText(""),
              isAvailable = false,
              badges = unavailableBadge,
          ),
          simpleProduct.copy(
              id = 3,
              favoriteState = FavoriteState(),
              cartButtonState = CartButtonState.AddButton(),
              name = UiText("Липосомальный"),
          ),
      )
      val state = State(
          countTitle = UiText("12 продуктов"),
          products = products,
          contentState = State.ContentState.Authorized,
      )
      Root(
          state = state,
          emitter = {},
      )
  }

  // Unauthorized user
  internal val lambda_7220895: @Composable () -> Unit = {
      val state = State(
          contentState = State.ContentState.Unauthorized,
      )
      Root(
          state = state,
          emitter = {},
      )
  }
}
