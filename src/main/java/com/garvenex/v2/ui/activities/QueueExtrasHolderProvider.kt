/*
 * Yields the producer's CreationExtras when it exists and gives a non-null value. Otherwise it
 * yields the activity's defaultViewModelCreationExtras.
 */
package com.garvenex.v2.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class QueueExtrasHolderProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val componentActivity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = this@QueueExtrasHolderProvider.extrasProducer
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
