/*
 * Registers seven cart use cases with Koin, one extension function per use case, each adding a
 * factory definition to the Module it is called on. Nothing is registered until a function is
 * called, typically while a module is being built. Each request for a use case then builds a new
 * instance and fills its constructor with get(), which resolves every argument by the parameter's
 * type from the same container.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase
import ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase
import ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase
import ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase
import ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase
import ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase
import ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase

/** Factory definition for [ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartDeleteRecommendedProductUseCase() {
    // Both get() calls run only when the use case is requested, so a missing dependency fails then
    // rather than at registration.
    factory<ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase> { DeleteRecommendedProductUseCase(get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartDeleteAllRecommendedProductsUseCase() {
    // Factory rather than single: every injection point gets its own instance, so no state is
    // shared between callers.
    factory<ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase> { DeleteAllRecommendedProductsUseCase(get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartAddAllRecommendedProductsUseCase() {
    factory<ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase> { AddAllRecommendedProductsUseCase(get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartChangeQuantityProductsInCartUseCase() {
    // Takes three dependencies, one more than the other use cases here, so a third type must be
    // resolvable.
    factory<ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase> { ChangeQuantityProductsInCartUseCase(get(), get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartDeleteAllProductsFromCartByMemberUseCase() {
    factory<ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase> { DeleteAllProductsFromCartByMemberUseCase(get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartAddRecommendedProductUseCase() {
    factory<ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase> { AddRecommendedProductUseCase(get(), get()) }
}

/** Factory definition for [ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase] */
@ExternalDefinition("ru.garrorel.cc3.domain.cart")
public fun Module.defineRuCoralCc3DomainCartChangeTransferCartProductsUseCase() {
    // The line break inside the call is only layout; the constructor still receives two resolved
    // arguments.
    factory<ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase> { ChangeTransferCartProductsUseCase(get(),
        get()) }
}
