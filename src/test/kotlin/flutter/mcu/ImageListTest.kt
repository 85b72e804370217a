/*
 * Tests ImageSlot and ListImagesResponse through the shared roundTrip helper. It pins four
 * behaviours: unsigned 64-bit decoding, version presence, list order, and recursive redaction.
 */
package flutter.mcu

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageListTest {
    @Test
    fun imageSlotReadsUint64AboveLongMaxAndKeepsItsFields() {
        // imageId 2^63 as a ten-byte varint, slot 1, version "1.0", bootable, confirmed, active.
        val bytes = "0880808080808080808001 1001 1a03312e30 2801 3801 4001".replace(" ", "").decodeHex()
        // A uint64 above Long.MAX_VALUE cannot fit a Kotlin Long, so its bits land in the signed
        // Long as-is.
        val slot = ImageSlot.ADAPTER.decode(bytes)
        // 2^63 read into a signed Long wraps to exactly Long.MIN_VALUE, and toString prints it
        // signed.
        assertEquals(Long.MIN_VALUE, slot.imageId)
        assertEquals(
            "ProtoImageSlot{image=-9223372036854775808, slot=1, version=1.0, hash=[size=0], " +
                "bootable=true, pending=false, confirmed=true, active=true, permanent=false}",
            slot.toString(),
        )
        // Re-encoding must reproduce the same ten-byte varint, so the wrap loses no information.
        assertEquals(bytes, roundTrip(slot))
    }

    @Test
    fun imageSlotKeepsNullAndEmptyVersionApart() {
        val absent = ImageSlot(slot = 1)
        val empty = ImageSlot(slot = 1, version = "")
        // With version left null, only the slot field is written.
        assertEquals("1001".decodeHex(), roundTrip(absent))
        // An explicit empty version is still written as its key and a zero length, so the field
        // tracks presence rather than comparing with "".
        assertEquals("10011a00".decodeHex(), roundTrip(empty))
        assertEquals("ProtoImageSlot{image=0, slot=1, version=, hash=[size=0], bootable=false, pending=false, " +
            "confirmed=false, active=false, permanent=false}", empty.toString())
    }

    @Test
    fun imageListKeepsSlotsInWireOrder() {
        val first = ImageSlot(slot = 0, version = "a", hash = "0102".decodeHex(), active = true)
        val second = ImageSlot(slot = 1, version = "b", pending = true)
        val response = ListImagesResponse(uuid = "dev", existing = true, images = listOf(first, second))
        roundTrip(response)
        assertEquals(listOf(first, second), ListImagesResponse.ADAPTER.decode(ListImagesResponse.ADAPTER.encode(response)).images)
        // A response with every field at its default encodes to zero bytes.
        assertEquals(ByteString.EMPTY, ListImagesResponse.ADAPTER.encodeByteString(ListImagesResponse()))
        // The images field is absent from toString when the list is empty.
        assertEquals("ProtoListImagesResponse{uuid=, existing=false}", ListImagesResponse().toString())
    }

    @Test
    fun imageListRedactDropsUnknownFieldsAtBothLevels() {
        val slot = ImageSlot(imageId = 2, version = "v", unknownFields = UNKNOWN)
        val response = ListImagesResponse(uuid = "dev", images = listOf(slot), unknownFields = "7802".decodeHex())
        // Redaction recurses into each slot, so UNKNOWN inside the slot and the response's own
        // unknown bytes both vanish.
        assertEquals(
            ListImagesResponse(uuid = "dev", images = listOf(ImageSlot(imageId = 2, version = "v"))),
            ListImagesResponse.ADAPTER.redact(response),
        )
    }
}
