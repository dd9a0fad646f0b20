/*
 * Checks that setBaseColor keeps the base RGB and gives the start, middle and end shadow colours
 * alphas 0x44, 0x14 and 0x00, with the fill paint using the start colour.
 */
package app.ui.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {

  @Test
  public void baseColorSetsTheThreeShadowColours() {
    ShadowPainter painter = new ShadowPainter();
    painter.setBaseColor(0xFF336699);

    assertEquals(0x44336699, painter.shadowStartColor);
    assertEquals(0x14336699, painter.shadowMiddleColor);
    assertEquals(0x00336699, painter.shadowEndColor);
    assertEquals(0x44336699, painter.fillPaint.getColor());
  }
}
