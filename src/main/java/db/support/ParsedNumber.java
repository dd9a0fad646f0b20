/*
 * Parses a run of decimal digits from a string into a non-negative value, together with the index
 * just past its last digit.
 */
package db.support;

public final class ParsedNumber {
    public final int endIndex;
    public final long value;

    public ParsedNumber(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /** Parses the decimal digits from {@code start}, stopping at {@code end} or the first non-digit. */
    public static ParsedNumber parseDigits(int start, int end, String str) {
        char ch;
        if (start >= end) {
            return null;
        }
        long parsed = 0;
        int i = start;
        while (i < end && (ch = str.charAt(i)) >= '0' && ch <= '9') {
            parsed = (parsed * 10) + (ch - '0');
            // Checked after each digit, so every result fits in an int even though it is stored as
            // a long.
            if (parsed > Integer.MAX_VALUE) {
                return null;
            }
            i++;
        }
        // No leading digit gives null; "ab123x" from 2 to 6 gives 123 with endIndex 5.
        if (i == start) {
            return null;
        }
        return new ParsedNumber(parsed, i);
    }

    public ParsedNumber(int endIndex, long value) {
        this.endIndex = endIndex;
        this.value = value;
    }
}
