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
 * Signed-out profile screen. Every tap is sent to emitter as an Intent, and the only state held
 * here is the scroll position.
 */
@Composable
fun UnauthorizedContent(
    state: State.ContentState.Unauthorized,
    emitter: (Intent) -> Unit
) {
    Box(
    ) {
        // Scrolls vertically, so a long state.menu never pushes the buttons or cards off screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFF7E5AB8.toInt())
                )
            ) {
                // paint draws the drawable behind the texts. ContentScale.Fit scales it to fit
                // inside the box without cropping.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .paint(
                            painter = painterResource(R.drawable.bg_bonuses_unauthorized),
                            contentScale = ContentScale.Fit,
                        )
                ) {
                    Column(
                        modifier = Modifier.clip(shape = LocalShapes.current.card)
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                vertical = CoralTheme.dimens.s,
                                horizontal = CoralTheme.dimens.l
                            ),
                            text = stringResource(R.string.profile_title_unauthorized_bonuses_text),
                            color = CoralTheme.colors.additionalSpecial,
                            style = CoralTheme.typography.h2
                        )
                        Text(
                            modifier = Modifier.padding(
                                vertical = CoralTheme.dimens.s,
                                horizontal = CoralTheme.dimens.l
                            ),
                            text = stringResource(R.string.profile_content_unauthorized_bonuses_text),
                            color = CoralTheme.colors.additionalSpecial,
                            style = CoralTheme.typography.p
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
            // Sign-up comes before sign-in and uses the primary appearance; the two differ only in
            // appearance and intent.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                size = ButtonSize.Lg,
                appearance = ButtonAppearance.PrimaryDefault,
                text = stringResource(R.string.profile_button_sign_up_text),
                onClick = { emitter(Intent.ClickButtonSignUpIntent) }
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                size = ButtonSize.Lg,
                appearance = ButtonAppearance.SecondaryDefault,
                text = stringResource(R.string.profile_button_sign_in_text),
                onClick = { emitter(Intent.ClickButtonSignInIntent) }
            )
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            // The spacedBy gap is reserved first, then the equal weights split the remaining width
            // evenly between the two cards.
            Row(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                verticalAlignment = Alignment.Top
            ) {
                // Offices and Support are always shown, whatever state.menu holds; they emit the
                // same ClickItemIntent as menu rows.
                CardButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_app_offices,
                    text = R.string.profile_menu_item_offices,
                    onClick = { emitter(Intent.ClickItemIntent(MenuId.Offices)) }
                )
                CardButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_app_help,
                    text = R.string.profile_menu_item_support,
                    onClick = { emitter(Intent.ClickItemIntent(MenuId.Support)) }
                )
            }
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            // Rows are drawn in list order. An empty menu leaves only the fixed content above.
            for (it in state.menu) {
                // The when over the two subtypes must list each one, so a new MenuViewObject
                // subtype has to be handled here.
                when (it) {
                    is State.MenuViewObject.Header -> {
                        // Headers are clickable too and report their own menuId.
                        MenuHeader(
                            header = it,
                            onItemClick = { id -> emitter(Intent.ClickItemIntent(id)) }
                        )
                    }

                    is State.MenuViewObject.Item -> {
                        MenuItem(
                            item = it,
                            onClick = { id -> emitter(Intent.ClickItemIntent(id)) }
                        )
                    }
                }
            }
        }
    }

}

/**
 * A single menu row; clicks report item.menuId.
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
