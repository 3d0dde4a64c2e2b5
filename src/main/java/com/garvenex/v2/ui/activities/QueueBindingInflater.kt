/*
 * Inflates QueueParticipantsBinding with the given activity's layoutInflater, as a function that
 * can serve as a deferred binding source.
 */
package com.garvenex.v2.ui.activities

import android.view.LayoutInflater
import unnamed.BaseBindingActivity as BaseActivity3
import unnamed.QueueParticipantsBinding

class QueueBindingInflater(
    private val componentActivity: BaseActivity3<*>
) : Function0<QueueParticipantsBinding> {

    // The binding is inflated reflectively through its static factory method.
    override fun invoke(): QueueParticipantsBinding {
        // The null receiver works because inflate is called as a static method. Reflection errors
        // are not caught here and reach the caller.
        return QueueParticipantsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, componentActivity.layoutInflater) as QueueParticipantsBinding
    }
}
