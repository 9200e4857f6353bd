package platformversion

/** The Android SDK level read reflectively, null where it can't be read (kotlin's ReflectSdkVersion). */
object ApiVersion {
    @JvmField
    val version: Int? = try {
        (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
    } catch (e: Throwable) {
        null
    }
}
