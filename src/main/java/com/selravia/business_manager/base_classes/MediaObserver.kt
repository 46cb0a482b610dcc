/*
 * Pushes each non-null URI from content change callbacks into a coroutine producer channel,
 * blocking the callback thread until the channel accepts it or is closed.
 */
package com.selravia.business_manager.base_classes

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class MediaObserver(
    private val channel: ProducerScope<Uri>,
    handler: Handler?
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        uri?.run {
            channel.trySendBlocking(this)
        }
    }
}
