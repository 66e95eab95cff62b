// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;

/**
 * A window. With "waitForReset" it shows at the view's first reset; closing it runs "onExit", then ends the program when "exit".
 */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private boolean visible, wasReset;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        if (properties.containsKey("onExit")) control.invoke(properties.get("onExit"));
        if (toBoolean(properties.getOrDefault("exit", "false"))) System.exit(0);
        frame.dispose();
      }
    });
  }

  public Object getObject() { return frame; }

  protected void apply(String _property, Object _value) {
    if ("title".equals(_property)) frame.setTitle((String) _value);
    else if ("visible".equals(_property)) {
      visible = toBoolean(_value);
      frame.setVisible(visible && (wasReset || !toBoolean(properties.getOrDefault("waitForReset", "false"))));
    }
    else super.apply(_property, _value);
  }

  public void reset() {
    wasReset = true;
    frame.setVisible(visible);
  }
}
