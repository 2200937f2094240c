/*
 * Builds the rows of a profile menu and a tappable card, each a thin wrapper over a shared content
 * cell. Every wrapper turns string resource ids into text, passes the divider from multyCare(),
 * and maps the cell's plain click onto a caller callback. MenuItem and MenuHeader report the
 * menuId of the entry they show.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The lambda holds item.menuId, so one onClick handler can serve the whole list and tell which
 * entry was tapped. The corners follow the theme's card shape from LocalShapes.
 */
@Composable
fun MenuItem(
    item: State.MenuViewObject.Item,
    onClick: (MenuId) -> Unit
) {
    CoralContentCell(
        text = stringResource(item.title),
        onClick = { onClick(item.menuId) },
        shape = LocalShapes.current.card,
        divider = multyCare()
    )
}

/**
 * Clicks report header.menuId the same way as MenuItem. The corners are a fixed 8dp radius rather
 * than the theme card shape, so changing LocalShapes leaves headers unchanged.
 */
@Composable
fun MenuHeader(
    header: State.MenuViewObject.Header,
    onItemClick: (MenuId) -> Unit
) {
    CoralHeaderContentCell(
        header = stringResource(header.title),
        shape = RoundedCornerShape(8.dp),
        onClick = { onItemClick(header.menuId) },
        divider = multyCare()
    )
}

/**
 * The label goes into the cell's header slot, not its text slot. The icon is tinted with the
 * accented theme colour. The 108dp height is chained after the caller's modifier, and onClick is
 * passed through unchanged.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    CoralContentCell(
        modifier = modifier.height(108.dp),
        header = stringResource(text),
        icon = icon,
        iconTint = CoralTheme.colors.iconTintAccented,
        shape = LocalShapes.current.card,
        onClick = onClick,
        divider = multyCare()
    )
}
