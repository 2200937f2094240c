/*
 * Accepts only letters and hyphens, so spaces or digits fail and an empty string passes.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

object LettersValidator : Validator {

    override fun validate(data: String): Boolean {
        return data.all { it.isLetter() || it == '-' }
    }
}
