// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

/**
 * A radio button that runs its "actionon" when the user chooses it.
 */
public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() { button.addActionListener(e -> { if (button.isSelected()) action("actionon"); }); }

  public Object getObject() { return button; }
}
