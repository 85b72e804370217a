/*
 * Serves as a runnable demo: main builds three messages, and the generic show helper pushes each
 * through the same encode, hex-print, decode and toString path using only the message's own
 * adapter.
 */
package flutter.mcu.example

import com.squareup.wire.Message
import flutter.mcu.ImageSlot
import flutter.mcu.ListImagesResponse
import flutter.mcu.ProtoFirmwareUpgradeConfiguration
import flutter.mcu.ProtoLogMessage
import flutter.mcu.ReadMessagesResponse
import okio.ByteString.Companion.decodeHex

/** Encodes a few messages as a caller does, prints their bytes as hex, then decodes and prints them. */
fun main() {
    // The second slot leaves bootable, confirmed and active at their false defaults, so only
    // pending among its flags reaches the printed bytes.
    show(
        ListImagesResponse(
            uuid = "123e4567-e89b-12d3-a456-426614174000",
            existing = true,
            images = listOf(
                ImageSlot(slot = 0, version = "1.0.0", hash = "a1b2c3".decodeHex(), bootable = true, confirmed = true, active = true),
                ImageSlot(slot = 1, version = "1.1.0", hash = "d4e5f6".decodeHex(), pending = true),
            ),
        )
    )
    show(
        ProtoFirmwareUpgradeConfiguration(
            estimatedSwapTimeMs = 20_000,
            pipelineDepth = 3,
            byteAlignment = ProtoFirmwareUpgradeConfiguration.ByteAlignment.FOUR_BYTE,
            firmwareUpgradeMode = ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode.TEST_AND_CONFIRM,
        )
    )
    show(
        ReadMessagesResponse(
            uuid = "123e4567-e89b-12d3-a456-426614174000",
            protoLogMessage = listOf(ProtoLogMessage(message = "boot"), ProtoLogMessage(message = "image confirmed")),
        )
    )
}

/**
 * The bound M : Message<M, *> lets message.adapter be typed to M, so one helper serves every
 * message class without casts.
 */
private fun <M : Message<M, *>> show(message: M) {
    val bytes = message.adapter.encodeByteString(message)
    println(bytes.hex())
    // Printing the decoded copy rather than the original shows what the bytes alone carry.
    println(message.adapter.decode(bytes))
}
