/*
 * Combines the PSN user, game and trophy endpoints in one interface.
 */
package com.fenlerel.core_networking.endpoints.psn

interface PSNApi : PSNUserApi, PSNGameApi, PSNTrophyApi
