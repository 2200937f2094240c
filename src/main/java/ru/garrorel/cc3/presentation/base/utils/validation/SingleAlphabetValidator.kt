/*
 * Accepts strings whose letters all fall in one Unicode block and ignores non-letters, so "abc-1"
 * passes but mixing Latin and Cyrillic letters fails.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

object SingleAlphabetValidator : Validator {

    override fun validate(data: String): Boolean {
        return data
            .toCharArray()
            .filter(Character::isLetter)
            .distinctBy(Character.UnicodeBlock::of)
            .size <= 1
    }
}
