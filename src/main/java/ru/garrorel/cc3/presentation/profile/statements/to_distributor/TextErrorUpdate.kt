package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class TextErrorUpdate(private val text: String) : Function1<State, State> {
  /**
   * Replaces the whole city state with the picked city; the flag is true only when the text is empty.
   */
  override operator fun invoke(it: State): State = it.copy(cityState = TextErrorState(UiText(text),
      text.length == 0))
}
