/*
 * Copies franchise links field for field between the database entity and the domain model, in both
 * directions. Unlike the response mapper, neither function drops a link.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsFranchiseLinkEntity
import com.fenlerel.news_domain.model.NewsFranchiseLink

fun NewsFranchiseLinkEntity.toNewsFranchiseLink(): NewsFranchiseLink =
    NewsFranchiseLink(id = id, newsId =  newsId, franchiseId =  franchiseId, franchiseName =  franchiseName)

fun NewsFranchiseLink.toEntity(): NewsFranchiseLinkEntity =
    NewsFranchiseLinkEntity(id = id, newsId =  newsId, franchiseId =  franchiseId, franchiseName =  franchiseName)
