// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A panel that paints its drawables, in order, in world coordinates. With "square" both axes have one scale.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  public final List<InteractiveElement> elements = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  /** Pixels per world unit along x, or along y */
  private double scale(boolean _x) {
    double sx = getWidth() / (maximumX - minimumX), sy = getHeight() / (maximumY - minimumY);
    return square ? Math.min(sx, sy) : _x ? sx : sy;
  }

  public double xToPix(double _x) { return getWidth() / 2.0 + (_x - (minimumX + maximumX) / 2) * scale(true); }

  public double yToPix(double _y) { return getHeight() / 2.0 - (_y - (minimumY + maximumY) / 2) * scale(false); }

  public double pixToX(double _px) { return (minimumX + maximumX) / 2 + (_px - getWidth() / 2.0) / scale(true); }

  public double pixToY(double _py) { return (minimumY + maximumY) / 2 - (_py - getHeight() / 2.0) / scale(false); }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D g2 = (Graphics2D) _g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) {
      if (!element.visible) continue;
      g2.setColor(element.color);
      element.draw(this, g2);
    }
  }
}
