/*
 * Checks that collapseWhitespace turns each whitespace run into one space but keeps the leading
 * and trailing ones.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

  @Test
  public void collapsesEachWhitespaceRunWithoutTrimming() {
    assertEquals(" a b c ", StringUtils.collapseWhitespace(" a\t\nb  c\r\n"));
  }
}
