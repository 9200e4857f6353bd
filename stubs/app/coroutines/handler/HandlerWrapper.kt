package app.coroutines.handler

import android.os.Handler

/**
 * Stand-in for kotlinx-coroutines-android's HandlerContext, whose handler is private there: the
 * dispatcher's [target] handler.
 */
class HandlerWrapper(@JvmField val target: Handler)
