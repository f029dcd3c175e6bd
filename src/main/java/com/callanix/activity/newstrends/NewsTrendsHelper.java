package com.callanix.activity.newstrends;

/**
 * Type of NewsActivity's helper field; nothing in the screen calls on it.
 */
class NewsTrendsHelper {
}
