// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A line through the points (xs[i], ys[i]), "stroke" pixels wide.
 */
public class InteractivePoligon extends InteractiveElement {
  public double[] xs = {}, ys = {};
  public float stroke = 1;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    Path2D line = new Path2D.Double();
    for (int i = 0; i < xs.length; i++) {
      if (i == 0) line.moveTo(_panel.xToPix(xs[i]), _panel.yToPix(ys[i]));
      else line.lineTo(_panel.xToPix(xs[i]), _panel.yToPix(ys[i]));
    }
    Stroke old = _g.getStroke();
    _g.setStroke(new BasicStroke(stroke));
    _g.draw(line);
    _g.setStroke(old);
  }
}
