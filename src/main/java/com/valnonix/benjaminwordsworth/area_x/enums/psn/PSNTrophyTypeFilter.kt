/*
 * Trophy-type filter choices: ALL plus one entry per PSNTrophyType, where type maps each entry
 * back to its grade and maps ALL to null.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

enum class PSNTrophyTypeFilter(val value: Int)
{
    ALL(0),
    BRONZE(1),
    SILVER(2),
    GOLD(3),
    PLATINUM(4);

    val type: PSNTrophyType?
        get() = when (this)
        {
            BRONZE   -> PSNTrophyType.BRONZE
            SILVER   -> PSNTrophyType.SILVER
            GOLD     -> PSNTrophyType.GOLD
            PLATINUM -> PSNTrophyType.PLATINUM
            ALL      -> null
        }
}
