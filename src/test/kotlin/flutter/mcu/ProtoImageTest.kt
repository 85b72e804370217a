/*
 * Checks that ProtoImage tracks presence for slot and hash. A zero slot or an empty hash is
 * written when set and omitted when null.
 */
package flutter.mcu

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtoImageTest {
    @Test
    fun slotAndHashTrackPresence() {
        val present = ProtoImage(image = 1, slot = 0, hash = ByteString.EMPTY, data_ = "cafe".decodeHex())
        // Slot 0 and the empty hash are each written with their keys, because they were set.
        assertEquals("0801 1000 1a00 2202cafe".replace(" ", "").decodeHex(), roundTrip(present))

        val absent = ProtoImage(image = 1, data_ = "cafe".decodeHex())
        assertEquals("0801 2202cafe".replace(" ", "").decodeHex(), roundTrip(absent))
        // Null fields are left out of toString.
        assertEquals("ProtoImage{image=1, data_=[hex=cafe]}", absent.toString())
    }
}
