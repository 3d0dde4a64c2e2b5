package com.garvenex.v2.ui.activities

import androidx.activity.ComponentActivity
import unnamed.ViewModelFactoryBase

class QueueFactoryProvider(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelFactoryBase> {

    /**
     * Each call returns the activity's default ViewModel factory instead of caching it.
     */
    override fun invoke(): ViewModelFactoryBase {
        return (componentActivity.getDefaultViewModelProviderFactory())
    }
}
