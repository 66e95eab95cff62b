// Small stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A set of drawables, drawn in the set's colour.
 */
public class ElementSet extends InteractiveElement {
  public final List<InteractiveElement> elements = new ArrayList<>();

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    for (InteractiveElement element : elements) element.draw(_panel, _g);
  }
}
