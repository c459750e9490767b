package za.co.immedia.alchemy.ui.support

const val DEFAULT_TYPE = "Blank"
