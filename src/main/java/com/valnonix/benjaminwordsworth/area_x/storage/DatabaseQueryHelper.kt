package com.valnonix.benjaminwordsworth.area_x.storage

import java.util.ArrayList

class DatabaseQueryHelper {

    /**
     * Empty ids are skipped, so ["a", "", "b"] gives 'a','b' and an empty list gives "".
     */
    fun csvForQuery(gameIds: ArrayList<String>): String {
        var csv =  ""
        for (gameId in gameIds) {
            if(gameId.isNotEmpty()) {
                csv += if(csv.isNotEmpty()) {
                    ","
                } else {
                    ""
                }
                // Single quotes are doubled so an id cannot break out of the SQL literal
                csv += "'${gameId.replace("'", "''")}'"
            }
        }
        return csv
    }
}
