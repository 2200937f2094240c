/*
 * Produces the loading flow for the contact edit screen and picks its source by the view model's
 * _contactId. The value -1L leads to a phone-mask lookup for the current locale, and any other id
 * loads that contact through ContactDetailsFlow. Both branches then send unauthorized errors to
 * RestartAppAction and report progress through IndicateLoadingLambda.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ContactLoadLambda(
    private val viewModel: ContactEditViewModel,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getContactDetailsUseCase: GetContactDetailsUseCase,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun invoke(i: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // Without a contact id only the phone mask for the current locale is loaded
        return if (viewModel._contactId == -1L) {
            // The country is lowercased before the mask lookup, so "RU" becomes "ru".
            // flatMapConcat finishes each mask flow before it starts the next one.
            getLocaleUseCase().map{ it.country.lowercase() }
                .flatMapConcat(getPhoneMaskByCountryIdUseCase::invoke)
                .let { StateUpdateFlow(it, viewModel) }
        } else {
            getContactDetailsUseCase(viewModel._contactId)
                .let { ContactDetailsFlow(it, viewModel) }
        }.handleUnauthorizedError(RestartAppAction(viewModel))
            .indicateLoading(IndicateLoadingLambda(viewModel))
    }
}
