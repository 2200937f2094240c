/*
 * Shows a searchable list of offices with their stock availability, built on an
 * intent/effect/state view model resolved through Koin. User actions and permission results go up
 * to the view model as intents through the builder's emitter, and effects come back and are routed
 * to navigation, restart or the permission launcher. Root places an app bar above a cross-fading
 * area that shows either the office list or a cover for loading or error. The preview shows the
 * same layout with fixed sample offices.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.zIndex
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAvailability
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.shimmer
import ru.garrorel.cc3.presentation.base.utils.BooleanProvider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun OfficesAvailabilityListScreen(
    navigateBack: () -> Unit,
    navigateToDetails: (data: DetailsData) -> Unit,
    restartApp: () -> Unit,
) {
    // The Android context is handed to the builder together with the view model's state and
    // emitter.
    val context = LocalContext.current
    // The Koin-provided view model is typed by its intent, effect and state contract, so the rest
    // of the screen depends only on that contract.
    val viewModel: MviViewModel<Intent, Effect, State> = koinViewModel<OfficesAvailabilityListViewModel>()
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Each effect from the view model goes to builder.effectsHandler; the mapping from effects to
    // callbacks is given to builder.handleEffects below.
    viewModel.handleEffects { builder.effectsHandler(it) }

    // The launcher is registered with the composition so that the permission dialog's result
    // returns here.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The boolean grant result is sent back as an intent, so the view model, not the UI,
            // decides how to react to it.
            builder.emitter(Intent.ReceivePermissionResultIntent(it))
        }
    // Keyed on all four callbacks, so the handler lambda is rebuilt only when one of them changes,
    // and it never calls a stale one.
    builder.handleEffects(
        effectsHandler = remember(navigateBack, navigateToDetails, permissionLauncher, restartApp) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToDetailsEffect -> navigateToDetails(effect.data)
                    is Effect.RequestPermissionEffect -> permissionLauncher.launch(effect.permission)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        },
    )

    // Root receives only state and emitter, which lets the preview drive it without a view model.
    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

@Composable
private fun Root(
    state: State,
    emitter: (intent: Intent) -> Unit,
) {
    // Status bar padding keeps the app bar below the system bar when the layout is drawn edge to
    // edge.
    Column(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()) {
        CoralRegularAppBar(
            title = stringResource(R.string.offices_availability_title),
            onBackClick = remember(emitter) {
                { emitter(Intent.ClickBackAppBarIntent) }
            },
        )
        // The cover lambda handles only Error and Loading; the preview passes a null cover state
        // when it is not loading.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) {
                            { emitter(coverState.retryIntent) }
                        },
                    )

                    is State.CoverState.Loading -> Placeholders()
                }
            },
        )
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (intent: Intent) -> Unit,
) {
    Column {
        // A padding modifier on an empty Spacer gives it a top gap of dimens.m.
        Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
        // The search field and the list overlap in one Box, with both anchored at the top start.
        Box(contentAlignment = Alignment.TopStart) {
            // zIndex 1 draws the field above list rows that scroll beneath it. Each text change is
            // emitted immediately as an intent, and no current value is passed back in here.
            CoralSearchTextField(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .zIndex(1f),
                size = TextFieldSize.Small,
                hintText = UiText(R.string.offices_availability_search_hint),
                onValueChange = remember(emitter) {
                    { emitter(Intent.ChangeTextSearchIntent(it)) }
                },
            )
            // The list scrolls under the search field, so its top padding reserves the field's height
            LazyColumn(
                contentPadding = PaddingValues(top = CoralTheme.dimens.common.textFieldSmallHeight),
                modifier = Modifier.padding(top = CoralTheme.dimens.m),
            ) {
                // Office ids serve as item keys, so they must be unique within state.offices or
                // LazyColumn throws. Keys also keep each row's identity stable while search
                // results change.
                items(state.offices, key = { it.id }) { office ->
                    OfficeItem(
                        office = office,
                        onClick = { emitter(Intent.ClickItemOfficeIntent(office.id)) },
                    )
                }
            }
        }
    }
}

/**
 * A row for one office. Tapping anywhere in it calls onClick, and the ripple is clipped to a
 * rectangle.
 */
@Composable
fun OfficeItem(
    office: State.OfficeViewObject,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .rippleClickable(onClick = onClick, shape = CoralTheme.shapes.rectangle)
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            ),
    ) {
        Row {
            Column {
                // The formatted title takes the resolved office name first and the numeric id
                // second, in the order the string resource expects.
                Text(
                    text = stringResource(
                        R.string.sales_offices_office_id_title,
                        office.name.asString(),
                        office.id
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                    style = CoralTheme.typography.bodyMd,
                )
                // The availability level is drawn between the title and the address.
                CoralAvailability(availability = office.availability)
                Text(
                    text = office.address,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodySm,
                )
            }
            // The weighted spacer fills the free width, so the arrow sits at the row's end
            // whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow is decorative, so it has no content description.
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
    }
}

/**
 * Loading skeleton with a search-bar-shaped block and then a fixed number of row blocks. Every
 * block shimmers.
 */
@Composable
private fun Placeholders() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
    ) {
        Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
        // The search block is padded like the real search field and has its own loading height.
        Box(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .background(
                    color = CoralTheme.colors.actionBackgroundColorNeutralGhostActive,
                    shape = CoralTheme.shapes.roundedSm,
                )
                .fillMaxWidth()
                .height(CoralTheme.dimens.officesAvailabilityList.loadingSearchHeight)
                .shimmer(),
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // The row count comes from the theme. For example, a count of 5 draws 5 item blocks, each
        // followed by a divider, and a count of 0 leaves only the search block.
        for (i in 0 until CoralTheme.dimens.officesAvailabilityList.loadingElementsCount) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(CoralTheme.dimens.officesAvailabilityList.loadingItemHeight)
                    .background(color = CoralTheme.colors.actionBackgroundColorNeutralGhostActive)
                    .shimmer(),
            )
            // The divider shimmers too, so it animates together with the rows.
            CoralHorizontalDivider(
                modifier = Modifier.shimmer(),
                thickness = CoralTheme.dimens.line,
            )
        }
    }
}

/**
 * BooleanProvider supplies isLoading values to render this preview once per value.
 */
@Composable
private fun Preview(
    @PreviewParameter(BooleanProvider::class) isLoading: Boolean
) {
    CoralTheme {
        // When isLoading is true the Loading cover is set over the three sample offices. When it
        // is false, takeIf yields null and the cover state is null.
        Root(
            state = State(
                offices = listOf(
                    State.OfficeViewObject(
                        id = 0,
                        name = UiText("Офис продаж компании №100"),
                        availability = Availability.OUT_OF_STOCK,
                        address = "address",
                    ),
                    State.OfficeViewObject(
                        id = 1,
                        name = UiText("Офис продаж компании №777"),
                        availability = Availability.HIGH,
                        address = "address",
                    ),
                    State.OfficeViewObject(
                        id = 2,
                        name = UiText("Офис продаж №319"),
                        availability = Availability.LOW,
                        address = "address",
                    ),
                ),
                coverState = isLoading.takeIf { it }?.let { State.CoverState.Loading }
            ),
            emitter = {},
        )
    }
}
