/*
 * Supplies the activity's default ViewModelProvider.Factory, read anew on each invoke rather than
 * captured when this provider is built.
 */
package com.garvenex.v2.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class QueueFactoryFallbackProvider(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return (componentActivity.defaultViewModelProviderFactory)
    }
}
