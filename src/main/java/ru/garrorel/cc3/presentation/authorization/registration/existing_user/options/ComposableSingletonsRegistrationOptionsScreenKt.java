/*
 * Holds a single composable for the registration options screen in a static field, created once
 * when the class loads; the getter always returns that same instance. When it runs, it draws
 * Content with a default State and an intent handler that does nothing, so every intent is
 * ignored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsRegistrationOptionsScreenKt {
    public static final ComposableSingletonsRegistrationOptionsScreenKt INSTANCE = new ComposableSingletonsRegistrationOptionsScreenKt();

    /**
     * The key identifies this group; changing it drops remembered state.
     */
    private static Function2<Composer, Integer, Unit> lambda$_1155606861 = (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1155606861, false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = changedBoxed;
        // Low bits equal to 2 mean unchanged arguments, allowing a skip; bit 0 forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The no-op intent handler is remembered so it keeps its identity across recompositions.
            Object onIntent = composer.rememberedValue();
            // On the first composition the slot holds the Empty sentinel, so the handler is
            // created and stored; later passes read back the stored handler instead of building a
            // new one.
            if (onIntent == Composer.Companion.getEmpty()) {
                onIntent = (Function1<Intent, Unit>) intent -> Unit.INSTANCE;
                composer.updateRememberedValue(onIntent);
            }
            // The State defaults: the dialog hidden and an empty link.
            RegistrationOptionsScreenKt.Content(new State(false, ""), (Function1<Intent, Unit>) onIntent, composer, 54);
        } else {
            // Skipping leaves this group's earlier output in place without running Content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function2<Composer, Integer, Unit> getLambda$_1155606861$authorization_debug() {
        return lambda$_1155606861;
    }
}
