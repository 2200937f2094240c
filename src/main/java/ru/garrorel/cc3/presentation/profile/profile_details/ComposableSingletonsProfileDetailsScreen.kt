/*
 * Holds ready-made composable lambdas that render parts of the profile details screen from fixed,
 * hardcoded values instead of live data. Each lambda is a @JvmField on the object, so it is
 * created once and exposed as a static field. The two full-screen lambdas build a State, pass it
 * to Root with an emitter that does nothing, and so only display content. The other two cover the
 * cover-state loading indicator and the card image.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsProfileDetailsScreen {
    /**
     * Only the Loading case is matched, and it shows CoralProgress.
     */
    @JvmField
    internal val coverStateContent: @Composable (State.CoverState) -> Unit =
        { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
            }
        }

    /**
     * Crops the drawable to fill the column width; contentDescription is null, so accessibility
     * services get no label for the image.
     */
    @JvmField
    internal val cardImageContent: @Composable ColumnScope.() -> Unit =
        {
            Image (
                painter = painterResource(id = R.drawable.img_profile_temp),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }


    @JvmField
    internal val authorizedContent: @Composable () -> Unit =
        @Composable {
            // Four card entries; the chunked(2) call below turns them into two rows of two:
            // [[registration, orders], [offices, support]].
            val menu = listOf(
                State.CardViewObject(
                    menuId = MenuId.Support,
                    iconId = R.drawable.ic_profile_registration,
                    textId = R.string.profile_menu_item_registration,
                ),
                State.CardViewObject(
                    menuId = MenuId.Orders,
                    iconId = R.drawable.ic_app_cart,
                    textId = R.string.profile_menu_items_orders,
                ),
                State.CardViewObject(
                    menuId = MenuId.Offices,
                    iconId = R.drawable.ic_app_offices,
                    textId = R.string.profile_menu_item_offices,
                ),
                State.CardViewObject(
                    menuId = MenuId.Support,
                    iconId = R.drawable.ic_app_help,
                    textId = R.string.profile_menu_item_support,
                )
            )

            // Setting isBalanceMasked to false and isTransferBonusVisible to true selects the
            // unmasked balance and the visible transfer bonus for this content.
            val profileViewObject = State.ProfileViewObject(
                id = "22231123",
                surname = "Тестова-Примерова",
                name = "Мария",
                avatar = "",
                avatarPlaceholder = "WW",
                isBalanceMasked = false,
                isTransferBonusVisible = true,
                cards = menu.chunked(2),
                positionName = UiText.Resource(R.string.position_consumer),
                rank = UiText("Серебряный директор"),
                currency = "USD",
                bonuses = "1 264,21",
                transferPoints = "146",
            )

            // The profile cards above and this menu come from separate sources; the menu is built
            // by createAuthorizedMenu for a distributor with country id "RU".
            val viewState = State(
                contentState = State.ContentState.Authorized(
                    profile = profileViewObject,
                    menu = createAuthorizedMenu(Position.DISTRIBUTOR, "RU")
                )
            )

            // The emitter ignores every intent, so taps here trigger nothing.
            Root(
                state = viewState,
                emitter = {}
            )
        }

    @JvmField
    internal val unauthorizedContent: @Composable () -> Unit =
        @Composable {
            // The Unauthorized state carries only the menu from createUnauthorizedMenu, with no
            // profile data.
            val viewState = State(
                contentState = State.ContentState.Unauthorized(
                    createUnauthorizedMenu()
                )
            )

            Root(
                state = viewState,
                emitter = {}
            )
        }
}
