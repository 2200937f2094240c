/*
 * Accepts strings whose length is at most maxLength, inclusive.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

class MaxLengthValidator(private val maxLength: Int) : Validator {

    override fun validate(data: String): Boolean {
        return data.length <= maxLength
    }
}
