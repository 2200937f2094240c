/*
 * Renders ProfileDetailsContent in two Compose previews, each wrapped in CoralTheme and given
 * State.Content, which differ only in the menu passed. menuItemClick reduces a clicked item to its
 * menuId before calling the handler.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Passes on only the item's menuId, so the handler cannot see the item's title or flags.
 */
private fun menuItemClick(
    onClick: (menuId: MenuId) -> Unit,
    item: State.MenuViewObject.Item
) {
    onClick(item.menuId)
}

@CoralLongPreview
@Composable
private fun Preview() = CoralTheme {
    // Filled menu: a header with auth set to true, plus two title items with one also marked
    // primary; onEvent drops every event.
    ProfileDetailsContent(
        //контент
        state = State.Content,

        //меню
        menu = State.MenuViewObject(
            header = State.MenuViewObject.Header(
                name = "Иван Петров",

                phone = "+7 900 000 00 00",

                email = "",

                image = "",

                title = "Главный получатель",

                auth = true
            ),
            items = listOf(
                State.MenuViewObject.Item(
                    menuId = MenuId.Cargo,
                    title = "Мои грузы",
                    isTitle = true
                ),
                State.MenuViewObject.Item(
                    menuId = MenuId.Support,
                    title = "Служба поддержки",
                    isPrimary = true,
                    isTitle = true
                )
            )
        ),

        onEvent = {}
    )
}

@CoralLongPreview
@Composable
private fun UnauthorizedPreview() = CoralTheme {
    // Passes no header or items, so the menu takes its constructor defaults.
    ProfileDetailsContent(
        //контент
        state = State.Content,

        //меню
        menu = State.MenuViewObject(),

        onEvent = {}
    )
}
