// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A particle that the user can drag when it is enabled.
 */
public class ControlParticle extends ControlInteractiveElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject() { return particle; }

  /** Whether the pixel is within 6 pixels of the visible, enabled particle */
  public boolean isAt(DrawingPanel2D _panel, int _px, int _py) {
    return particle.enabled && particle.visible && Math.hypot(_panel.xToPix(particle.x) - _px, _panel.yToPix(particle.y) - _py) <= 6;
  }

  /** Writes the x and y variables (their listeners fire), then runs the drag action and the second action */
  public void dragTo(double _x, double _y) {
    changed("x", _x);
    changed("y", _y);
    action("dragaction");
  }
}
