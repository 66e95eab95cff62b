// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library;

/**
 * Joins a model and its view. Nothing ever plays here: the program has no evolution.
 */
public abstract class Simulation {
  private Model model;
  private View view;

  public void setModel(Model _model) { model = _model; }

  public Model getModel() { return model; }

  public void setView(View _view) { view = _view; }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    model._resetModel();
    view.reset();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._fixedRelations();
    view.update();
  }

  public void apply(String _variable) { view.read(_variable); }
}
