package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Bottom sheet with the detailed product information: composition, components, shelf life,
// storage method, contraindications and country of origin, each only when it is not empty.
@Composable
fun DetailedInformation(state: State.DetailedInfoBottomSheetState, onDismiss: () -> Unit) {
    // Returns before composing anything, so a hidden sheet leaves nothing in the composition and
    // the remembered scroll position starts again from the top on each new showing.
    if (!state.isVisible) return

    // Shared by every section below so that all titles use the same style.
    @Composable
    fun InformationSection(title: String, content: String) {
        Column {
            Text(title, style = CoralTheme.typography.labelLg)
            Text(content)
        }
    }

    CoralBottomSheet(
        onCloseButtonClick = onDismiss
    ) {
        // The title and divider sit outside the scrolling column, so they stay in place while the
        // sections scroll.
        Text(
            stringResource(R.string.product_details_detailed_information_title),
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .padding(
                    top = CoralTheme.dimens.s,
                    bottom = CoralTheme.dimens.m
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )

        CoralHorizontalDivider()

        // Padding is applied before verticalScroll, so the horizontal inset stays fixed and only
        // the content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keeps a fixed gap under the divider whichever section ends up first.
            Spacer(Modifier.size(CoralTheme.dimens.m))

            // Each section is drawn only for a non-empty string, together with the spacer after
            // it, so an empty field leaves no title and no gap. The last shown section still keeps
            // its trailing spacer as bottom space.
            if (state.composition.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_composition_title),
                    state.composition
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.components.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_components_title),
                    state.components
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.shelfLife.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_shelf_life_title),
                    state.shelfLife
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.storageMethod.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_storage_method_title),
                    state.storageMethod
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.contraindications.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_contraindications_title),
                    state.contraindications
                )
                Spacer(Modifier.height(CoralTheme.dimens.xxl))
            }

            if (state.countryOfOrigin.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_country_of_origin_title),
                    state.countryOfOrigin
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }
        }
    }
}
