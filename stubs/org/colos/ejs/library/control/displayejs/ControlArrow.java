// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * An arrow from (x, y) to (x + sizex, y + sizey).
 */
public class ControlArrow extends ControlInteractiveElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  public Object getObject() { return arrow; }

  protected void apply(String _property, Object _value) {
    if ("style".equals(_property)) arrow.style = (String) _value;
    else super.apply(_property, _value);
  }
}
