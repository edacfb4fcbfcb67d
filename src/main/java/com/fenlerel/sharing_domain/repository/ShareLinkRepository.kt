/*
 * Declares how a list or a profile is shared, given a Context.
 */
package repository

import android.content.Context
import model.ShareListData

interface ShareLinkRepository {
    fun shareList(data: ShareListData, context: Context)
    fun shareProfile(data: ShareListData, context: Context)
}
