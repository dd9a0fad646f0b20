/*
 * Checks that parseDigits reads digits from a start index, stops at the end bound or at the first
 * non-digit, and returns null when there are no digits or the value overflows an int.
 */
package db.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ParsedNumberTest {

  @Test
  public void parsesDigitsUpToTheFirstNonDigitWithinInt() {
    ParsedNumber number = ParsedNumber.parseDigits(2, 9, "T-1234:56");
    assertEquals(1234, number.value);
    assertEquals(6, number.endIndex);
    assertEquals(12, ParsedNumber.parseDigits(0, 2, "1234").value);

    assertNull(ParsedNumber.parseDigits(3, 3, "123"));
    assertNull(ParsedNumber.parseDigits(0, 3, "x12"));
    assertNull(ParsedNumber.parseDigits(0, 10, "2147483648"));
  }
}
