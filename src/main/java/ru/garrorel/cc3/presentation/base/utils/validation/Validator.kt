/*
 * The common contract is to return true when the given string satisfies the rule.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

interface Validator {

    fun validate(data: String): Boolean
}
