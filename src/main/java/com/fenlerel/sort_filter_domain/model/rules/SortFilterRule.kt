/*
 * Abstract base with no members, giving the rule classes a shared type.
 */
package com.fenlerel.sort_filter_domain.model.rules

abstract class SortFilterRule
