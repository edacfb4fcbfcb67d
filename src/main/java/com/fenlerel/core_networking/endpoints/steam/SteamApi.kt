/*
 * Joins the Steam user, game, friends and achievement endpoints in one interface.
 */
package com.fenlerel.core_networking.endpoints.steam

interface SteamApi: SteamUserApi, SteamGameApi, SteamFriendsApi, SteamAchievementsApi
