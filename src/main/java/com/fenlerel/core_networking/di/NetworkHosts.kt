package com.fenlerel.core_networking.di

import com.fenlerel.areax.BuildConfig

/**
 * Base URLs of every server the app calls. They are read when a client is built, so setting one
 * before the first injection (e.g. to a local server in tests) redirects that client.
 */
object NetworkHosts {
    var areaxBaseUrl: String = BuildConfig.BASE_URL

    var psnAuthBaseUrl = "https://ca.account.sony.com/api/authz/v3/oauth/"
    var psnBaseUrl = "https://m.np.playstation.com/api/"

    var steamBaseUrl = "https://api.steampowered.com/"

    var xbnLoginBaseUrl = "https://login.live.com/"
    var xbnUserAuthBaseUrl = "https://user.auth.xboxlive.com/"
    var xbnXstsAuthBaseUrl = "https://xsts.auth.xboxlive.com/"
    var xbnProfileBaseUrl = "https://profile.xboxlive.com/"
    var xbnTitleHubBaseUrl = "https://titlehub.xboxlive.com/"
    var xbnAchievementsBaseUrl = "https://achievements.xboxlive.com/"
    var xbnPeopleHubBaseUrl = "https://peoplehub.xboxlive.com/"
    var xbnUserStatsBaseUrl = "https://userstats.xboxlive.com/"

    /**
     * Base URL of an Azure storage account; %s is the account name.
     */
    var blobAccountUrl = "https://%s.blob.core.windows.net/"
}
