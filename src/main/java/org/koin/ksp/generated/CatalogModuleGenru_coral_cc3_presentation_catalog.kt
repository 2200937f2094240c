/*
 * Builds the Koin module for the catalog screens: categories, office availability list and
 * details, product details, product list, search and sections. Each view model is registered
 * through viewModelOf and bound to MviViewModel. The define… calls for availability, product
 * details and list, search history and results, and sections then run on the module being built.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.catalog.CatalogModule
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.catalog.categories.CategoriesViewModel
import ru.garrorel.cc3.presentation.catalog.offices_availability.details.OfficesAvailabilityDetailsViewModel
import ru.garrorel.cc3.presentation.catalog.offices_availability.list.OfficesAvailabilityListViewModel
import ru.garrorel.cc3.presentation.catalog.product_details.ProductDetailsViewModel
import ru.garrorel.cc3.presentation.catalog.product_list.ProductListViewModel
import ru.garrorel.cc3.presentation.catalog.search.SearchViewModel
import ru.garrorel.cc3.presentation.catalog.sections.SectionsViewModel

/**
 * Written by hand in the form of the other generated modules (KSP output for this module was
 * missing): the view models of ru.garrorel.cc3.presentation.catalog and the use cases of its domain package.
 */
public val ru_garrorel_cc3_presentation_catalog_CatalogModule: Module
    get() = module {
        // bind lets each view model be resolved both by its own class and as MviViewModel. Without
        // it, the class could be resolved only by its own type.
        viewModelOf(::CategoriesViewModel) bind MviViewModel::class
        viewModelOf(::OfficesAvailabilityDetailsViewModel) bind MviViewModel::class
        viewModelOf(::OfficesAvailabilityListViewModel) bind MviViewModel::class
        viewModelOf(::ProductDetailsViewModel) bind MviViewModel::class
        viewModelOf(::ProductListViewModel) bind MviViewModel::class
        viewModelOf(::SearchViewModel) bind MviViewModel::class
        viewModelOf(::SectionsViewModel) bind MviViewModel::class
        // Definition order inside module { } does not change resolution, because Koin looks a
        // definition up only when something requests it.
        defineRuCoralCc3DomainCatalogOffices_availabilityGetProductAvailabilityUseCase()
        defineRuCoralCc3DomainCatalogProduct_detailsGetProductDetailsInformationUseCase()
        defineRuCoralCc3DomainCatalogProduct_listGetProductListInformationUseCase()
        defineRuCoralCc3DomainCatalogSearchClearHistoryUseCase()
        defineRuCoralCc3DomainCatalogSearchInsertHistoryUseCase()
        defineRuCoralCc3DomainCatalogSearchSearchProductsUseCase()
        defineRuCoralCc3DomainCatalogSearchSubscribeSearchInfoUseCase()
        defineRuCoralCc3DomainCatalogSectionsGetSectionsUseCase()
    }

/**
 * Returns the property above without touching the CatalogModule instance, so every read builds a
 * new Module.
 */
public val CatalogModule.module: Module
    get() = ru_garrorel_cc3_presentation_catalog_CatalogModule
