// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A line from (x, y) to (x + sizex, y + sizey); the style "ARROW" adds a head at its end, "SEGMENT" none.
 */
public class InteractiveArrow extends InteractiveElement {
  public String style = "ARROW";

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double x0 = _panel.xToPix(x), y0 = _panel.yToPix(y), x1 = _panel.xToPix(x + sizex), y1 = _panel.yToPix(y + sizey);
    _g.draw(new Line2D.Double(x0, y0, x1, y1));
    if (!"ARROW".equals(style)) return;
    double angle = Math.atan2(y1 - y0, x1 - x0);
    Path2D head = new Path2D.Double();
    head.moveTo(x1, y1);
    head.lineTo(x1 - 10 * Math.cos(angle - 0.4), y1 - 10 * Math.sin(angle - 0.4));
    head.lineTo(x1 - 10 * Math.cos(angle + 0.4), y1 - 10 * Math.sin(angle + 0.4));
    head.closePath();
    _g.fill(head);
  }
}
