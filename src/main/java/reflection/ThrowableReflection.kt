package reflection

import java.lang.reflect.Method

/** Throwable.addSuppressed found reflectively, null where absent (kotlin's ReflectThrowable). */
object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
