// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A filled ellipse centred at (x, y), of world size sizex by sizey.
 */
public class InteractiveParticle extends InteractiveElement {
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double w = Math.abs(_panel.xToPix(sizex) - _panel.xToPix(0)), h = Math.abs(_panel.yToPix(sizey) - _panel.yToPix(0));
    _g.fill(new Ellipse2D.Double(_panel.xToPix(x) - w / 2, _panel.yToPix(y) - h / 2, w, h));
  }
}
