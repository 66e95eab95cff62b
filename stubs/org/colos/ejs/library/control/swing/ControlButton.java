// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * A button that runs its "action".
 */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> action("action")); }

  public Object getObject() { return button; }
}
