/*
 * Validates email input against Android's built-in address pattern.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

import android.util.Patterns

object EmailValidator : Validator {

    /**
     * Empty input fails: the pattern requires an at sign.
     */
    override fun validate(data: String): Boolean {
        // The whole string must be one address, as Android's own email pattern defines it.
        return Patterns.EMAIL_ADDRESS.matcher(data).matches()
    }
}
