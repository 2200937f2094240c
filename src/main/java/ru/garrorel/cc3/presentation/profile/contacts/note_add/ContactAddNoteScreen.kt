/*
 * Shows a screen with an app bar, a multi-line note field and a save button, all driven by a view
 * model that Koin supplies. ContactAddNoteScreen joins the view model's state and emitter through
 * a Builder and turns the view model's effects into the three navigation callbacks. Root is
 * stateless: it reads only State and sends each user action as an Intent, so the preview can run
 * it with a default State and an emitter that does nothing.
 */
package ru.garrorel.cc3.presentation.profile.contacts.note_add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Passed as maxLines to the note text field.
 */
const val TEXT_FIELD_MAX_LINES = 10

@Composable
fun ContactAddNoteScreen(
	navigateBack: () -> Unit,
	sendResult: () -> Unit,
	restartApp: () -> Unit,
) {
	val context = LocalContext.current
	val viewModel = koinViewModel<ContactAddNoteViewModel>()
	val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter).apply {
		// Sends each effect from the view model on to the builder's effectsHandler; the
		// handleEffects block below maps those effects to callbacks.
		viewModel.handleEffects { effectsHandler(it) }
		handleEffects {
			// The when covers all three Effect kinds, and each one calls exactly one callback.
			when (it) {
				is Effect.NavigateBackEffect -> navigateBack()
				is Effect.SendResultEffect -> sendResult()
				is Effect.RestartAppEffect -> restartApp()
			}
		}
	}
	Root(builder.state, builder.emitter)
}

@Composable
fun Root(
	state: State,
	emitter: (Intent) -> Unit,
) {
	Box(
		modifier = Modifier
			.fillMaxSize()
			.statusBarsPadding(),
		contentAlignment = Alignment.TopStart,
	) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			CoralRegularAppBar(
				title = stringResource(R.string.contact_add_note_title),
				onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
			)
			CoralTextField(
				modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
				value = state.contactNote.interaction,
				hintText = UiText(R.string.contact_add_note_hint),
				supportingText = state.supportText,
				isError = state.supportText.asString().isNotEmpty(),
				maxLines = TEXT_FIELD_MAX_LINES,
				onValueChange = { emitter(Intent.ChangeTextNoteIntent(it)) },
			)
		}
		// The button sits in the Box rather than the Column, so it stays pinned at the bottom
		// centre above the column content.
		CoralButton(
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.fillMaxWidth()
				.padding(CoralTheme.dimens.l),
			text = stringResource(R.string.contact_add_note_save_button),
			onClick = { emitter(Intent.ClickButtonConfirmIntent) },
		)
	}
}

@Preview
@Composable
private fun Preview() {
	val state = State()
	CoralTheme {
		Root(state) {}
	}
}
