/*
 * Adds read-write properties to emoji2's flatbuffer MetadataList for the buffer, position and
 * vtable fields it inherits from Table, setting and reading them by reflection.
 */
package emoji

import androidx.emoji2.text.flatbuffer.Table
import java.nio.ByteBuffer

/** emoji2's flatbuffer MetadataList; the Table fields a reader sets are reached by reflection. */
typealias MetadataList = androidx.emoji2.text.flatbuffer.MetadataList

/**
 * The lookup is on Table, where these fields are declared, and it is repeated on every access.
 */
private fun field(name: String) = Table::class.java.getDeclaredField(name).apply { isAccessible = true }

var MetadataList.buffer: ByteBuffer?
    get() = byteBuffer
    set(value) = field("bb").set(this, value)

var MetadataList.position: Int
    get() = field("bb_pos").getInt(this)
    set(value) = field("bb_pos").setInt(this, value)

var MetadataList.vtableStart: Int
    get() = field("vtable_start").getInt(this)
    set(value) = field("vtable_start").setInt(this, value)

var MetadataList.vtableSize: Int
    get() = field("vtable_size").getInt(this)
    set(value) = field("vtable_size").setInt(this, value)
