package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] of the given [owner]
 * if it is a [HasDefaultViewModelProviderFactory], otherwise [CreationExtras.Empty].
 *
 * @param owner [ViewModelStoreOwner] of the [androidx.lifecycle.viewmodel.CreationExtras] in question
 * @see HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
 */
public fun a(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        // Owners without a default factory contribute no extras, so callers get an empty set
        // rather than null.
        CreationExtras.Empty
    }
