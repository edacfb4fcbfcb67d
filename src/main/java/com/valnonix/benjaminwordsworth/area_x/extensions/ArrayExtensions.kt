/*
 * String-joining helpers that turn lists into comma-separated text, plus an order-insensitive
 * content comparison between collections.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

/**
 * Null when the argument is null. Otherwise only size and containment are compared, so duplicate
 * counts are ignored: [a, a, b] and [a, b, b] both have size 3 and contain each other, giving
 * true.
 */
fun <T> Collection<T>.sameContentWith(collection: Collection<T>?) = collection?.let { size == it.size && containsAll(it) }

/**
 * The emptiness of the growing string decides the separator, so a leading empty element gets no
 * comma after it: ["", "b"] gives "b".
 */
fun ArrayList<String>.csv(): String{
    var csv = ""
    for (str in this){
        if (csv.isEmpty()){
            csv = str
        }else{
            csv += ",$str"
        }
    }
    return csv
}

fun List<String>.toCsv(): String{
    var csv = ""
    for (str in this){
        if (csv.isEmpty()){
            csv = str
        }else{
            csv += ",$str"
        }
    }
    return csv
}

fun List<Int>.toIntCsv(): String{
    var csv = ""
    for (i in this){
        // Adding an Int to a String appends its digits, so [1, 2] gives "1,2".
        csv += if (csv.isEmpty()){
            i
        }else{
            ",$i"
        }
    }
    return csv
}


fun ArrayList<Double>.toCSV(): String{
    var csv = ""
    for (i in this){
        if (csv.isEmpty()){
            csv = i.toString()
        }else{
            csv += ",$i"
        }
    }
    return csv
}

fun ArrayList<Int>.csvString(): String{
    var csv = ""
    for (id in this){
        if(csv.isEmpty()){csv = "$id"}
        else{csv += ",$id"}
    }
    return csv
}

/**
 * Skips NONE entries and joins each remaining type's value, so a list holding only NONE gives an
 * empty string.
 */
fun List<PlatformType>.csv(): String{
    var str = ""
    for(type in this){
        if (type != PlatformType.NONE){
            if(str.isEmpty()){
                str += type.value
            }else{
                str += ",${type.value}"
            }
        }
    }
    return str
}
