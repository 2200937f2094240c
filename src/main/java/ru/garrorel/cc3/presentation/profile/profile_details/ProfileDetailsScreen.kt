/*
 * Compose UI for the profile details screen, drawn entirely from a State value; user actions leave
 * only through the emitter callback as Intent objects. Root puts an app bar above a cover
 * crossfade, and Content picks the authorized or unauthorized layout from the ContentState
 * subtype. The authorized layout shows the profile block (ProfileInfo with CurrentAccount and an
 * optional TransferAccount), rows of card buttons, the menu and an overlaid logout button. The
 * unauthorized layout shows a promo card, sign-up and sign-in buttons, two fixed card buttons and
 * the menu. MenuHeader and MenuItem serve both layouts, and the expanded flag of each header is
 * the only state kept inside these composables.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.resources.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import androidx.compose.material3.Icon
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.width
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider


// Root layout of the profile details screen: app bar above the cover crossfade,
// which shows the content once the cover state allows it.
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // The column fills the screen, and statusBarsPadding adds top padding equal to the status bar
    // inset, so the app bar starts below the system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The title comes from a fixed string resource and does not read State, so it is the same
        // in the authorized and unauthorized modes.
        CoralRegularAppBar(
            title = stringResource(R.string.profile_title),
        )

        // The crossfade draws the content and covers it while coverState is set.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    contentState = state.contentState,
                    emitter = emitter,
                )
            },
            cover = ComposableSingletonsProfileDetailsScreen.coverStateContent,
        )

    }
}

// Routes the content to the authorized or unauthorized view.
@Composable
fun Content(
    contentState: State.ContentState,
    emitter: (Intent) -> Unit,
) {
    // Branches on the runtime subtype of contentState; each branch hands over the smart-cast
    // value, so the callee gets its narrower type without an explicit cast.
    when (contentState) {
        is State.ContentState.Authorized -> {
            AuthorizedContent(
                state = contentState,
                emitter = emitter,
            )
        }

        is State.ContentState.Unauthorized -> {
            UnauthorizedContent(
                state = contentState,
                emitter = emitter,
            )
        }
    }
}


@Composable
fun AuthorizedContent(state: State.ContentState.Authorized, emitter: (Intent) -> Unit) {
    // The Box lets the logout button be drawn on top of the scrolling column at the bottom edge,
    // so it stays in place instead of scrolling away with the content.
    Box {
        // rememberScrollState keeps the scroll offset across recompositions; the bottom padding
        // from the common dimens adds space after the last menu row.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
        ) {
            // Small top gap of s before the profile block.
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            ProfileInfo(state.profile, emitter)
            // A Spacer whose only modifier is top padding measures to that padding, so this acts
            // as an l-high gap.
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            // profile.cards is a list of rows, and each row is a list of cards; each inner list
            // becomes one Row followed by an s-high spacer. An empty outer list yields no card
            // rows, only the surrounding gaps.
            state.profile.cards.forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                ) {
                    // Every card gets weight(1f), so the cards in a row split the width equally
                    // after the spacedBy gaps. For example, two cards in a row of width W each get
                    // (W − 2·l − s) / 2, because the row is padded by l on both sides. A row with
                    // one card spans the whole padded width.
                    row.forEach { card ->
                        val cardClick = remember(emitter, card) {
                            { emitter(Intent.ClickItemIntent(card.menuId)) }
                        }
                        // cardClick is remembered with emitter and card as keys, so CardButton
                        // receives the same lambda instance until one of them changes; a tap sends
                        // ClickItemIntent with this card's menuId.
                        CardButton(
                            modifier = Modifier.weight(1f),
                            icon = card.iconId,
                            text = card.textId,
                            onClick = cardClick,
                        )
                    }
                }
                // The spacer follows every card row, including the last one, so the last row is
                // followed by s and then by the l gap below.
                Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            }
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            // Menu rows are shown in list order. A Header becomes a collapsible MenuHeader, and an
            // Item becomes a top-level MenuItem; both report taps as ClickItemIntent carrying the
            // tapped MenuId.
            state.menu.forEach { row ->
                when (row) {
                    is State.MenuViewObject.Header -> {
                        // The lambda takes the MenuId as a parameter instead of capturing the row,
                        // so emitter is the only key it needs and every header gets an equivalent
                        // callback.
                        val headerClick = remember(emitter) {
                            { it: MenuId -> emitter(Intent.ClickItemIntent(it)) }
                        }
                        // MenuHeader passes this one callback to each of its child items.
                        MenuHeader(row, headerClick)
                    }
                    is State.MenuViewObject.Item -> {
                        // Same pattern as the header callback: the id comes from MenuItem at click
                        // time, so the row itself is not a key.
                        val itemClick = remember(emitter) {
                            { it: MenuId -> emitter(Intent.ClickItemIntent(it)) }
                        }
                        MenuItem(row, itemClick)
                    }
                }
            }
        }
        // Aligned to BottomCenter of the Box with l padding on every side; its remembered click
        // lambda sends ClickButtonLogoutIntent.
        CoralButton(
            text = stringResource(id = R.string.profile_button_logout_text),
            onClick = remember(emitter) {
                { emitter(Intent.ClickButtonLogoutIntent) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            appearance = ButtonAppearance.SecondaryNeutral,
        )

    }
}


@Composable
fun UnauthorizedContent(
    state: State.ContentState.Unauthorized,
    emitter: (Intent) -> Unit
) {
    // Same outer structure as AuthorizedContent, but nothing is overlaid: every action lives
    // inside the scrolling column.
    Box(
    ) {
        // Uses the same scroll state handling and bottom padding as the authorized column.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
            // The card spans the width minus l on each side and uses a fixed container color
            // instead of a theme color.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFF7E5AB8.toInt())
                )
            ) {
                // paint draws the drawable behind the texts; ContentScale.Fit keeps the image's
                // aspect ratio and fits it entirely inside the Box, so it is scaled down rather
                // than cropped.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .paint(
                            painter = painterResource(R.drawable.bg_bonuses_unauthorized),
                            contentScale = ContentScale.Fit,
                        )
                ) {
                    // The rounded clip applies to the text column only, not to the painted
                    // background.
                    Column(
                        modifier = Modifier.clip(shape = CoralTheme.shapes.roundedLg)
                    ) {
                        // Heading and body texts both use the inverted neutral foreground color to
                        // stand out against the card's container color.
                        Text(
                            modifier = Modifier.padding(
                                vertical = CoralTheme.dimens.s,
                                horizontal = CoralTheme.dimens.l
                            ),
                            text = stringResource(R.string.profile_title_unauthorized_bonuses_text),
                            color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                            style = CoralTheme.typography.headingMd
                        )
                        Text(
                            modifier = Modifier.padding(
                                vertical = CoralTheme.dimens.s,
                                horizontal = CoralTheme.dimens.l
                            ),
                            text = stringResource(R.string.profile_content_unauthorized_bonuses_text),
                            color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                            style = CoralTheme.typography.bodyMd
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
            // Sign-up uses the primary appearance and sign-in the secondary one. These click
            // lambdas are created in place rather than remembered, so each recomposition of this
            // function passes new instances.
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
            // Two fixed shortcuts, offices and support, are shown whatever the state holds; each
            // has weight(1f), so they share the row width equally with an s gap.
            Row(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                verticalAlignment = Alignment.Top
            ) {
                // The icon, caption and MenuId are hard-coded here, unlike the authorized cards,
                // which come from profile.cards.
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
            // Handles the menu the same way as the authorized branch, with non-remembered
            // callbacks that forward the tapped MenuId as ClickItemIntent.
            for (it in state.menu) {
                when (it) {
                    is State.MenuViewObject.Header -> {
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
 * Used only by the avatar; size() applies it to both width and height.
 */
private val AVATAR_SIZE = 48.dp

/**
 * Expression-bodied: the function returns what Column returns. Padding comes before primaryBorder
 * in the chain, so the rounded border is inset by l from the parent's edges and wraps both inner
 * rows.
 */
@Composable
fun ProfileInfo(
    profile: State.ProfileViewObject,
    emitter: (Intent) -> Unit,
) = Column(
    modifier = Modifier
        .padding(horizontal = CoralTheme.dimens.l)
        .primaryBorder(
            shape = CoralTheme.shapes.roundedLg,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Top row of the block. Its background covers this row only, not the accounts row below, and
    // its padding is asymmetric: l at the start and xs at the end, next to the icons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.xs,
                bottom = CoralTheme.dimens.m,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The row's default alignment is Top, so the avatar, text column and icons each center
        // themselves vertically through align. The placeholder text is passed along with the
        // avatar model.
        CoralAvatarImage(
            modifier = Modifier
                .size(AVATAR_SIZE)
                .align(Alignment.CenterVertically),
            model = profile.avatar,
            placeholderText = profile.avatarPlaceholder,
        )

        // weight(1f) gives the text column all the width left after the fixed-size avatar and the
        // two icons, which pushes the icons to the end of the row.
        Column(
            modifier = Modifier
                .padding(start = CoralTheme.dimens.m)
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The full name is built from a format resource with surname first and name second.
            Text(
                text = stringResource(
                    id = R.string.app_format_join_words,
                    profile.surname,
                    profile.name,
                ),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            // rank and positionName are resolved with asString() during composition, so they are
            // read from the current resources on each recomposition.
            Text(
                text = profile.rank.asString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
            // The third line fills the profile_format_position resource with profile.id and the
            // resolved position name.
            Text(
                text = stringResource(
                    id = R.string.profile_format_position,
                    profile.id,
                    profile.positionName.asString(),
                ),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            )
        }

        // Icon choice: a masked balance shows ic_app_password_eye, and an unmasked one shows the
        // crossed eye. A tap only emits ClickButtonAmountVisibilityIntent, so the icon and both
        // account masks change only when a new State arrives with a different isBalanceMasked.
        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            icon = if (profile.isBalanceMasked) {
                R.drawable.ic_app_password_eye
            } else {
                R.drawable.ic_app_password_crossed_eye
            },
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = remember(emitter) {
                { emitter(Intent.ClickButtonAmountVisibilityIntent) }
            },
        )

        // The edit icon emits ClickBlockProfileInfoIntent through a lambda remembered against
        // emitter.
        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            icon = R.drawable.ic_app_edit,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = remember(emitter) {
                { emitter(Intent.ClickBlockProfileInfoIntent) }
            },
        )
    }

    // Accounts row under the profile header, with l on the sides and bottom and s between the two
    // blocks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalAlignment = Alignment.Top,
    ) {
        // When isTransferBonusVisible is false, TransferAccount is not composed, and
        // CurrentAccount's weight lets it take the full row. When it is true, the two blocks split
        // the width minus the s gap equally, with the transfer block first.
        if (profile.isTransferBonusVisible) {
            TransferAccount(
                modifier = Modifier.weight(1f),
                profile = profile,
            )
        }
        CurrentAccount(
            modifier = Modifier.weight(1f),
            profile = profile,
        )
    }
}


// Current account block: currency and bonuses behind a privacy mask, with a caption below.
@Composable
fun CurrentAccount(
    modifier: Modifier = Modifier,
    profile: State.ProfileViewObject,
) {
    // One shape value is used for both the background and the border, so the outline follows the
    // fill exactly.
    val shape = CoralTheme.shapes.roundedLg

    Column(
        modifier = modifier
            .background(
                color = CoralTheme.colors.asemanticBackgroundColorIndigoSubtile,
                shape = shape,
            )
            .primaryBorder(
                shape = shape,
                color = CoralTheme.colors.asemanticBorderColorIndigoOnsubtle,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding leaves out the bottom edge; the caption below adds the m bottom spacing for
        // the whole block.
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // isMasked reads the same isBalanceMasked flag that drives the eye icon. The mask's
            // backgroundColor matches this block's own background color.
            CoralPrivacyMask(
                isMasked = profile.isBalanceMasked,
                maskColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
                backgroundColor = CoralTheme.colors.asemanticBackgroundColorIndigoSubtile,
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The currency is centered vertically in the row, while the bonuses amount
                    // sits at the row's bottom edge.
                    Text(
                        text = profile.currency,
                        modifier = Modifier
                            .padding(
                                end = CoralTheme.dimens.xs,
                            )
                            .align(Alignment.CenterVertically),
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodyMd,
                    )
                    Text(
                        text = profile.bonuses,
                        modifier = Modifier.align(Alignment.Bottom),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd,
                    )
                }
            }
        }
        // The caption is outside the privacy mask, so it stays visible while the balance is
        // masked.
        Text(
            text = stringResource(R.string.profile_current_account),
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m,
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}


@Composable
fun TransferAccount(
    modifier: Modifier = Modifier,
    profile: State.ProfileViewObject,
) {
    // The background and border share roundedLg. The border color is passed positionally after the
    // named shape argument, which Kotlin allows because shape is in its own position.
    Column(
        modifier = modifier
            .background(CoralTheme.colors.asemanticBackgroundColorPistachioSubtile, CoralTheme.shapes.roundedLg)
            .primaryBorder(
                shape = CoralTheme.shapes.roundedLg,
                CoralTheme.colors.asemanticBorderColorMintOnsubtle,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // contentDescription is null, so the icon is treated as decorative and is not
            // announced by accessibility services; it uses the small icon size, with an xs gap
            // before the points.
            Icon(
                painter = painterResource(R.drawable.ic_app_transfer_bonus),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = CoralTheme.dimens.xs)
                    .size(CoralTheme.dimens.common.iconSmallSize)
                    .align(Alignment.CenterVertically),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            // Transfer points are hidden behind the privacy mask while the balance is masked
            CoralPrivacyMask(
                isMasked = profile.isBalanceMasked,
                maskColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
                backgroundColor = CoralTheme.colors.asemanticBackgroundColorPistachioSubtile,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = profile.transferPoints,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )
            }
        }

        // Same caption layout as CurrentAccount, placed outside the mask so it stays visible.
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m,
            ),
            text = stringResource(R.string.profile_transfer_account),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}


/*
 * A card-style button composed of an icon and a caption inside a bordered,
 * clickable row.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    // Arguments are positional: the modifier, Arrangement.Start, then Alignment.Top, which the
    // children override with CenterVertically. Padding comes last in the chain, so the whole
    // padded area is inside the clickable, bordered region.
    Row(
        modifier
            .primaryBorder(CoralTheme.shapes.roundedLg)
            .rippleClickable(CoralTheme.shapes.roundedLg, onClick)
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.s),
        Arrangement.Start,
        Alignment.Top
    ) {
        // Positional Icon arguments: painter, a null content description, the modifier and the
        // tint. The start padding is left out because the row already has l at the start; the icon
        // size plus 2·m sets the button's minimum height.
        Icon(
            painterResource(icon), null, Modifier
                .padding(top = CoralTheme.dimens.m, end = CoralTheme.dimens.m, bottom = CoralTheme.dimens.m)
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically), CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        // maxLines = 2 cuts longer captions after the second line, so cards in the same row keep
        // comparable heights.
        Text(
            stringResource(text), Modifier
                .align(Alignment.CenterVertically),
            CoralTheme.colors.contentForegroundColorNeutralPrimary,
            maxLines = 2,
            style = CoralTheme.typography.bodyXs
        )
    }
}


// Expandable menu section: tapping the header row toggles the list of its items.
@Composable
fun MenuHeader(
    header: State.MenuViewObject.Header,
    onItemClick: (MenuId) -> Unit,
) {
    // Column that stacks the header row and, below it, the animated list of child items.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts collapsed. rememberSaveable keeps the flag across configuration changes and
        // saved-state restoration; it is stored per call position in the composition, not per
        // header id.
        var isExpanded by rememberSaveable { mutableStateOf(false) }
        // The whole header row toggles isExpanded. Padding follows rippleClickable, so the padded
        // margins are tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(shape = CoralTheme.shapes.rectangle) {
                    isExpanded = !isExpanded
                }
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.s,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = header.icon),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            Text(
                text = header.text.asString(),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = CoralTheme.dimens.s,
                        vertical = CoralTheme.dimens.l,
                    ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            // The weighted spacer takes the free width and pushes the arrow to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // No onClick is passed; the arrow only mirrors isExpanded, pointing up when expanded
            // and down when collapsed.
            CoralIcon(
                icon = if (isExpanded) {
                    R.drawable.ic_app_arrow_up
                } else {
                    R.drawable.ic_app_arrow_down
                },
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
        // AnimatedVisibility animates the item list in and out and removes it from the composition
        // once the exit animation ends.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each child calls onItemClick with its own menuId. An empty items list still lets
                // the header toggle and flip the arrow, but nothing appears below it.
                header.items.forEach { item ->
                    MenuItem(
                        item = item,
                        onClick = onItemClick,
                    )
                }
            }
        }
    }
}


// One menu row with an optional icon and its text; rows without an icon
// get a dot marker and a divider below.
@Composable
fun MenuItem(
    item: State.MenuViewObject.Item,
    onClick: (MenuId) -> Unit,
) {
    // A tap passes item.menuId to onClick; the start padding follows the click modifier, so the
    // padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(CoralTheme.shapes.rectangle) {
                onClick(item.menuId)
            }
            .padding(start = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed iconSize box keeps the text at the same offset whether or not the item has an
        // icon.
        Box(
            modifier = Modifier.size(CoralTheme.dimens.common.iconSize)
        ) {
            // item.icon is smart-cast to non-null inside this branch, so it can be passed to
            // painterResource directly.
            if (item.icon != null) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                )
            } else {
                // The fallback marker is a centered circle of size xs in the secondary foreground
                // color.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(CoralTheme.dimens.xs)
                        .background(
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            shape = CoralTheme.shapes.circle,
                        )
                )
            }
        }

        Spacer(modifier = Modifier.width(CoralTheme.dimens.s))

        // The vertical padding of m above and below the text sets the row's height.
        Text(
            text = item.text.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }

    // The divider is emitted after the Row as a sibling in the caller's layout, so it lands below
    // the row in the Column callers used here; only items without an icon get it, inset by m on
    // both sides.
    if (item.icon == null) {
        CoralHorizontalDivider(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        )
    }
}
