/*
 * Coroutine exception handler that only acts on API levels 26 and 27. There it finds the static
 * method Thread.getUncaughtExceptionPreHandler by reflection and calls it. It then passes the
 * exception to the returned Thread.UncaughtExceptionHandler on the current thread. On other API
 * levels it does nothing.
 */
package app.coroutines.handler;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	// Cached pre-handler getter; holds this instance until the lookup has been done.
	private volatile Object _preHandler = this;

	public ExceptionPreHandler() {
		super(CoroutineExceptionHandler.Key);
	}

	@Override // z9.x_2
	public final void handleException(CoroutineContext coroutineContext, Throwable th) {
		Method method;
		Object preHandler;
		if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
			Object obj = this._preHandler;
			Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
			if (obj != this) {
				method = (Method) obj;
			} else {
				try {
					Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
					// Only a public static method is kept, because invokeStatic calls it with a
					// null receiver.
					if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
						declaredMethod = null;
					}
					method = declaredMethod;
				} catch (Throwable unused) {
					method = null;
				}
				// A failed lookup caches null, so later calls skip reflection and forward nothing.
				this._preHandler = method;
			}
			if (method != null) {
				preHandler = invokeStatic(method);
			} else {
				preHandler = null;
			}
			// If the getter returns null or something that is not a handler, the exception is not
			// forwarded.
			if (preHandler instanceof Thread.UncaughtExceptionHandler) {
				uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
			}
			if (uncaughtExceptionHandler != null) {
				uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
			}
		}
	}

	/** Calls the static getter; a reflective failure surfaces unchecked, as it does in Kotlin. */
	private static Object invokeStatic(Method method) {
		try {
			return method.invoke(null, new Object[0]);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
