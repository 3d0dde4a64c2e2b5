/*
 * Hands back the activity's viewModelStore each time it is invoked, reading it at call time rather
 * than at construction.
 */
package com.garvenex.v2.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class QueueStoreOwnerProvider(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (componentActivity.viewModelStore)
    }
}
