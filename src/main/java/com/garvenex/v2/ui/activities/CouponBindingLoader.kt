package com.garvenex.v2.ui.activities

import android.view.LayoutInflater
import unnamed.ActivityBpStartCouponValidationBinding
import unnamed.BaseBindingActivity

/**
 * Same reflective loading as the shareholders screen: calls the static "inflate" method on the binding
 * class with the activity's inflater.
 */
internal class CouponBindingLoader(private val activity: BaseBindingActivity<*>) :
    Function0<ActivityBpStartCouponValidationBinding> {
    override fun invoke(): ActivityBpStartCouponValidationBinding {
        val inflateMethod = ActivityBpStartCouponValidationBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because "inflate" is static. The cast fails if the method returns another
        // type.
        val binding = inflateMethod(null, activity.layoutInflater) as ActivityBpStartCouponValidationBinding
        return binding
    }
}
