/*
 * Wraps a label's UiText together with a flag that marks the field as required.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import ru.garrorel.cc3.presentation.base.utils.UiText

data class LabelText(
    val text: UiText = UiText.EMPTY,
    val isRequired: Boolean = false
) {
    /**
     * In both secondary constructors the second argument is passed on as isRequired.
     */
    constructor(text: String, isEnable: Boolean = false) : this(UiText(text), isEnable)
    constructor(text: Int, isEnable: Boolean = false) : this(UiText(text), isEnable)
}
