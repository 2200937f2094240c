/*
 * Registers each listed use-case class with a Koin Module as a factory bound to the root scope.
 * Every function follows the same path: a lambda builds the class by resolving its constructor
 * dependencies from the requesting Scope, a BeanDefinition wraps that lambda, a
 * FactoryInstanceFactory wraps the definition, and the factory is indexed on the receiver module.
 * Nothing is constructed at registration time, so a missing dependency shows up only when
 * something asks Koin for the use case. The functions share no state beyond the Module they
 * extend. Each must run on that module before it is loaded for its type to resolve, and the
 * file-level opt-in lets the direct calls into Koin's internal-marked API compile.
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

// Each function registers one use case as a factory in the root scope.
@ExternalDefinition("ru.garrorel.cc3.domain.profile.my_consultants")
fun Module.defineRuCoralCc3DomainProfileMy_consultantsGetConsultantsUseCase() {
	// Koin runs this lambda with the requesting Scope on every resolution. The lambda captures
	// nothing from the enclosing function. Each get with a null qualifier and null parameters asks
	// for the unqualified definition of that type. If DataStoreSource or NetworkSource has no
	// definition reachable from the scope, Koin throws inside this call, not when the function
	// registers the definition.
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.my_consultants.GetConsultantsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	// Holding the receiver in a local keeps the indexing call and the KoinDefinition below pointed
	// at the same module.
	val _module = this
	// The lookup key combines primaryType, qualifier and scopeQualifier, so this entry answers
	// get<GetConsultantsUseCase>() with no qualifier from the root scope; named("_root_") is the
	// qualifier Koin uses for its root scope. Because secondaryTypes is empty, the instance can
	// only be fetched by its exact class, not through any supertype or interface it implements.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.my_consultants.GetConsultantsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.my_consultants.GetConsultantsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	// FactoryInstanceFactory keeps no instance, so each request runs _definition again. For
	// example, asking twice for GetConsultantsUseCase yields two distinct objects, each holding
	// whatever the scope returned for its two sources at that moment.
	val _factory = FactoryInstanceFactory(_def)
	// Indexing has to follow the factory's creation, because the module stores this factory object
	// under the key derived from _def. Without this call the definition is built but never
	// reachable, and a get for the class would fail as having no definition.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * The ExternalDefinition string is the package of the class the function constructs; it is
 * repeated for every function that builds a class in profile.edit. Unlike the sources,
 * StoreProfileUseCase is resolved through its own Koin definition, so one request for
 * UpdateProfileUseCase triggers a nested resolution that looks up that use case's dependencies in
 * turn.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.edit")
fun Module.defineRuCoralCc3DomainProfileEditUpdateProfileUseCase() {
	// Named arguments must match the constructor's parameter names exactly, networkSource
	// included. Renaming a parameter in the class breaks this call at compile time.
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.edit.UpdateProfileUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			storeProfileUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase>(null, null),
		)
	}
	val _module = this
	// The declared type BeanDefinition<UpdateProfileUseCase> makes the compiler check that
	// _definition returns exactly this class. A lambda left building a different class after an
	// edit would fail to compile instead of producing a wrong instance at runtime.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.edit.UpdateProfileUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.edit.UpdateProfileUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	// A new UpdateProfileUseCase, and a fresh lookup of StoreProfileUseCase, happens on every
	// resolution. Whether that nested use case is itself rebuilt depends only on how its own
	// definition is registered.
	val _factory = FactoryInstanceFactory(_def)
	// If this same function runs twice on one module, the second indexing writes to the same key
	// as the first, because type, null qualifier and root scope qualifier are all identical.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * RemoveAvatarUseCase needs three sources. The gets run in the order written, so if
 * DataStoreSource cannot be resolved, the NetworkSource and DataBaseSource lookups never happen
 * for that request.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.edit")
fun Module.defineRuCoralCc3DomainProfileEditRemoveAvatarUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.edit.RemoveAvatarUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			dataBaseSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataBaseSource>(null, null),
		)
	}
	val _module = this
	// qualifier = null means a request that names a qualifier will not match this entry. A second
	// definition of RemoveAvatarUseCase under a named qualifier could be indexed alongside it
	// without sharing a key.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.edit.RemoveAvatarUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.edit.RemoveAvatarUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	// Kind.Factory in _def only labels the definition; the no-caching behaviour comes from
	// building a FactoryInstanceFactory here. Turning this into a single shared instance would
	// need both to change together.
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetConsultationLanguagesUseCase receives GetLocaleUseCase as a resolved dependency, alongside
 * DataStoreSource and NetworkSource, so building it costs three lookups, one of which may
 * construct another use case.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.edit")
fun Module.defineRuCoralCc3DomainProfileEditGetConsultationLanguagesUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.edit.GetConsultationLanguagesUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	// scopeQualifier ties the definition to the root scope, so the class is resolvable from the
	// root scope and is not confined to any named child scope.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.edit.GetConsultationLanguagesUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.edit.GetConsultationLanguagesUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// This is the only step that makes GetConsultationLanguagesUseCase visible to lookups. Leaving
	// it out compiles fine and fails only when the use case is first requested.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * The dependency list matches GetConsultationLanguagesUseCase's exactly, but the two classes get
 * separate definitions and separate keys. A request for one never returns the other.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.edit")
fun Module.defineRuCoralCc3DomainProfileEditGetCommunicationLanguagesUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.edit.GetCommunicationLanguagesUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	// The class is named three times here: in the BeanDefinition type argument, in primaryType and
	// in the lambda. A rename has to reach all three, and primaryType decides the lookup key.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.edit.GetCommunicationLanguagesUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.edit.GetCommunicationLanguagesUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Each resolution of GetCommunicationLanguagesUseCase also asks for GetLocaleUseCase again
	// through the scope; this definition does not store or share that lookup between instances.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * CheckAndUploadAvatarUseCase takes four sources, including PlatformSource. One request therefore
 * means four scope lookups, made in the written order, then one constructor call, and a failure at
 * any lookup aborts the whole construction.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.edit")
fun Module.defineRuCoralCc3DomainProfileEditCheckAndUploadAvatarUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			dataBaseSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataBaseSource>(null, null),
		)
	}
	val _module = this
	// As with the other definitions, the empty secondaryTypes list means code that asks for an
	// interface this class implements will not find it through this entry.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing is tied to the receiver module only. Another module that never ran this function
	// has no entry for CheckAndUploadAvatarUseCase, even when both are loaded into the same Koin
	// application.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * AddBonusTransferUseCase is built from just DataStoreSource and NetworkSource, the pair most
 * classes in this file start from. The annotation string matches the bonus_transfer package that
 * the class is built from.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.bonus_transfer")
fun Module.defineRuCoralCc3DomainProfileBonus_transferAddBonusTransferUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.bonus_transfer.AddBonusTransferUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	// The BeanDefinition type argument and primaryType must name the same class,
	// AddBonusTransferUseCase here; primaryType is what the key is built from.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.bonus_transfer.AddBonusTransferUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.bonus_transfer.AddBonusTransferUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// After this call, get<AddBonusTransferUseCase>() from the root scope reaches this factory and
	// gets a freshly built instance each time.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetBonusRecipientUseCase additionally needs PlatformSource, which is looked up second, between
 * the data-store and network lookups.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.bonus_transfer")
fun Module.defineRuCoralCc3DomainProfileBonus_transferGetBonusRecipientUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	// Like every entry here, this one carries no parameters into construction. Values passed by a
	// caller at get time are not forwarded to the constructor.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Two consecutive requests produce two GetBonusRecipientUseCase objects; any state a caller
	// keeps on one instance is not seen through the other.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetBonusBalanceUseCase needs only the data-store and network sources, so resolving it performs
 * exactly two lookups before the constructor runs.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.bonus_transfer")
fun Module.defineRuCoralCc3DomainProfileBonus_transferGetBonusBalanceUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusBalanceUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusBalanceUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusBalanceUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Without this indexing, a missing binding for GetBonusBalanceUseCase would be reported only
	// at the first request, not at registration.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetBonusAccountUseCase depends on GetLocaleUseCase besides the two common sources. That use case
 * is resolved through the scope on each construction rather than created here.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.bonus_account")
fun Module.defineRuCoralCc3DomainProfileBonus_accountGetBonusAccountUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.bonus_account.GetBonusAccountUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	// The root scope qualifier together with the null qualifier makes the key for
	// GetBonusAccountUseCase unique only per class, not per call site.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.bonus_account.GetBonusAccountUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.bonus_account.GetBonusAccountUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * UpdateSubscriptionsUseCase and GetSubscriptionsUseCase below share the same two dependencies,
 * but each resolution builds only the class that was requested.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.subscriptions")
fun Module.defineRuCoralCc3DomainProfileSubscriptionsUpdateSubscriptionsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.subscriptions.UpdateSubscriptionsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.subscriptions.UpdateSubscriptionsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.subscriptions.UpdateSubscriptionsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing records the factory under the key for UpdateSubscriptionsUseCase only; requesting
	// GetSubscriptionsUseCase reaches its own separate entry.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetSubscriptionsUseCase is resolved from DataStoreSource and NetworkSource. As elsewhere, a
 * missing source makes the request fail rather than producing a partly built object.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.subscriptions")
fun Module.defineRuCoralCc3DomainProfileSubscriptionsGetSubscriptionsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.subscriptions.GetSubscriptionsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.subscriptions.GetSubscriptionsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.subscriptions.GetSubscriptionsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// From this point GetSubscriptionsUseCase is resolvable from the module. An instance is not
	// created until the first request reaches the factory.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * ChangeStatusToConsumerUseCase gathers four sources: data store, platform, network and database,
 * resolved in that order for each new instance.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.statements")
fun Module.defineRuCoralCc3DomainProfileStatementsChangeStatusToConsumerUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.statements.ChangeStatusToConsumerUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			dataBaseSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataBaseSource>(null, null),
		)
	}
	val _module = this
	// Kind.Factory matches the FactoryInstanceFactory built next. Together they make each request
	// for ChangeStatusToConsumerUseCase run the lambda afresh.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.statements.ChangeStatusToConsumerUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.statements.ChangeStatusToConsumerUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * Because the arguments are named, the lookup order (database before network here, unlike the
 * consumer variant) need not follow the constructor's parameter order; it only changes which
 * failing lookup is reported first. FetchProfileUseCase is a resolved use case, so one request
 * cascades into its own resolution.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.statements")
fun Module.defineRuCoralCc3DomainProfileStatementsChangeStatusToDistributorUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.statements.ChangeStatusToDistributorUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			dataBaseSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataBaseSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			fetchProfileUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.statements.ChangeStatusToDistributorUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.statements.ChangeStatusToDistributorUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing makes ChangeStatusToDistributorUseCase reachable. Its nested FetchProfileUseCase
	// still has to be indexed elsewhere, or construction fails at that fifth lookup.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetStatementsInfoUseCase pulls in two other use cases, FetchProfileUseCase and GetLocaleUseCase.
 * One request therefore makes four lookups, two of which may each trigger further construction.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.statements")
fun Module.defineRuCoralCc3DomainProfileStatementsGetStatementsInfoUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			fetchProfileUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	// This definition for GetStatementsInfoUseCase sits under the same root scope qualifier as
	// every other one here, so all of them resolve from the same scope.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetDirectoryUseCase is the first of the file_storage group and needs the usual data-store and
 * network pair.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.file_storage")
fun Module.defineRuCoralCc3DomainProfileFile_storageGetDirectoryUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing here is what lets get<GetDirectoryUseCase>() succeed. Construction is deferred
	// until that call.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetFileTypeUseCase depends on PlatformSource alone, so building it is one lookup and one
 * constructor call.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.file_storage")
fun Module.defineRuCoralCc3DomainProfileFile_storageGetFileTypeUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.file_storage.GetFileTypeUseCase(
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
		)
	}
	val _module = this
	// The single-dependency case still goes through the full BeanDefinition and factory path, so
	// it is resolved and rebuilt per request like the larger use cases.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.file_storage.GetFileTypeUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.file_storage.GetFileTypeUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * DownloadFileUseCase needs only NetworkSource, so it resolves even if no DataStoreSource is
 * registered.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.file_storage")
fun Module.defineRuCoralCc3DomainProfileFile_storageDownloadFileUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase(
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Each download use case handed out is a new object, because this factory never stores the
	// instance it creates.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * SearchFilesUseCase depends on DataStoreSource and NetworkSource, resolved in that order on each
 * request.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.file_storage")
fun Module.defineRuCoralCc3DomainProfileFile_storageSearchFilesUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.file_storage.SearchFilesUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.file_storage.SearchFilesUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.file_storage.SearchFilesUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Without this call SearchFilesUseCase would have no entry, and only requests for it, not for
	// the other file_storage classes, would fail.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * AddTransferAccountUseCase adds PlatformSource to the data-store and network pair; the three are
 * looked up in the written order.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.transfer_account")
fun Module.defineRuCoralCc3DomainProfileTransfer_accountAddTransferAccountUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.transfer_account.AddTransferAccountUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	// The key for AddTransferAccountUseCase carries no qualifier, so any unqualified request for
	// the class in the root scope reaches this entry.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.transfer_account.AddTransferAccountUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.transfer_account.AddTransferAccountUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetTransferBalanceUseCase has the same three source dependencies as AddTransferAccountUseCase
 * but is registered and built independently.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.transfer_account")
fun Module.defineRuCoralCc3DomainProfileTransfer_accountGetTransferBalanceUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.transfer_account.GetTransferBalanceUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.transfer_account.GetTransferBalanceUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.transfer_account.GetTransferBalanceUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing binds only the exact class GetTransferBalanceUseCase; nothing is bound for its
	// supertypes.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetTransferReportUseCase takes GetLocaleUseCase, resolved through the scope, in addition to the
 * two common sources.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.transfer_account")
fun Module.defineRuCoralCc3DomainProfileTransfer_accountGetTransferReportUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	// Because _def is typed as BeanDefinition<GetTransferReportUseCase>, the compiler rejects a
	// lambda that builds a different class.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetTransferRecipientUseCase needs the data-store, platform and network sources. A failure in the
 * platform lookup stops construction before the network source is requested.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.transfer_account")
fun Module.defineRuCoralCc3DomainProfileTransfer_accountGetTransferRecipientUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Requests for GetTransferRecipientUseCase reach this factory only after this indexing has run
	// on the module that is later loaded.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetContactLabelsUseCase opens the contacts group; most of that group is built from just
 * DataStoreSource and NetworkSource.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsGetContactLabelsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * AddContactDetailsUseCase resolves the data-store and network sources anew for each instance it
 * creates.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsAddContactDetailsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.AddContactDetailsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	// primaryType for AddContactDetailsUseCase feeds the key; the lambda's return type and this
	// value must refer to the same class.
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.AddContactDetailsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.AddContactDetailsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * AddContactLabelUseCase has the same two dependencies as the other contact writers, but gets its
 * own definition and key.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsAddContactLabelUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.AddContactLabelUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.AddContactLabelUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.AddContactLabelUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing adds AddContactLabelUseCase to the module's entries; the module is not changed in
	// any other way.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * AddContactNoteUseCase is built from DataStoreSource and NetworkSource, and a new one is
 * constructed per request.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsAddContactNoteUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.AddContactNoteUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.AddContactNoteUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.AddContactNoteUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetContactsUseCase is resolved with two lookups, data store then network, before its constructor
 * runs.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsGetContactsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.GetContactsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.GetContactsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.GetContactsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetContactDetailsUseCase and EditContactDetailsUseCase have identical dependencies but separate
 * definitions, so each request returns only the class it named.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsGetContactDetailsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetContactNotesUseCase requires DataStoreSource and NetworkSource; either one missing makes the
 * request for this use case fail.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsGetContactNotesUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetDeviceContactsUseCase is the only contacts class here built from PlatformSource alone,
 * without the network or data-store sources.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsGetDeviceContactsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.GetDeviceContactsUseCase(
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.GetDeviceContactsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.GetDeviceContactsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// This indexing makes GetDeviceContactsUseCase reachable with a single PlatformSource lookup
	// per construction.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * EditContactDetailsUseCase resolves the data-store and network sources on every construction, as
 * the other contact classes do.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.contacts")
fun Module.defineRuCoralCc3DomainProfileContactsEditContactDetailsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * SubscribeProfileDataUseCase is built only from other use cases, not from sources. One request
 * triggers three nested resolutions, for SubscribeBalanceMaskedUseCase, FetchProfileUseCase and
 * GetLocaleUseCase, each looking up its own dependencies.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.details")
fun Module.defineRuCoralCc3DomainProfileDetailsSubscribeProfileDataUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.details.SubscribeProfileDataUseCase(
			subscribeBalanceMaskedUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.SubscribeBalanceMaskedUseCase>(null, null),
			fetchProfileUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.details.SubscribeProfileDataUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.details.SubscribeProfileDataUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Because this is a factory, every request rebuilds SubscribeProfileDataUseCase and repeats
	// all three nested lookups.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetOrderDetailsUseCase depends on DataStoreSource and NetworkSource; the orders group is tagged
 * with its package string like the others.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.orders")
fun Module.defineRuCoralCc3DomainProfileOrdersGetOrderDetailsUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * CancelOrderUseCase uses the same two sources. A new instance per request means no cancel state
 * carries over between callers through this definition.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.orders")
fun Module.defineRuCoralCc3DomainProfileOrdersCancelOrderUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.orders.CancelOrderUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.orders.CancelOrderUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.orders.CancelOrderUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetOrdersUseCase additionally resolves GetLocaleUseCase, making three lookups per construction.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.orders")
fun Module.defineRuCoralCc3DomainProfileOrdersGetOrdersUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.orders.GetOrdersUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.orders.GetOrdersUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.orders.GetOrdersUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetSalesOfficesUseCase has the widest dependency list here: four sources, including
 * LocationSource, plus GetCurrentLocationUseCase. One request makes five lookups in the written
 * order, and the last one may construct another use case with its own dependencies.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.sales_offices")
fun Module.defineRuCoralCc3DomainProfileSales_officesGetSalesOfficesUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.sales_offices.GetSalesOfficesUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			locationSource = _scope.get<ru.garrorel.cc3.domain.base.sources.LocationSource>(null, null),
			platformSource = _scope.get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getCurrentLocationUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.sales_offices.GetSalesOfficesUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.sales_offices.GetSalesOfficesUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// Indexing makes GetSalesOfficesUseCase resolvable. LocationSource and
	// GetCurrentLocationUseCase still need their own definitions, or the request fails partway
	// through the lookups.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * Here NetworkSource is requested before DataStoreSource. The named arguments keep that compatible
 * with any constructor parameter order, and only the order of the lookups changes.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.privacy")
fun Module.defineRuCoralCc3DomainProfilePrivacyUpdatePrivacyUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.privacy.UpdatePrivacyUseCase(
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.privacy.UpdatePrivacyUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.privacy.UpdatePrivacyUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetPrivacyUseCase uses the same network-first lookup order as UpdatePrivacyUseCase and the same
 * two sources.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.privacy")
fun Module.defineRuCoralCc3DomainProfilePrivacyGetPrivacyUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.privacy.GetPrivacyUseCase(
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.privacy.GetPrivacyUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.privacy.GetPrivacyUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * GetNotificationsAndLocaleUseCase takes GetLocaleUseCase as a resolved dependency, next to the
 * data-store and network sources.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.notifications")
fun Module.defineRuCoralCc3DomainProfileNotificationsGetNotificationsAndLocaleUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.notifications.GetNotificationsAndLocaleUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
			getLocaleUseCase = _scope.get<ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.notifications.GetNotificationsAndLocaleUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.notifications.GetNotificationsAndLocaleUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}

/**
 * MarkAllNotificationsAsReadUseCase needs only the two common sources. Like every definition in
 * this file it is a root-scope factory with no qualifier.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.profile.notifications")
fun Module.defineRuCoralCc3DomainProfileNotificationsMarkAllNotificationsAsReadUseCase() {
	val _definition = { _scope: Scope, _holder: ParametersHolder ->
		ru.garrorel.cc3.domain.profile.notifications.MarkAllNotificationsAsReadUseCase(
			dataStoreSource = _scope.get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(null, null),
			networkSource = _scope.get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(null, null),
		)
	}
	val _module = this
	val _def: BeanDefinition<ru.garrorel.cc3.domain.profile.notifications.MarkAllNotificationsAsReadUseCase> = BeanDefinition(
		scopeQualifier = org.koin.core.qualifier.named("_root_"),
		primaryType = ru.garrorel.cc3.domain.profile.notifications.MarkAllNotificationsAsReadUseCase::class,
		qualifier = null,
		definition = _definition,
		secondaryTypes = emptyList(),
		kind = Kind.Factory,
	)
	val _factory = FactoryInstanceFactory(_def)
	// This last indexing call adds MarkAllNotificationsAsReadUseCase to the module; nothing here
	// checks whether the module already holds an entry under the same key.
	_module.indexPrimaryType(_factory)
	KoinDefinition(module = _module, factory = _factory)
}
