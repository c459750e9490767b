package za.co.immedia.alchemy.ui.chat.bottomsheet

/**
 * A reaction offered for a message in its options: the emoji as its code points in hex (e.g. "1F44D",
 * the form the backend stores reactions in) and whether it is the member's own reaction to the message.
 */
data class ReactionOption(val emojiUnicode: String, val userReacted: Boolean) {

    /** The emoji of code points in hex. */
    fun getReactionEmoji(unicode: String): String = emojiOf(unicode)

    companion object {
        private val SEPARATORS = Regex("[\\s,_-]+")

        /** The emoji of code points in hex ("1F44D", "U+2764 U+FE0F"); text that is not hex is shown as it is. */
        @JvmStatic
        fun emojiOf(unicode: String): String {
            val emoji = StringBuilder()
            for (part in unicode.trim().split(SEPARATORS)) {
                val hex = part.removePrefix("U+").removePrefix("u+").removePrefix("0x")
                val codePoint = hex.toIntOrNull(16) ?: return unicode
                if (!Character.isValidCodePoint(codePoint)) {
                    return unicode
                }
                emoji.appendCodePoint(codePoint)
            }
            return emoji.toString()
        }
    }
}
