/*
 * Gson helpers for typed parsing and for converting objects to and from maps through a JSON round
 * trip.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJsonGeneric(json: String): T = fromJson(json,  object : TypeToken<T>() {}.type)

/**
 * Serializes the receiver to JSON, then parses it back as O.
 */
inline fun <I, reified O> I.convert(): O = JsonParser.gson.fromJson(JsonParser.gson.toJson(this), object : TypeToken<O>() {}.type)

fun <T>T.serializeToMap(): Map<String,Any> {
    return convert()
}

inline fun <reified T> Map<String,Any>.toDataClass(): T = convert()
