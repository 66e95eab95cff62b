// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import java.util.HashMap;
import java.util.Map;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * A set of "elementnumber" arrows; x, y, sizex and sizey are each a number or a double[] indexed per arrow.
 */
public class ControlArrowSet extends ControlInteractiveElement {
  private final ElementSet set = new ElementSet();
  private final Map<String, Object> values = new HashMap<>();

  public Object getObject() { return set; }

  protected void apply(String _property, Object _value) {
    if ("visible".equals(_property) || "color".equals(_property)) super.apply(_property, _value);
    else values.put(_property, _value);
  }

  public void update() {
    super.update();
    set.elements.clear();
    for (int i = 0; i < toDouble(values.get("elementnumber")); i++) {
      InteractiveArrow arrow = new InteractiveArrow();
      arrow.x = at("x", i);
      arrow.y = at("y", i);
      arrow.sizex = at("sizex", i);
      arrow.sizey = at("sizey", i);
      arrow.style = (String) values.get("style");
      set.elements.add(arrow);
    }
  }

  private double at(String _property, int _index) {
    Object value = values.get(_property);
    return value instanceof double[] ? ((double[]) value)[_index] : toDouble(value);
  }
}
