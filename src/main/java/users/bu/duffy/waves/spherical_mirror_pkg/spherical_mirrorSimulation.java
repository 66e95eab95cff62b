package users.bu.duffy.waves.spherical_mirror_pkg;

/**
 * A class to generate the simulation for an Easy Java Simulations model
 */
public class spherical_mirrorSimulation extends org.colos.ejs.library.Simulation {

  /**
   * Constructor spherical_mirrorSimulation
   *
   * @param _model spherical_mirror
   * @param _replaceName String
   * @param _replaceOwnerFrame Frame
   */
  public spherical_mirrorSimulation(spherical_mirror _model, String _replaceName, java.awt.Frame _replaceOwnerFrame) {
    setModel(_model);
    setView(new spherical_mirrorView(this, _replaceName, _replaceOwnerFrame));
    reset();
  }
}
