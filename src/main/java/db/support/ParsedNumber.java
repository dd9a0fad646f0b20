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
        int charAt;
        if (start >= end) {
            return null;
        }
        long parsed = 0;
        int i = start;
        while (i < end && (charAt = str.charAt(i)) >= 48 && charAt <= 57) {
            parsed = (parsed * 10) + (charAt - 48);
            if (parsed > 2147483647L) {
                return null;
            }
            i++;
        }
        if (i == start) {
            return null;
        }
        return new ParsedNumber(parsed, i);
    }

    /**
     * Sets the same fields as the other constructor, with the arguments swapped.
     */
    public ParsedNumber(int endIndex, long value) {
        this.endIndex = endIndex;
        this.value = value;
    }
}
