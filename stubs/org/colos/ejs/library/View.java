// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library;

/**
 * What the simulation calls on its view.
 */
public interface View {
  void reset();

  void update();

  void read(String _variable);
}
