// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * The properties that the drawables share.
 */
abstract class ControlInteractiveElement extends ControlElement {
  protected void apply(String _property, Object _value) {
    InteractiveElement element = (InteractiveElement) getObject();
    switch (_property) {
      case "x": element.x = toDouble(_value); break;
      case "y": element.y = toDouble(_value); break;
      case "sizex": element.sizex = toDouble(_value); break;
      case "sizey": element.sizey = toDouble(_value); break;
      case "visible": element.visible = toBoolean(_value); break;
      case "enabled": element.enabled = toBoolean(_value); break;
      case "color": element.color = toColor(_value); break;
      default: break;
    }
  }
}
