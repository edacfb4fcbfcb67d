/*
 * Combines the listed endpoint interfaces into one type that exposes all their calls.
 */
package com.fenlerel.core_networking.endpoints.areax

interface AreaXApi :
    NewsApi,
    GameApi,
    UserApi,
    SettingsApi,
    FriendsApi,
    CompanyApi,
    FranchiseApi,
    TagsApi,
    UserPsnListApi,
    UserXbnListApi,
    XBNEmeraldsApi
