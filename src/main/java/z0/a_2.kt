package z0

/**
 * One frame of a composition trace: its source information and group index. Newer Compose keeps
 * this type; 1.7.6 has none, so it is written here with the fields the merged helpers read.
 */
class a_2(@JvmField val sourceInformation: Any?, @JvmField val a: Int?)
