package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.utils.validation.Validator

/**
 * Пароль должен содержать хотя бы одну цифру, одну заглавную и одну строчную букву
 */
class PasswordStrengthValidator : Validator {

    /**
     * Empty input fails. Unicode counts: "Пароль1" passes, "abc1" fails with no uppercase.
     */
    override fun validate(data: String) =
        data.any { char -> char.isDigit() }
            && data.any { char -> char.isLetter() && char.isUpperCase() }
            && data.any { char -> char.isLetter() && char.isLowerCase() }
}
