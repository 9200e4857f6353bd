package internals

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reads, writes and calls the members that a served library keeps private, by their names in its jar. The shims
 * for compiled library copies use it where the copy reaches a field or method the library does not expose.
 */
object Reflect {
    private fun field(type: Class<*>, name: String): Field {
        var current: Class<*>? = type
        while (current != null) {
            runCatching { return current.getDeclaredField(name).apply { isAccessible = true } }
            current = current.superclass
        }
        throw NoSuchFieldException(name)
    }

    private fun method(type: Class<*>, name: String, count: Int): Method {
        var current: Class<*>? = type
        while (current != null) {
            current.declaredMethods.firstOrNull { it.name == name && it.parameterCount == count }
                ?.let { return it.apply { isAccessible = true } }
            current = current.superclass
        }
        throw NoSuchMethodException(name)
    }

    @JvmStatic
    fun get(target: Any, name: String): Any? = field(target.javaClass, name).get(target)

    @JvmStatic
    fun set(target: Any, name: String, value: Any?) = field(target.javaClass, name).set(target, value)

    @JvmStatic
    fun getStatic(className: String, name: String): Any? = field(Class.forName(className), name).get(null)

    @JvmStatic
    fun setStatic(className: String, name: String, value: Any?) = field(Class.forName(className), name).set(null, value)

    @JvmStatic
    fun call(target: Any, name: String, vararg args: Any?): Any? = method(target.javaClass, name, args.size).invoke(target, *args)
}
