package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.core.text.HtmlCompat
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.utils.BooleanProvider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Shows a title above its body text with a fixed theme gap between them. With empty content the
 * gap is still drawn.
 */
@Composable
private fun InformationSection(title: String, content: String) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        Text(
            text = title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelMd,
        )
        Spacer(Modifier.height(CoralTheme.dimens.s))
        // The content arrives as HTML; only its plain text is shown
        Text(
            text = AnnotatedString(
                HtmlCompat.fromHtml(content.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

/**
 * Renders once for each Boolean from BooleanProvider. True sets coverState to LoadingPlaceholders,
 * false leaves it null.
 */
@Composable
private fun Preview(@PreviewParameter(BooleanProvider::class) isLoading: Boolean) = CoralTheme {
    val badges = listOf(
        BadgeViewObject("badge", Color(0xFF75828B), Color(0xFFFFFFFF), null),
        BadgeViewObject("-20%", Color(0xFF75828B), Color(0xFFFFFFFF), null),
    )
    // A hundred products with ids 0 to 99, each titled with its own id, so the previews list has
    // many distinct entries.
    val products = (0L..99L).toList().map {
        ProductShortViewObject(
            it,
            "",
            UiText(it.toString()),
            UiText("Imunne"),
            UiText("20 RUB"),
            true,
            listOf(
                BadgeViewObject("-20%", Color(0xFF75828B), Color(0xFFFFFFFF), null)
            ),
        )
    }

    // Covers three cases: available and selected, available and unselected, and unavailable but
    // still selected.
    val options = listOf(
        State.OptionViewObject(
            name = "",
            available = true,
            selected = true,
            price = 234L,
        ),
        State.OptionViewObject(
            name = "",
            available = true,
            selected = false,
            price = 2344L,
        ),
        State.OptionViewObject(
            name = "",
            available = false,
            selected = true,
            price = 3333L,
        ),
    )
    // Exactly one form is selected, as in the first entry.
    val forms = listOf(
        State.FormViewObject(
            formName = "4 грамма",
            selected = true,
        ),
        State.FormViewObject(
            formName = "8 грамм",
            selected = false,
        ),
        State.FormViewObject(
            formName = "12 грамм",
            selected = false,
        ),
    )

    // The emitter drops every intent, so taps do nothing. remember keeps the same lambda across
    // recompositions.
    Root(
        state = State(
            product = State.ProductViewObject(
                name = "Название",
                info = UiText("#23333, Dietary supplement"),
                badges = badges,
                bonuses = UiText("Начислим 130"),
                prices = UiText("24 €"),
                retailPrice = UiText("24 €"),
            ),
            forms = forms,
            variantSelectorLabel = UiText("Available in:"),
            variantColorImageUrl = "Blue",
            options = options,
            bottomSheetState = State.DetailedInfoBottomSheetState(),
            previews = products,
            group = GroupReceiverViewObject(
                id = "123123123",
                groupMemberImageUrl = "",
                groupMemberFirstName = "Олег",
                groupMemberLastName = "Смирнов",
            ),
            coverState = if (isLoading) State.CoverState.LoadingPlaceholders else null,
        ),
        emitter = remember { { _: Intent -> } }
    )
}

/**
 * Shows the detailed-info sheet in its default state; dismissing it does nothing.
 */
@Composable
private fun InfoPreview() = CoralTheme {
    DetailedInformation(
        state = State.DetailedInfoBottomSheetState(),
        onDismiss = {},
    )
}
