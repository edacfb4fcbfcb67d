package com.fenlerel.core_domain.domain.serializer

import java.util.Date

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
class DateSerializer: KSerializer<Date> {
    /**
     * The descriptor declares no elements; values are written as a single string.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("java.util.Date", null, 0)
    /**
     * Stores epoch milliseconds as a string, e.g. 1000 becomes "1000".
     */
    override fun serialize(encoder: Encoder, value:Date) = encoder.encodeString(value.time.toString() )
    /**
     * Throws NumberFormatException if the string is not a whole number.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeString().toLong())
}
