// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/**
 * A check box whose state is bound both ways to the variable that its "variable" property names.
 */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      changed("variable", box.isSelected());
      action("action");
    });
  }

  public Object getObject() { return box; }

  protected void apply(String _property, Object _value) {
    if ("variable".equals(_property)) { if (_value instanceof Boolean) box.setSelected((Boolean) _value); }
    else super.apply(_property, _value);
    if ("selected".equals(_property) && properties.containsKey("variable")) control.setValue(properties.get("variable"), box.isSelected());
  }
}
