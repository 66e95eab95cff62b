// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel with world bounds that holds drawables. Pressing on an enabled particle and dragging moves it.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlParticle> particles = new ArrayList<>();
  private ControlParticle grabbed;

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent _event) {
        grabbed = null;
        for (ControlParticle particle : particles) if (particle.isAt(panel, _event.getX(), _event.getY())) grabbed = particle;
      }

      public void mouseDragged(MouseEvent _event) {
        if (grabbed != null) grabbed.dragTo(panel.pixToX(_event.getX()), panel.pixToY(_event.getY()));
      }

      public void mouseReleased(MouseEvent _event) { grabbed = null; }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject() { return panel; }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "minimumX": panel.minimumX = toDouble(_value); break;
      case "maximumX": panel.maximumX = toDouble(_value); break;
      case "minimumY": panel.minimumY = toDouble(_value); break;
      case "maximumY": panel.maximumY = toDouble(_value); break;
      case "square": panel.square = toBoolean(_value); break;
      default: break;
    }
  }

  protected void addChild(ControlElement _child) {
    panel.elements.add((InteractiveElement) _child.getObject());
    if (_child instanceof ControlParticle) particles.add((ControlParticle) _child);
  }
}
