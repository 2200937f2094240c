/*
 * Accepts a password only if it contains at least one digit, one uppercase letter and one
 * lowercase letter, ignoring length.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class PasswordValidator : Validator {
    override fun validate(data: String): Boolean {
        // An empty string fails, because each any check returns false.
        return (data.any { symbol -> symbol.isDigit() } &&
                data.any { symbol -> symbol.isLetter() &&  symbol.isUpperCase() } &&
                data.any { symbol -> symbol.isLetter() &&  symbol.isLowerCase() })
    }
}
