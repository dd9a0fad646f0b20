/*
 * Turns each whitespace run into one space: "a \t\n b" gives "a b"; edges stay untrimmed.
 */
package app.network;

import kotlin.text.Regex;

public abstract class StringUtils {
    public static final Regex whitespaceRegex = new Regex("\\s+");

    public static final String collapseWhitespace(String input) {
        return whitespaceRegex.replace(input, " ");
    }
}
