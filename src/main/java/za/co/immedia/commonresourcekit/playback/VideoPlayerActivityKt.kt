@file:JvmName("VideoPlayerActivityKt")

package za.co.immedia.commonresourcekit.playback

const val FABRIK_APP_BASE_URL = "FABRIK_APP_BASE_URL"
