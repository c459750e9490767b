@file:JvmName("SurveyBillboardFragmentKt")

package za.co.immedia.smartbillboards.fragments

const val FORM_OPTIONS_LIST = "form_options_list"
const val REQUEST_CODE = 0
