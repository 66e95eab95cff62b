// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawable of a DrawingPanel2D, at (x, y) in world units, of world size (sizex, sizey).
 */
public abstract class InteractiveElement {
  public double x, y, sizex, sizey;
  public boolean visible = true, enabled;
  public Color color = Color.BLACK;

  public abstract void draw(DrawingPanel2D _panel, Graphics2D _g);
}
