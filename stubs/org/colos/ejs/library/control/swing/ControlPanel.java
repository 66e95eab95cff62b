// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/**
 * A panel that holds other elements.
 */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }
}
