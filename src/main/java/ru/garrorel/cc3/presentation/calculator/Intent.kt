/*
 * A closed set of intents: three parameterless clicks, plus a result wrapper whose
 * CalculatorViewModel.InputResult may be null.
 */
package ru.garrorel.cc3.presentation.calculator

sealed class Intent {

    data object ClickBackAppBarIntent : Intent()
    data object ClickCountriesIntent : Intent()
    data object ClickCitiesIntent : Intent()

    data class ReceiveResultIntent(val result: CalculatorViewModel.InputResult?) : Intent()

}
