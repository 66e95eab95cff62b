// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library;

/**
 * The two hooks of a model that the simulation calls.
 */
public abstract class Model {
  public abstract void _resetModel();

  public abstract void _fixedRelations();
}
