package za.co.immedia.smartbillboards.fragments

const val FABRIK_APP_BASE_URL = "FABRIK_APP_BASE_URL"
