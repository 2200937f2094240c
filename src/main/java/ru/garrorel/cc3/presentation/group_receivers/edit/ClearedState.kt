package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.presentation.base.utils.UiText

// Clears the first four fields and the sixth; the fifth and the last two stay as they are.
fun ClearedState(): State.() -> State =
    { copy("", UiText.EMPTY, false, null, component5(), false) }
