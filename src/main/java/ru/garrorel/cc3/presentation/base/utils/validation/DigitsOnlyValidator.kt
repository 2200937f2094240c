/*
 * Accepts strings made only of digits, and an empty string passes.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

object DigitsOnlyValidator : Validator {

    override fun validate(data: String): Boolean {
        return data.all(Char::isDigit)
    }
}
