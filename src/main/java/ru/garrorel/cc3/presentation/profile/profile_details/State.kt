/*
 * Immutable screen state for profile details, built from a content state (either Authorized, with
 * a profile and menu, or Unauthorized, with a menu only) and an optional cover state. The nested
 * view objects hold display-ready strings, UiText and Int ids for rendering.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * By default the state is Unauthorized with an empty menu and the cover is Loading. coverState is
 * nullable, so null is a separate value from Loading.
 */
data class State(
    val contentState: ContentState = ContentState.Unauthorized(),
    val coverState: CoverState? = CoverState.Loading
) {
    interface ContentState {
        data class Authorized(
            val profile: ProfileViewObject = ProfileViewObject(),
            val menu: List<MenuViewObject> = listOf()
        ) : ContentState

        data class Unauthorized(
            val menu: List<MenuViewObject> = listOf()
        ) : ContentState
    }

    data class ProfileViewObject(
        val id: String = "",
        val surname: String = "",
        val name: String = "",
        val avatar: String = "",
        val avatarPlaceholder: String = "",
        val isBalanceMasked: Boolean = true,
        val isTransferBonusVisible: Boolean = false,
        val cards: List<List<CardViewObject>> = listOf(),
        val positionName: UiText = UiText.EMPTY,
        val rank: UiText = UiText.EMPTY,
        val currency: String = "",
        val bonuses: String = "",
        val transferPoints: String = "",
    )

    data class CardViewObject(
        val menuId: MenuId,
        val iconId: Int,
        val textId: Int
    )

    interface CoverState {
        /**
         * Loading is the only CoverState declared here.
         */
        data object Loading : CoverState
    }

    interface MenuViewObject {
        /**
         * A Header holds its own Item list, so a menu can nest items one level under a header.
         */
        data class Header(
            val icon: Int,
            val text: UiText,
            val items: List<Item>
        ) : MenuViewObject

        data class Item(
            val icon: Int?,
            val text: UiText,
            val menuId: MenuId
        ) : MenuViewObject
    }
}
