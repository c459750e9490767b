@file:JvmName("PhoneBillboardFragmentKt")

package za.co.immedia.smartbillboards.fragments

const val PHONE_PREFIX = "tel:"
const val PHONE_NUM_ERROR = "Unable to call right now"
