/*
 * Accepts strings whose length is at least minLength, inclusive.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

class MinLengthValidator(private val minLength: Int) : Validator {

    override fun validate(data: String): Boolean {
        return data.length >= minLength
    }
}
