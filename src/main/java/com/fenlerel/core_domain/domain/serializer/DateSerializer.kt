/*
 * Serializes java.util.Date as its epoch-millisecond value written in decimal as a string, and
 * parses that string back into a Date.
 */
package com.fenlerel.core_domain.domain.serializer

import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DateSerializer: KSerializer<Date> {
    /**
     * Values are written as a single string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value:Date) = encoder.encodeString(value.time.toString() )
    /**
     * toLong throws NumberFormatException on non-numeric input, so such values fail decoding; for
     * example "0" decodes to the epoch.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeString().toLong())
}
