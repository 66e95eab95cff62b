// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import org.colos.ejs.library.control.ControlElement;

/**
 * The properties that the Swing elements share. Radio buttons with the same parent form one group.
 */
public abstract class ControlSwingElement extends ControlElement {
  private final ButtonGroup group = new ButtonGroup();

  protected void apply(String _property, Object _value) {
    Component component = (Component) getObject();
    switch (_property) {
      case "text": ((AbstractButton) component).setText((String) _value); break;
      case "selected": ((AbstractButton) component).setSelected(toBoolean(_value)); break;
      case "background": component.setBackground(toColor(_value)); break;
      case "foreground": component.setForeground(toColor(_value)); break;
      case "font": // "Name,STYLE,size"
        String[] font = ((String) _value).split(",");
        component.setFont(new Font(font[0], (Integer) constant(Font.class, font[1]), Integer.parseInt(font[2].trim())));
        break;
      case "size": // "width,height"
        String[] size = ((String) _value).split(",");
        component.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "layout": // "border" or "grid:rows,columns,hgap,vgap"
        String[] grid = ((String) _value).replace("grid:", "").split(",");
        ((Container) component).setLayout("border".equals(_value) ? new BorderLayout()
          : new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]), Integer.parseInt(grid[2]), Integer.parseInt(grid[3])));
        break;
      default: break;
    }
  }

  protected void addChild(ControlElement _child) {
    super.addChild(_child);
    if (_child.getObject() instanceof JRadioButton) group.add((JRadioButton) _child.getObject());
  }
}
