/*
 * Registers eight catalog use cases with a Koin module as factory definitions in the root scope,
 * one extension function per use case. Each function takes the same steps in order: it builds a
 * lambda that constructs the use case from dependencies pulled out of the resolving Scope, wraps
 * it in a BeanDefinition, wraps that in a FactoryInstanceFactory, and indexes the factory under
 * its primary type. No dependency is looked up during registration. Lookups run every time the
 * type is requested, so the sources and nested use cases only have to be declared in some loaded
 * module before the first request.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ksp.generated

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.ImagePreloaderSource
import ru.garrorel.cc3.domain.base.sources.LocationSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.FetchGroupReceiverUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase
import ru.garrorel.cc3.domain.catalog.offices_availability.GetProductAvailabilityUseCase
import ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase
import ru.garrorel.cc3.domain.catalog.search.ClearHistoryUseCase
import ru.garrorel.cc3.domain.catalog.search.InsertHistoryUseCase
import ru.garrorel.cc3.domain.catalog.search.SearchProductsUseCase
import ru.garrorel.cc3.domain.catalog.search.SubscribeSearchInfoUseCase
import ru.garrorel.cc3.domain.catalog.sections.GetSectionsUseCase

/**
 * Tags the function with the package of the use case it registers; the function only has an effect
 * once it is invoked on a Module.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.product_details")
fun Module.defineRuCoralCc3DomainCatalogProduct_detailsGetProductDetailsInformationUseCase() {
  // Names the receiver so the registration calls below read the same as in the other seven
  // functions.
  val module = this
  // Runs on every request for this type. The ParametersHolder is discarded, so values passed with
  // parametersOf are ignored. Each scope.get resolves one constructor argument, and a missing
  // definition fails the request rather than the registration.
  val definition: (Scope, ParametersHolder) -> GetProductDetailsInformationUseCase = {
    scope, 
    _ -> GetProductDetailsInformationUseCase(
    dataStoreSource = scope.get<DataStoreSource>(),
    networkSource = scope.get<NetworkSource>(),
    getCartQuantitiesAndGroupReceiverUseCase = scope.get<SubscribeCartQuantitiesAndGroupReceiverUseCase>(),
    isAuthorizedUseCase = scope.get<IsAuthorizedUseCase>(),
    )
  }
  // The _root_ scope qualifier places the definition in the root scope, and the null qualifier
  // makes it the unnamed binding for its class. Kind.Factory together with the empty
  // secondaryTypes means it can be requested only by its exact class, never through a supertype.
  val def = BeanDefinition<GetProductDetailsInformationUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = GetProductDetailsInformationUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  // A factory keeps no instance. Two calls to get<GetProductDetailsInformationUseCase>() run the
  // lambda twice and return two distinct objects, each with its four dependencies resolved again.
  val factory = FactoryInstanceFactory<GetProductDetailsInformationUseCase>(def)
  // Stores the factory under a key built from the primary type, the null qualifier and the root
  // scope qualifier. Without this call nothing can resolve the type, because the BeanDefinition
  // alone is not added to the module.
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * Same pattern for the sections use case, which needs an ImagePreloaderSource in addition to the
 * data store and network sources.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.sections")
fun Module.defineRuCoralCc3DomainCatalogSectionsGetSectionsUseCase() {
  val module = this
  // Resolves three dependencies per call. Whether they are shared across instances depends on how
  // those sources are themselves declared, not on this factory.
  val definition: (Scope, ParametersHolder) -> GetSectionsUseCase = {
    scope, 
    _ -> GetSectionsUseCase(
    dataStoreSource = scope.get<DataStoreSource>(),
    networkSource = scope.get<NetworkSource>(),
    imagePreloader = scope.get<ImagePreloaderSource>(),
    )
  }
  val def = BeanDefinition<GetSectionsUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = GetSectionsUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<GetSectionsUseCase>(def)
  // Indexes under GetSectionsUseCase only, so a request for any interface it implements will not
  // find this factory.
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * The availability use case has the most dependencies here: five, including another use case that
 * is resolved through the same scope.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.offices_availability")
fun Module.defineRuCoralCc3DomainCatalogOffices_availabilityGetProductAvailabilityUseCase() {
  val module = this
  // GetCurrentLocationUseCase is resolved recursively by its own definition during each
  // construction, so its lifetime rules apply inside every new GetProductAvailabilityUseCase.
  val definition: (Scope, ParametersHolder) -> GetProductAvailabilityUseCase = {
    scope, 
    _ -> GetProductAvailabilityUseCase(
    dataStoreSource = scope.get<DataStoreSource>(),
    networkSource = scope.get<NetworkSource>(),
    platformSource = scope.get<PlatformSource>(),
    locationSource = scope.get<LocationSource>(),
    getCurrentLocationUseCase = scope.get<GetCurrentLocationUseCase>(),
    )
  }
  val def = BeanDefinition<GetProductAvailabilityUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = GetProductAvailabilityUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<GetProductAvailabilityUseCase>(def)
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * Registers the product list use case with the same four kinds of dependency as product details,
 * but under a different constructor parameter name for the cart subscription use case.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.product_list")
fun Module.defineRuCoralCc3DomainCatalogProduct_listGetProductListInformationUseCase() {
  val module = this
  val definition: (Scope, ParametersHolder) -> GetProductListInformationUseCase = {
    scope, 
    _ -> GetProductListInformationUseCase(
    dataStoreSource = scope.get<DataStoreSource>(),
    networkSource = scope.get<NetworkSource>(),
    isAuthorizedUseCase = scope.get<IsAuthorizedUseCase>(),
    subscribeCartQuantitiesAndGroupReceiverUseCase = scope.get<SubscribeCartQuantitiesAndGroupReceiverUseCase>(),
    )
  }
  val def = BeanDefinition<GetProductListInformationUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = GetProductListInformationUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<GetProductListInformationUseCase>(def)
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * The three history-related search use cases need only local storage, while the product search
 * itself also needs the network and authorization check.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.search")
fun Module.defineRuCoralCc3DomainCatalogSearchClearHistoryUseCase() {
  val module = this
  // Depends on DataBaseSource alone, so creating it touches neither the network nor the data store
  // sources.
  val definition: (Scope, ParametersHolder) -> ClearHistoryUseCase = {
    scope, 
    _ -> ClearHistoryUseCase(
    dataBaseSource = scope.get<DataBaseSource>(),
    )
  }
  val def = BeanDefinition<ClearHistoryUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = ClearHistoryUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<ClearHistoryUseCase>(def)
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * Pulls in two fetch use cases, which are resolved through their own definitions each time this
 * factory runs.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.search")
fun Module.defineRuCoralCc3DomainCatalogSearchSubscribeSearchInfoUseCase() {
  val module = this
  val definition: (Scope, ParametersHolder) -> SubscribeSearchInfoUseCase = {
    scope, 
    _ -> SubscribeSearchInfoUseCase(
    dataBaseSource = scope.get<DataBaseSource>(),
    fetchGroupReceiverUseCase = scope.get<FetchGroupReceiverUseCase>(),
    fetchProfileUseCase = scope.get<FetchProfileUseCase>(),
    )
  }
  val def = BeanDefinition<SubscribeSearchInfoUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = SubscribeSearchInfoUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<SubscribeSearchInfoUseCase>(def)
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * Built from the same single DataBaseSource dependency as ClearHistoryUseCase, but registered
 * under its own key, so neither definition replaces the other.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.search")
fun Module.defineRuCoralCc3DomainCatalogSearchInsertHistoryUseCase() {
  val module = this
  val definition: (Scope, ParametersHolder) -> InsertHistoryUseCase = {
    scope, 
    _ -> InsertHistoryUseCase(
    dataBaseSource = scope.get<DataBaseSource>(),
    )
  }
  val def = BeanDefinition<InsertHistoryUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = InsertHistoryUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<InsertHistoryUseCase>(def)
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}

/**
 * The search use case reuses IsAuthorizedUseCase, resolved fresh on each creation like every other
 * dependency in this file.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.catalog.search")
fun Module.defineRuCoralCc3DomainCatalogSearchSearchProductsUseCase() {
  val module = this
  val definition: (Scope, ParametersHolder) -> SearchProductsUseCase = {
    scope, 
    _ -> SearchProductsUseCase(
    dataStoreSource = scope.get<DataStoreSource>(),
    networkSource = scope.get<NetworkSource>(),
    isAuthorizedUseCase = scope.get<IsAuthorizedUseCase>(),
    )
  }
  val def = BeanDefinition<SearchProductsUseCase>(
    scopeQualifier = org.koin.core.qualifier.named("_root_"),
    primaryType = SearchProductsUseCase::class,
    qualifier = null,
    definition = definition,
    kind = Kind.Factory,
    secondaryTypes = listOf(),
  )
  val factory = FactoryInstanceFactory<SearchProductsUseCase>(def)
  // The last indexing call, with the same key pattern as the rest: a second registration with this
  // type, a null qualifier and the root scope would collide with this one.
  module.indexPrimaryType(factory)
  KoinDefinition(module = module, factory = factory)
}
