package com.garvenex.v2.ui.activities

import android.view.LayoutInflater
import unnamed.ActivityShareHoldersBinding
import unnamed.BaseBindingActivity

/**
 * Lazily builds the view binding by reflectively calling the binding class's static method "inflate"
 * with the activity's inflater.
 */
internal class ShareHoldersBindingLoader(private val activity: BaseBindingActivity<*>) :
    Function0<ActivityShareHoldersBinding> {
    override fun invoke(): ActivityShareHoldersBinding {
        val inflateMethod = ActivityShareHoldersBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // A null receiver works because the method is static; a missing method makes getMethod
        // throw NoSuchMethodException.
        val binding = inflateMethod(null, activity.layoutInflater) as ActivityShareHoldersBinding
        return binding
    }
}
