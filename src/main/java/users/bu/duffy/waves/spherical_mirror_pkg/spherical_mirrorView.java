/*
 * Builds the Swing window for a spherical-mirror ray diagram and keeps it in step with the model.
 * The window has a control column of radio buttons, a reset button and check boxes, next to a 2D
 * drawing panel. That panel holds the principal axis, the object and image arrows, the focal
 * point, the mirror curve, drag handles and ray segments. The constructor links itself to the
 * model, creates every element on the Swing event thread, then registers one listener per model
 * variable. Values move by name in both directions: read(String) copies one element value into the
 * matching model field, and propagateValues pushes model fields back out. One flag per variable
 * decides whether propagateValues may overwrite that displayed value; blockVariable clears it, and
 * read(String) or reset() sets it again.
 */
package users.bu.duffy.waves.spherical_mirror_pkg;

import java.awt.Frame;

/**
 * A class to generate the view for an Easy Java Simulations simulation
 */
class spherical_mirrorView extends org.colos.ejs.library.control.EjsControl
                                       implements org.colos.ejs.library.View {
  /**
   * Simulation passed to the constructor; propagateValues asks it for the playing and paused state
   * on every call.
   */
  private spherical_mirrorSimulation _simulation = null;
  /**
   * Model taken from the simulation; every read, push and property binding in this class goes
   * through its public fields and its _method_for_ methods.
   */
  private spherical_mirror _model = null;
  
  /**
   * These window and widget references are filled in only by createControl, so they are null until
   * it returns; if invokeAndWait in the constructor fails, they can stay null after construction.
   */
  public java.awt.Component  MainWindow; // in EJS: control.ControlFrame variable: MainWindow
  public javax.swing.JPanel  RightPanel; // in EJS: control.ControlPanel variable: RightPanel
  public javax.swing.JPanel  ButtonsPanel; // in EJS: control.ControlPanel variable: ButtonsPanel
  /**
   * ideal and actual both sit in ButtonsPanel, and each one's actionon property calls its own
   * model method.
   */
  public javax.swing.JRadioButton  ideal; // in EJS: control.ControlRadioButton variable: ideal
  public javax.swing.JRadioButton  actual; // in EJS: control.ControlRadioButton variable: actual
  public javax.swing.JButton  Reset; // in EJS: control.ControlButton variable: Reset
  /**
   * These check box field names do not always match the variables they show: imagedisplay is bound
   * to displayimage and multiplerays to multirays, while ray1 and ray2 share their variable's
   * name.
   */
  public javax.swing.JCheckBox  imagedisplay; // in EJS: control.ControlCheckBox variable: imagedisplay
  public javax.swing.JCheckBox  ray1; // in EJS: control.ControlCheckBox variable: ray1
  public javax.swing.JCheckBox  ray2; // in EJS: control.ControlCheckBox variable: ray2
  public javax.swing.JCheckBox  multiplerays; // in EJS: control.ControlCheckBox variable: multiplerays
  /**
   * The drawing panel spans -20 to 20 in x and -4 to 4 in y, and every drawable below uses those
   * coordinates.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D  DrawingPanel; // in EJS: control.ControlDrawingPanel variable: DrawingPanel
  public org.opensourcephysics.displayejs.InteractiveArrow  principalaxis; // in EJS: control.ControlArrow variable: principalaxis
  /**
   * Each arrow set holds n segments, one per index of its size arrays.
   */
  public org.opensourcephysics.displayejs.ElementSet  spraytrace1; // in EJS: control.ControlArrowSet variable: spraytrace1
  public org.opensourcephysics.displayejs.ElementSet  spraytrace2; // in EJS: control.ControlArrowSet variable: spraytrace2
  public org.opensourcephysics.displayejs.ElementSet  spraytrace3; // in EJS: control.ControlArrowSet variable: spraytrace3
  public org.opensourcephysics.displayejs.InteractiveArrow  object; // in EJS: control.ControlArrow variable: object
  public org.opensourcephysics.displayejs.InteractiveParticle  objecthandle; // in EJS: control.ControlParticle variable: objecthandle
  public org.opensourcephysics.displayejs.InteractiveArrow  image; // in EJS: control.ControlArrow variable: image
  public org.opensourcephysics.displayejs.InteractiveParticle  focalpoint; // in EJS: control.ControlParticle variable: focalpoint
  /**
   * Created from a ControlAnalyticCurve but stored as InteractivePoligon, so the cast in
   * createControl depends on the object that element returns.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon  mirror; // in EJS: control.ControlAnalyticCurve variable: mirror
  public org.opensourcephysics.displayejs.InteractiveParticle  mirrorhandle; // in EJS: control.ControlParticle variable: mirrorhandle
  public org.opensourcephysics.displayejs.InteractiveArrow  ray1a; // in EJS: control.ControlArrow variable: ray1a
  public org.opensourcephysics.displayejs.InteractiveArrow  ray1b; // in EJS: control.ControlArrow variable: ray1b
  public org.opensourcephysics.displayejs.InteractiveArrow  ray1c; // in EJS: control.ControlArrow variable: ray1c
  public org.opensourcephysics.displayejs.InteractiveArrow  ray2a; // in EJS: control.ControlArrow variable: ray2a
  public org.opensourcephysics.displayejs.InteractiveArrow  ray2b; // in EJS: control.ControlArrow variable: ray2b
  public org.opensourcephysics.displayejs.InteractiveArrow  ray2c; // in EJS: control.ControlArrow variable: ray2c

  // Boolean variables indicating whether the value entered by the user
  // in a text widget can be applied to the simulation
  private boolean _xobject_canBeChanged_ = true;
  /**
   * Every flag starts true. blockVariable clears one by name, read(String) sets it again when that
   * element reports a value, and reset() sets all of them. While a flag is false, propagateValues
   * leaves that variable's displayed value as it is.
   */
  private boolean _dobject_canBeChanged_ = true;
  private boolean _displayxobject_canBeChanged_ = true;
  private boolean _ximage_canBeChanged_ = true;
  private boolean _dimage_canBeChanged_ = true;
  private boolean _minf_canBeChanged_ = true;
  private boolean _f_canBeChanged_ = true;
  private boolean _displayf_canBeChanged_ = true;
  private boolean _ho_canBeChanged_ = true;
  private boolean _hi_canBeChanged_ = true;
  private boolean _xmirror_canBeChanged_ = true;
  private boolean _zero_canBeChanged_ = true;
  private boolean _R_canBeChanged_ = true;
  private boolean _Rsq_canBeChanged_ = true;
  private boolean _inversedelayTime_canBeChanged_ = true;
  private boolean _mirrorheight_canBeChanged_ = true;
  private boolean _idealFlag_canBeChanged_ = true;
  private boolean _virtual_canBeChanged_ = true;
  private boolean _ray1_canBeChanged_ = true;
  private boolean _ray1cColor_canBeChanged_ = true;
  private boolean _ray1bColor_canBeChanged_ = true;
  private boolean _ray2_canBeChanged_ = true;
  private boolean _ray2x_canBeChanged_ = true;
  private boolean _ray2slope_canBeChanged_ = true;
  private boolean _ray2cColor_canBeChanged_ = true;
  private boolean _ray2bColor_canBeChanged_ = true;
  private boolean _n_canBeChanged_ = true;
  private boolean _x_canBeChanged_ = true;
  private boolean _y_canBeChanged_ = true;
  private boolean _mirrorpointsx_canBeChanged_ = true;
  private boolean _mirrorpointsy_canBeChanged_ = true;
  private boolean _vx_canBeChanged_ = true;
  private boolean _vy_canBeChanged_ = true;
  private boolean _vx2_canBeChanged_ = true;
  private boolean _vy2_canBeChanged_ = true;
  private boolean _maxindex_canBeChanged_ = true;
  private boolean _thetamax_canBeChanged_ = true;
  private boolean _mirrorslopex_canBeChanged_ = true;
  private boolean _mirrorslopey_canBeChanged_ = true;
  private boolean _theta_canBeChanged_ = true;
  private boolean _alpha_canBeChanged_ = true;
  private boolean _sintheta_canBeChanged_ = true;
  private boolean _costheta_canBeChanged_ = true;
  private boolean _line1x_canBeChanged_ = true;
  private boolean _line1y_canBeChanged_ = true;
  private boolean _line2x_canBeChanged_ = true;
  private boolean _line2y_canBeChanged_ = true;
  private boolean _line3x_canBeChanged_ = true;
  private boolean _line3y_canBeChanged_ = true;
  private boolean _rayline2Color_canBeChanged_ = true;
  private boolean _rayline3Color_canBeChanged_ = true;
  private boolean _multirays_canBeChanged_ = true;


  /**
   * Constructor spherical_mirrorView
   *
   * @param _simulation spherical_mirrorSimulation
   * @param _string String
   * @param _frame Frame
   */
  public spherical_mirrorView(spherical_mirrorSimulation _simulation, String _string, Frame _frame) {
    // The superclass is built first with the same simulation, name and frame, because every later
    // step calls its methods.
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast requires getModel() to return a spherical_mirror, or a ClassCastException ends
    // construction here.
    _model = (spherical_mirror) _simulation.getModel();
    // Gives the model a reference to this view before _resetModel() and createControl run.
    _model._view = this;
  	// Registers the simulation and model under the names _simulation and _model, which match the
  	// prefixes of the action strings in createControl such as _model._onExit().
  	addTarget("_simulation",_simulation);
  	addTarget("_model",_model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // works from freshly reset values.
    _model._resetModel();
    initialize();
    // Simulation updates stay switched off from here until after createControl and the second
    // update() have run.
    setUpdateSimulation(false); 
    // Applet information
    try { setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase"))); }
    catch (Exception exc) { /* if no codebase, just ignore it */ }
    // First update, made before createControl, while no element of this class has been added yet.
    update();
    // Ensure it creates the views in the event dispatch thread
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          // The qualified this makes the Runnable call the view's createControl, not a method of
          // the anonymous class.
          public void run () { spherical_mirrorView.this.createControl(); }
          });
        }
      catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
      catch (java.lang.InterruptedException exc)  { exc.printStackTrace(); }
    }
    // Runs only after createControl, once all elements exist.
    addElementsMenuEntries();
    // Second update, now with every element in place, so the properties bound to model variables
    // receive their values.
    update();
    // Updates are switched back on only after the elements exist and have been filled.
    setUpdateSimulation(true);
    // One listener per model variable, each with the action string apply("name"), added after both
    // initial update() calls. A new model variable needs an entry here, a branch in read(String),
    // lines in propagateValues and blockVariable, a flag field and a reset line, all under the
    // same name.
    addListener("xobject","apply(\"xobject\")");
    addListener("dobject","apply(\"dobject\")");
    addListener("displayxobject","apply(\"displayxobject\")");
    addListener("ximage","apply(\"ximage\")");
    addListener("dimage","apply(\"dimage\")");
    addListener("minf","apply(\"minf\")");
    addListener("f","apply(\"f\")");
    addListener("displayf","apply(\"displayf\")");
    addListener("ho","apply(\"ho\")");
    addListener("hi","apply(\"hi\")");
    addListener("xmirror","apply(\"xmirror\")");
    addListener("zero","apply(\"zero\")");
    addListener("R","apply(\"R\")");
    addListener("Rsq","apply(\"Rsq\")");
    addListener("inversedelayTime","apply(\"inversedelayTime\")");
    addListener("mirrorheight","apply(\"mirrorheight\")");
    addListener("idealFlag","apply(\"idealFlag\")");
    addListener("virtual","apply(\"virtual\")");
    addListener("ray1","apply(\"ray1\")");
    addListener("ray1cColor","apply(\"ray1cColor\")");
    addListener("ray1bColor","apply(\"ray1bColor\")");
    addListener("ray2","apply(\"ray2\")");
    addListener("ray2x","apply(\"ray2x\")");
    addListener("ray2slope","apply(\"ray2slope\")");
    addListener("ray2cColor","apply(\"ray2cColor\")");
    addListener("ray2bColor","apply(\"ray2bColor\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("mirrorpointsx","apply(\"mirrorpointsx\")");
    addListener("mirrorpointsy","apply(\"mirrorpointsy\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("maxindex","apply(\"maxindex\")");
    addListener("thetamax","apply(\"thetamax\")");
    addListener("mirrorslopex","apply(\"mirrorslopex\")");
    addListener("mirrorslopey","apply(\"mirrorslopey\")");
    addListener("theta","apply(\"theta\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("sintheta","apply(\"sintheta\")");
    addListener("costheta","apply(\"costheta\")");
    addListener("line1x","apply(\"line1x\")");
    addListener("line1y","apply(\"line1y\")");
    addListener("line2x","apply(\"line2x\")");
    addListener("line2y","apply(\"line2y\")");
    addListener("line3x","apply(\"line3x\")");
    addListener("line3y","apply(\"line3y\")");
    addListener("rayline2Color","apply(\"rayline2Color\")");
    addListener("rayline3Color","apply(\"rayline3Color\")");
    addListener("multirays","apply(\"multirays\")");
  }

  // Variable reading methods

  public void read() {
    // Nothing to read at once: read(String) takes each variable
  }

  /**
   * Compares the name against each model variable in turn. There is no else, so every test runs,
   * but the names are distinct and at most one branch matches; an unknown name changes nothing.
   * Each scalar uses the getter for its field's type, and each branch ends by setting the
   * variable's flag true, which undoes any earlier blockVariable for it.
   */
  public void read(java.lang.String _variableName) {
	    if("xobject".equals(_variableName)) {
      _model.xobject = getDouble("xobject");
      _xobject_canBeChanged_ = true; // The user's value can be applied
    }
    if("dobject".equals(_variableName)) {
      _model.dobject = getDouble("dobject");
      _dobject_canBeChanged_ = true; // The user's value can be applied
    }
    if("displayxobject".equals(_variableName)) {
      _model.displayxobject = getDouble("displayxobject");
      _displayxobject_canBeChanged_ = true; // The user's value can be applied
    }
    if("ximage".equals(_variableName)) {
      _model.ximage = getDouble("ximage");
      _ximage_canBeChanged_ = true; // The user's value can be applied
    }
    if("dimage".equals(_variableName)) {
      _model.dimage = getDouble("dimage");
      _dimage_canBeChanged_ = true; // The user's value can be applied
    }
    if("minf".equals(_variableName)) {
      _model.minf = getDouble("minf");
      _minf_canBeChanged_ = true; // The user's value can be applied
    }
    if("f".equals(_variableName)) {
      _model.f = getDouble("f");
      _f_canBeChanged_ = true; // The user's value can be applied
    }
    if("displayf".equals(_variableName)) {
      _model.displayf = getDouble("displayf");
      _displayf_canBeChanged_ = true; // The user's value can be applied
    }
    if("ho".equals(_variableName)) {
      _model.ho = getDouble("ho");
      _ho_canBeChanged_ = true; // The user's value can be applied
    }
    if("hi".equals(_variableName)) {
      _model.hi = getDouble("hi");
      _hi_canBeChanged_ = true; // The user's value can be applied
    }
    if("xmirror".equals(_variableName)) {
      _model.xmirror = getDouble("xmirror");
      _xmirror_canBeChanged_ = true; // The user's value can be applied
    }
    if("zero".equals(_variableName)) {
      _model.zero = getDouble("zero");
      _zero_canBeChanged_ = true; // The user's value can be applied
    }
    if("R".equals(_variableName)) {
      _model.R = getDouble("R");
      _R_canBeChanged_ = true; // The user's value can be applied
    }
    if("Rsq".equals(_variableName)) {
      _model.Rsq = getDouble("Rsq");
      _Rsq_canBeChanged_ = true; // The user's value can be applied
    }
    if("inversedelayTime".equals(_variableName)) {
      // inversedelayTime, n and maxindex are the integer variables, so they are read with getInt
      // instead of getDouble.
      _model.inversedelayTime = getInt("inversedelayTime");
      _inversedelayTime_canBeChanged_ = true; // The user's value can be applied
    }
    if("mirrorheight".equals(_variableName)) {
      _model.mirrorheight = getDouble("mirrorheight");
      _mirrorheight_canBeChanged_ = true; // The user's value can be applied
    }
    if("idealFlag".equals(_variableName)) {
      // idealFlag, virtual, ray1, ray2 and multirays are the boolean variables, read with
      // getBoolean.
      _model.idealFlag = getBoolean("idealFlag");
      _idealFlag_canBeChanged_ = true; // The user's value can be applied
    }
    if("virtual".equals(_variableName)) {
      _model.virtual = getBoolean("virtual");
      _virtual_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray1".equals(_variableName)) {
      _model.ray1 = getBoolean("ray1");
      _ray1_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray1cColor".equals(_variableName)) {
      // Colour variables are held as plain Objects, so getObject is used and no conversion happens
      // here.
      _model.ray1cColor = getObject("ray1cColor");
      _ray1cColor_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray1bColor".equals(_variableName)) {
      _model.ray1bColor = getObject("ray1bColor");
      _ray1bColor_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray2".equals(_variableName)) {
      _model.ray2 = getBoolean("ray2");
      _ray2_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray2x".equals(_variableName)) {
      _model.ray2x = getDouble("ray2x");
      _ray2x_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray2slope".equals(_variableName)) {
      _model.ray2slope = getDouble("ray2slope");
      _ray2slope_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray2cColor".equals(_variableName)) {
      _model.ray2cColor = getObject("ray2cColor");
      _ray2cColor_canBeChanged_ = true; // The user's value can be applied
    }
    if("ray2bColor".equals(_variableName)) {
      _model.ray2bColor = getObject("ray2bColor");
      _ray2bColor_canBeChanged_ = true; // The user's value can be applied
    }
    if("n".equals(_variableName)) {
      _model.n = getInt("n");
      _n_canBeChanged_ = true; // The user's value can be applied
    }
    if("x".equals(_variableName)) {
      // Arrays are copied element by element into the model's existing array instead of replacing
      // it, so the model keeps its own array object. The count is the smaller of the two lengths.
      // With a model array of 10 and an incoming array of 12, only 10 values are copied; with an
      // incoming array of 4, indices 4 to 9 keep their old values.
      double[] _value_=(double[])getValue("x").getObject();
      int _n_=_value_.length;
      if(_n_>_model.x.length) _n_=_model.x.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.x[_i_] = _value_[_i_];
      _x_canBeChanged_ = true; // The user's value can be applied
    }
    if("y".equals(_variableName)) {
      double[] _value_=(double[])getValue("y").getObject();
      int _n_=_value_.length;
      if(_n_>_model.y.length) _n_=_model.y.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.y[_i_] = _value_[_i_];
      _y_canBeChanged_ = true; // The user's value can be applied
    }
    if("mirrorpointsx".equals(_variableName)) {
      // The same length-capped copy; mirrorpointsx and mirrorpointsy give the start points of the
      // spraytrace2 and spraytrace3 segments.
      double[] _value_=(double[])getValue("mirrorpointsx").getObject();
      int _n_=_value_.length;
      if(_n_>_model.mirrorpointsx.length) _n_=_model.mirrorpointsx.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.mirrorpointsx[_i_] = _value_[_i_];
      _mirrorpointsx_canBeChanged_ = true; // The user's value can be applied
    }
    if("mirrorpointsy".equals(_variableName)) {
      double[] _value_=(double[])getValue("mirrorpointsy").getObject();
      int _n_=_value_.length;
      if(_n_>_model.mirrorpointsy.length) _n_=_model.mirrorpointsy.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.mirrorpointsy[_i_] = _value_[_i_];
      _mirrorpointsy_canBeChanged_ = true; // The user's value can be applied
    }
    if("vx".equals(_variableName)) {
      // vx, vy, vx2 and vy2 follow the same rule: no more values than the model array holds are
      // taken, and surplus incoming values are dropped.
      double[] _value_=(double[])getValue("vx").getObject();
      int _n_=_value_.length;
      if(_n_>_model.vx.length) _n_=_model.vx.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.vx[_i_] = _value_[_i_];
      _vx_canBeChanged_ = true; // The user's value can be applied
    }
    if("vy".equals(_variableName)) {
      double[] _value_=(double[])getValue("vy").getObject();
      int _n_=_value_.length;
      if(_n_>_model.vy.length) _n_=_model.vy.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.vy[_i_] = _value_[_i_];
      _vy_canBeChanged_ = true; // The user's value can be applied
    }
    if("vx2".equals(_variableName)) {
      double[] _value_=(double[])getValue("vx2").getObject();
      int _n_=_value_.length;
      if(_n_>_model.vx2.length) _n_=_model.vx2.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.vx2[_i_] = _value_[_i_];
      _vx2_canBeChanged_ = true; // The user's value can be applied
    }
    if("vy2".equals(_variableName)) {
      double[] _value_=(double[])getValue("vy2").getObject();
      int _n_=_value_.length;
      if(_n_>_model.vy2.length) _n_=_model.vy2.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.vy2[_i_] = _value_[_i_];
      _vy2_canBeChanged_ = true; // The user's value can be applied
    }
    if("maxindex".equals(_variableName)) {
      _model.maxindex = getInt("maxindex");
      _maxindex_canBeChanged_ = true; // The user's value can be applied
    }
    if("thetamax".equals(_variableName)) {
      _model.thetamax = getDouble("thetamax");
      _thetamax_canBeChanged_ = true; // The user's value can be applied
    }
    if("mirrorslopex".equals(_variableName)) {
      double[] _value_=(double[])getValue("mirrorslopex").getObject();
      int _n_=_value_.length;
      if(_n_>_model.mirrorslopex.length) _n_=_model.mirrorslopex.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.mirrorslopex[_i_] = _value_[_i_];
      _mirrorslopex_canBeChanged_ = true; // The user's value can be applied
    }
    if("mirrorslopey".equals(_variableName)) {
      double[] _value_=(double[])getValue("mirrorslopey").getObject();
      int _n_=_value_.length;
      if(_n_>_model.mirrorslopey.length) _n_=_model.mirrorslopey.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.mirrorslopey[_i_] = _value_[_i_];
      _mirrorslopey_canBeChanged_ = true; // The user's value can be applied
    }
    if("theta".equals(_variableName)) {
      _model.theta = getDouble("theta");
      _theta_canBeChanged_ = true; // The user's value can be applied
    }
    if("alpha".equals(_variableName)) {
      _model.alpha = getDouble("alpha");
      _alpha_canBeChanged_ = true; // The user's value can be applied
    }
    if("sintheta".equals(_variableName)) {
      _model.sintheta = getDouble("sintheta");
      _sintheta_canBeChanged_ = true; // The user's value can be applied
    }
    if("costheta".equals(_variableName)) {
      _model.costheta = getDouble("costheta");
      _costheta_canBeChanged_ = true; // The user's value can be applied
    }
    if("line1x".equals(_variableName)) {
      // line1x and line1y size the spraytrace1 segments, and the line2 and line3 arrays size
      // spraytrace2 and spraytrace3. Each copy is capped by the model array's length.
      double[] _value_=(double[])getValue("line1x").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line1x.length) _n_=_model.line1x.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line1x[_i_] = _value_[_i_];
      _line1x_canBeChanged_ = true; // The user's value can be applied
    }
    if("line1y".equals(_variableName)) {
      double[] _value_=(double[])getValue("line1y").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line1y.length) _n_=_model.line1y.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line1y[_i_] = _value_[_i_];
      _line1y_canBeChanged_ = true; // The user's value can be applied
    }
    if("line2x".equals(_variableName)) {
      double[] _value_=(double[])getValue("line2x").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line2x.length) _n_=_model.line2x.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line2x[_i_] = _value_[_i_];
      _line2x_canBeChanged_ = true; // The user's value can be applied
    }
    if("line2y".equals(_variableName)) {
      double[] _value_=(double[])getValue("line2y").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line2y.length) _n_=_model.line2y.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line2y[_i_] = _value_[_i_];
      _line2y_canBeChanged_ = true; // The user's value can be applied
    }
    if("line3x".equals(_variableName)) {
      double[] _value_=(double[])getValue("line3x").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line3x.length) _n_=_model.line3x.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line3x[_i_] = _value_[_i_];
      _line3x_canBeChanged_ = true; // The user's value can be applied
    }
    if("line3y".equals(_variableName)) {
      double[] _value_=(double[])getValue("line3y").getObject();
      int _n_=_value_.length;
      if(_n_>_model.line3y.length) _n_=_model.line3y.length;
      for (int _i_=0; _i_<_n_; _i_++) _model.line3y[_i_] = _value_[_i_];
      _line3y_canBeChanged_ = true; // The user's value can be applied
    }
    if("rayline2Color".equals(_variableName)) {
      _model.rayline2Color = getObject("rayline2Color");
      _rayline2Color_canBeChanged_ = true; // The user's value can be applied
    }
    if("rayline3Color".equals(_variableName)) {
      _model.rayline3Color = getObject("rayline3Color");
      _rayline3Color_canBeChanged_ = true; // The user's value can be applied
    }
    if("multirays".equals(_variableName)) {
      // multirays is shown by the multiplerays check box and drives the visible property of
      // spraytrace1 and spraytrace2.
      _model.multirays = getBoolean("multirays");
      _multirays_canBeChanged_ = true; // The user's value can be applied
    }
  }

  // Method to transfer values from the fields to the _view

  public void propagateValues() {
    // The playing and paused states are pushed on every call and have no flag, so blockVariable
    // cannot hold them back.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each variable is pushed only while its flag is true. A variable passed to blockVariable
    // keeps its displayed value until read(String) for that name, or reset(), sets the flag again.
    if(_xobject_canBeChanged_) setValue("xobject",_model.xobject);
    if(_dobject_canBeChanged_) setValue("dobject",_model.dobject);
    if(_displayxobject_canBeChanged_) setValue("displayxobject",_model.displayxobject);
    if(_ximage_canBeChanged_) setValue("ximage",_model.ximage);
    if(_dimage_canBeChanged_) setValue("dimage",_model.dimage);
    if(_minf_canBeChanged_) setValue("minf",_model.minf);
    if(_f_canBeChanged_) setValue("f",_model.f);
    if(_displayf_canBeChanged_) setValue("displayf",_model.displayf);
    if(_ho_canBeChanged_) setValue("ho",_model.ho);
    if(_hi_canBeChanged_) setValue("hi",_model.hi);
    if(_xmirror_canBeChanged_) setValue("xmirror",_model.xmirror);
    if(_zero_canBeChanged_) setValue("zero",_model.zero);
    if(_R_canBeChanged_) setValue("R",_model.R);
    if(_Rsq_canBeChanged_) setValue("Rsq",_model.Rsq);
    if(_inversedelayTime_canBeChanged_) setValue("inversedelayTime",_model.inversedelayTime);
    if(_mirrorheight_canBeChanged_) setValue("mirrorheight",_model.mirrorheight);
    if(_idealFlag_canBeChanged_) setValue("idealFlag",_model.idealFlag);
    if(_virtual_canBeChanged_) setValue("virtual",_model.virtual);
    if(_ray1_canBeChanged_) setValue("ray1",_model.ray1);
    if(_ray1cColor_canBeChanged_) setValue("ray1cColor",_model.ray1cColor);
    if(_ray1bColor_canBeChanged_) setValue("ray1bColor",_model.ray1bColor);
    if(_ray2_canBeChanged_) setValue("ray2",_model.ray2);
    if(_ray2x_canBeChanged_) setValue("ray2x",_model.ray2x);
    if(_ray2slope_canBeChanged_) setValue("ray2slope",_model.ray2slope);
    if(_ray2cColor_canBeChanged_) setValue("ray2cColor",_model.ray2cColor);
    if(_ray2bColor_canBeChanged_) setValue("ray2bColor",_model.ray2bColor);
    if(_n_canBeChanged_) setValue("n",_model.n);
    // Arrays go out under the same names that read(String) uses to bring them back, so a round
    // trip always lands in the same model field.
    if(_x_canBeChanged_) setValue("x",_model.x);
    if(_y_canBeChanged_) setValue("y",_model.y);
    if(_mirrorpointsx_canBeChanged_) setValue("mirrorpointsx",_model.mirrorpointsx);
    if(_mirrorpointsy_canBeChanged_) setValue("mirrorpointsy",_model.mirrorpointsy);
    if(_vx_canBeChanged_) setValue("vx",_model.vx);
    if(_vy_canBeChanged_) setValue("vy",_model.vy);
    if(_vx2_canBeChanged_) setValue("vx2",_model.vx2);
    if(_vy2_canBeChanged_) setValue("vy2",_model.vy2);
    if(_maxindex_canBeChanged_) setValue("maxindex",_model.maxindex);
    if(_thetamax_canBeChanged_) setValue("thetamax",_model.thetamax);
    if(_mirrorslopex_canBeChanged_) setValue("mirrorslopex",_model.mirrorslopex);
    if(_mirrorslopey_canBeChanged_) setValue("mirrorslopey",_model.mirrorslopey);
    if(_theta_canBeChanged_) setValue("theta",_model.theta);
    if(_alpha_canBeChanged_) setValue("alpha",_model.alpha);
    if(_sintheta_canBeChanged_) setValue("sintheta",_model.sintheta);
    if(_costheta_canBeChanged_) setValue("costheta",_model.costheta);
    if(_line1x_canBeChanged_) setValue("line1x",_model.line1x);
    if(_line1y_canBeChanged_) setValue("line1y",_model.line1y);
    if(_line2x_canBeChanged_) setValue("line2x",_model.line2x);
    if(_line2y_canBeChanged_) setValue("line2y",_model.line2y);
    if(_line3x_canBeChanged_) setValue("line3x",_model.line3x);
    if(_line3y_canBeChanged_) setValue("line3y",_model.line3y);
    if(_rayline2Color_canBeChanged_) setValue("rayline2Color",_model.rayline2Color);
    if(_rayline3Color_canBeChanged_) setValue("rayline3Color",_model.rayline3Color);
    if(_multirays_canBeChanged_) setValue("multirays",_model.multirays);
  }

  /**
   * Clears the flag of the named variable so propagateValues stops pushing it; unknown names are
   * ignored. Repeated calls with the same name act like one, and the block lasts until
   * read(String) for that name or reset().
   */
  public void blockVariable(java.lang.String _variableName) {
	    if("xobject".equals(_variableName)) _xobject_canBeChanged_ = false;
    if("dobject".equals(_variableName)) _dobject_canBeChanged_ = false;
    if("displayxobject".equals(_variableName)) _displayxobject_canBeChanged_ = false;
    if("ximage".equals(_variableName)) _ximage_canBeChanged_ = false;
    if("dimage".equals(_variableName)) _dimage_canBeChanged_ = false;
    if("minf".equals(_variableName)) _minf_canBeChanged_ = false;
    if("f".equals(_variableName)) _f_canBeChanged_ = false;
    if("displayf".equals(_variableName)) _displayf_canBeChanged_ = false;
    if("ho".equals(_variableName)) _ho_canBeChanged_ = false;
    if("hi".equals(_variableName)) _hi_canBeChanged_ = false;
    if("xmirror".equals(_variableName)) _xmirror_canBeChanged_ = false;
    if("zero".equals(_variableName)) _zero_canBeChanged_ = false;
    if("R".equals(_variableName)) _R_canBeChanged_ = false;
    if("Rsq".equals(_variableName)) _Rsq_canBeChanged_ = false;
    if("inversedelayTime".equals(_variableName)) _inversedelayTime_canBeChanged_ = false;
    if("mirrorheight".equals(_variableName)) _mirrorheight_canBeChanged_ = false;
    if("idealFlag".equals(_variableName)) _idealFlag_canBeChanged_ = false;
    if("virtual".equals(_variableName)) _virtual_canBeChanged_ = false;
    if("ray1".equals(_variableName)) _ray1_canBeChanged_ = false;
    if("ray1cColor".equals(_variableName)) _ray1cColor_canBeChanged_ = false;
    if("ray1bColor".equals(_variableName)) _ray1bColor_canBeChanged_ = false;
    if("ray2".equals(_variableName)) _ray2_canBeChanged_ = false;
    if("ray2x".equals(_variableName)) _ray2x_canBeChanged_ = false;
    if("ray2slope".equals(_variableName)) _ray2slope_canBeChanged_ = false;
    if("ray2cColor".equals(_variableName)) _ray2cColor_canBeChanged_ = false;
    if("ray2bColor".equals(_variableName)) _ray2bColor_canBeChanged_ = false;
    if("n".equals(_variableName)) _n_canBeChanged_ = false;
    if("x".equals(_variableName)) _x_canBeChanged_ = false;
    if("y".equals(_variableName)) _y_canBeChanged_ = false;
    if("mirrorpointsx".equals(_variableName)) _mirrorpointsx_canBeChanged_ = false;
    if("mirrorpointsy".equals(_variableName)) _mirrorpointsy_canBeChanged_ = false;
    if("vx".equals(_variableName)) _vx_canBeChanged_ = false;
    if("vy".equals(_variableName)) _vy_canBeChanged_ = false;
    if("vx2".equals(_variableName)) _vx2_canBeChanged_ = false;
    if("vy2".equals(_variableName)) _vy2_canBeChanged_ = false;
    if("maxindex".equals(_variableName)) _maxindex_canBeChanged_ = false;
    if("thetamax".equals(_variableName)) _thetamax_canBeChanged_ = false;
    if("mirrorslopex".equals(_variableName)) _mirrorslopex_canBeChanged_ = false;
    if("mirrorslopey".equals(_variableName)) _mirrorslopey_canBeChanged_ = false;
    if("theta".equals(_variableName)) _theta_canBeChanged_ = false;
    if("alpha".equals(_variableName)) _alpha_canBeChanged_ = false;
    if("sintheta".equals(_variableName)) _sintheta_canBeChanged_ = false;
    if("costheta".equals(_variableName)) _costheta_canBeChanged_ = false;
    if("line1x".equals(_variableName)) _line1x_canBeChanged_ = false;
    if("line1y".equals(_variableName)) _line1y_canBeChanged_ = false;
    if("line2x".equals(_variableName)) _line2x_canBeChanged_ = false;
    if("line2y".equals(_variableName)) _line2y_canBeChanged_ = false;
    if("line3x".equals(_variableName)) _line3x_canBeChanged_ = false;
    if("line3y".equals(_variableName)) _line3y_canBeChanged_ = false;
    if("rayline2Color".equals(_variableName)) _rayline2Color_canBeChanged_ = false;
    if("rayline3Color".equals(_variableName)) _rayline3Color_canBeChanged_ = false;
    if("multirays".equals(_variableName)) _multirays_canBeChanged_ = false;
  }


  /**
   * Creates all the control elements
   */
  private void createControl() {
  	// The first element is a hidden 100 by 100 frame added before MainWindow; it is kept in no
  	// field, and no element in this method names it as parent.
  	addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
  			.setProperty("waitForReset","true")
  			.setProperty("visible","false")
  			.setProperty("background","green")
  			.setProperty("size","100,100");
  	// Main frame, 876 by 236, with border layout: RightPanel goes to its east and DrawingPanel to
  	// its centre. Closing it runs _model._onExit(). Like every element here, it carries
  	// _ejs_SecondAction_ set to updateAfterModelAction().
  	MainWindow = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"MainWindow")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("exit","true")
  			.setProperty("onExit","_model._onExit()")
  			.setProperty("waitForReset","true")
  			.setProperty("title","Spherical Mirror")
  			.setProperty("layout","border")
  			.setProperty("visible","true")
  			.setProperty("size","876,236")
  			.getObject();
  	// Each parent named in this method is added earlier in it: MainWindow before RightPanel,
  	// RightPanel before ButtonsPanel, ButtonsPanel before its buttons and check boxes, and
  	// DrawingPanel before every drawable.
  	RightPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"RightPanel")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("position","east")
  			.setProperty("parent","MainWindow")
  			.setProperty("layout","border")
  			.getObject();
  	ButtonsPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"ButtonsPanel")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("position","north")
  			.setProperty("parent","RightPanel")
  			.setProperty("layout","grid:0,1,0,0")
  			.getObject();
  	// ideal starts selected and actual does not; reset() sets the same two values again.
  	ideal = (javax.swing.JRadioButton)addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(),"ideal")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("selected","true")
  			.setProperty("text","ideal")
  			.setProperty("actionon","_model._method_for_ideal_actionon()")
  			.getObject();
  	actual = (javax.swing.JRadioButton)addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(),"actual")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("selected","false")
  			.setProperty("text","actual")
  			.setProperty("actionon","_model._method_for_actual_actionon()")
  			.getObject();
  	// Reset calls _model._method_for_Reset_action(); its colours and font are applied again by
  	// reset().
  	Reset = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"Reset")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("text","Reset")
  			.setProperty("action","_model._method_for_Reset_action()")
  			.setProperty("background","255,192,64")
  			.setProperty("foreground","BLUE")
  			.setProperty("font","Tahoma,BOLD,15")
  			.getObject();
  	// Shares the variable displayimage with the visible property of the image arrow.
  	imagedisplay = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"imagedisplay")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("variable","displayimage")
  			.setProperty("selected","true")
  			.setProperty("text","show image")
  			.getObject();
  	// The central ray check box shares ray1 with the visible property of ray1a and ray1b.
  	ray1 = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"ray1")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("variable","ray1")
  			.setProperty("text","central ray")
  			.getObject();
  	// The parallel ray check box shares ray2 with the visible property of ray2a and ray2b.
  	ray2 = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"ray2")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("variable","ray2")
  			.setProperty("text","parallel ray")
  			.getObject();
  	// multirays sets the visibility of spraytrace1 and spraytrace2; spraytrace3 uses
  	// _model._method_for_spraytrace3_visible() instead.
  	multiplerays = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"multiplerays")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","ButtonsPanel")
  			.setProperty("variable","multirays")
  			.setProperty("selected","false")
  			.setProperty("text","multiple rays")
  			.getObject();
  	// Both autoscale flags are off, so the view keeps the ranges given here; reset() applies these
  	// same seven values again.
  	DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("position","center")
  			.setProperty("parent","MainWindow")
  			.setProperty("autoscaleX","false")
  			.setProperty("autoscaleY","false")
  			.setProperty("minimumX","-20")
  			.setProperty("maximumX","20")
  			.setProperty("minimumY","-4")
  			.setProperty("maximumY","4")
  			.setProperty("square","true")
  			.getObject();
  	// A plain segment from (-20, 0) with size (40, 0), so it ends at (20, 0) and spans the panel's
  	// full x range.
  	principalaxis = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"principalaxis")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","-20")
  			.setProperty("y","0")
  			.setProperty("sizex","40")
  			.setProperty("sizey","0")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.getObject();
  	// Property strings that name a model variable, such as n or line1x, refer to that variable,
  	// and strings between percent signs call a model method. All n segments of spraytrace1 start
  	// at the object tip (displayxobject, ho), the same point as objecthandle, and take their
  	// lengths from line1x and line1y.
  	spraytrace1 = (org.opensourcephysics.displayejs.ElementSet)addElement(new org.colos.ejs.library.control.displayejs.ControlArrowSet(),"spraytrace1")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("elementnumber","n")
  			.setProperty("x","displayxobject")
  			.setProperty("y","ho")
  			.setProperty("sizex","line1x")
  			.setProperty("sizey","line1y")
  			.setProperty("visible","multirays")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","GREEN")
  			.getObject();
  	// spraytrace2 and spraytrace3 both start segment i at (mirrorpointsx[i], mirrorpointsy[i]).
  	// They differ only in their size arrays, their colour variable and how their visibility is
  	// chosen.
  	spraytrace2 = (org.opensourcephysics.displayejs.ElementSet)addElement(new org.colos.ejs.library.control.displayejs.ControlArrowSet(),"spraytrace2")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("elementnumber","n")
  			.setProperty("x","mirrorpointsx")
  			.setProperty("y","mirrorpointsy")
  			.setProperty("sizex","line2x")
  			.setProperty("sizey","line2y")
  			.setProperty("visible","multirays")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","rayline2Color")
  			.getObject();
  	// Its visibility comes from a model method rather than from multirays, so it can be hidden
  	// while the other two sets show.
  	spraytrace3 = (org.opensourcephysics.displayejs.ElementSet)addElement(new org.colos.ejs.library.control.displayejs.ControlArrowSet(),"spraytrace3")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("elementnumber","n")
  			.setProperty("x","mirrorpointsx")
  			.setProperty("y","mirrorpointsy")
  			.setProperty("sizex","line3x")
  			.setProperty("sizey","line3y")
  			.setProperty("visible","%_model._method_for_spraytrace3_visible()%")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","rayline3Color")
  			.getObject();
  	// A vertical arrow from (displayxobject, zero) with size (zero, ho), so its tip sits at height
  	// ho. Both its interactions are off, so the arrow itself cannot be dragged; objecthandle sits
  	// at its tip instead.
  	object = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"object")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","displayxobject")
  			.setProperty("y","zero")
  			.setProperty("z","0.0")
  			.setProperty("sizex","zero")
  			.setProperty("sizey","ho")
  			.setProperty("sizez","0.0")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","ARROW")
  			.setProperty("color","BLUE")
  			.getObject();
  	// Handle at the object's tip. Its x and y use displayxobject and ho, the same variables that
  	// place the object arrow, and dragging it calls _model._method_for_objecthandle_dragaction().
  	objecthandle = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"objecthandle")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","displayxobject")
  			.setProperty("y","ho")
  			.setProperty("z","0.0")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("dragaction","_model._method_for_objecthandle_dragaction()")
  			.setProperty("color","BLACK")
  			.getObject();
  	// Image arrow: it starts on the axis at y 0, at an x returned by _model._method_for_image_x(),
  	// and has height hi. Like the object arrow, it has both interactions off.
  	image = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"image")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","%_model._method_for_image_x()%")
  			.setProperty("y","0")
  			.setProperty("sizex","0")
  			.setProperty("sizey","hi")
  			.setProperty("visible","displayimage")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","ARROW")
  			.setProperty("color","CYAN")
  			.getObject();
  	// Red ellipse on the axis at (displayf, zero); dragging it calls
  	// _model._method_for_focalpoint_dragaction().
  	focalpoint = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"focalpoint")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","displayf")
  			.setProperty("y","zero")
  			.setProperty("z","0.0")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("dragaction","_model._method_for_focalpoint_dragaction()")
  			.setProperty("style","ELLIPSE")
  			.setProperty("color","RED")
  			.getObject();
  	// Traced from 50 values of q between _model._method_for_mirror_min() and mirrorheight, each
  	// point at x = sqrt(Rsq - q*q) - R + xmirror and y = q. With R 10, Rsq 100 and xmirror 5, q =
  	// 0 gives x = 5, and q = 6 gives sqrt(64) - 10 + 5 = 3. Where q*q exceeds Rsq, Math.sqrt
  	// returns NaN.
  	mirror = (org.opensourcephysics.displayejs.InteractivePoligon)addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(),"mirror")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("points","50")
  			.setProperty("min","%_model._method_for_mirror_min()%")
  			.setProperty("max","mirrorheight")
  			.setProperty("variable","q")
  			.setProperty("functionx","Math.sqrt(Rsq-q*q)-R+xmirror")
  			.setProperty("functiony","q")
  			.setProperty("color","BLACK")
  			.setProperty("stroke","2")
  			.setProperty("enabled","false")
  			.getObject();
  	// Handle at (xmirror, zero). When Rsq equals R*R, the curve point at q = 0 also lands on x =
  	// xmirror, so the handle sits on the mirror's vertex. Dragging it calls
  	// _model._method_for_mirrorhandle_dragaction().
  	mirrorhandle = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"mirrorhandle")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","xmirror")
  			.setProperty("y","zero")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("dragaction","_model._method_for_mirrorhandle_dragaction()")
  			.setProperty("color","BLACK")
  			.getObject();
  	// The central ray is drawn in three parts, all sized by model methods. ray1a starts at the
  	// object tip, while ray1b and ray1c both start at (xmirror, 0) on the axis. Both interactions
  	// of ray1a are off.
  	ray1a = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray1a")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","displayxobject")
  			.setProperty("y","ho")
  			.setProperty("sizex","%_model._method_for_ray1a_sizex()%")
  			.setProperty("sizey","%_model._method_for_ray1a_sizey()%")
  			.setProperty("visible","ray1")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","BLUE")
  			.getObject();
  	// Its colour comes from the variable ray1bColor rather than a fixed name, so a model change to
  	// that variable alters it.
  	ray1b = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray1b")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","xmirror")
  			.setProperty("y","0")
  			.setProperty("sizex","%_model._method_for_ray1b_sizex()%")
  			.setProperty("sizey","%_model._method_for_ray1b_sizey()%")
  			.setProperty("visible","ray1")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","ray1bColor")
  			.getObject();
  	// Unlike ray1a and ray1b, which follow ray1, ray1c's visibility is decided by
  	// _model._method_for_ray1c_visible().
  	ray1c = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray1c")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","xmirror")
  			.setProperty("y","0")
  			.setProperty("sizex","%_model._method_for_ray1c_sizex()%")
  			.setProperty("sizey","%_model._method_for_ray1c_sizey()%")
  			.setProperty("visible","%_model._method_for_ray1c_visible()%")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","ray1cColor")
  			.getObject();
  	// ray2a leaves the object tip with sizey 0, so it runs horizontally at height ho; its length
  	// comes from _model._method_for_ray2a_sizex().
  	ray2a = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray2a")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","displayxobject")
  			.setProperty("y","ho")
  			.setProperty("sizex","%_model._method_for_ray2a_sizex()%")
  			.setProperty("sizey","0")
  			.setProperty("visible","ray2")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","RED")
  			.getObject();
  	// ray2b and ray2c both start at (ray2x, ho), the same height as ray2a, with sizes from model
  	// methods.
  	ray2b = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray2b")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","ray2x")
  			.setProperty("y","ho")
  			.setProperty("sizex","%_model._method_for_ray2b_sizex()%")
  			.setProperty("sizey","%_model._method_for_ray2b_sizey()%")
  			.setProperty("visible","ray2")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","ray2bColor")
  			.getObject();
  	// Shown when _model._method_for_ray2c_visible() says so, not with ray2, and coloured by
  	// ray2cColor.
  	ray2c = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ray2c")
  			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
  			.setProperty("parent","DrawingPanel")
  			.setProperty("x","ray2x")
  			.setProperty("y","ho")
  			.setProperty("sizex","%_model._method_for_ray2c_sizex()%")
  			.setProperty("sizey","%_model._method_for_ray2c_sizey()%")
  			.setProperty("visible","%_model._method_for_ray2c_visible()%")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","ray2cColor")
  			.getObject();
  }

  /**
   * Reset
   *
   */
  public void reset() {
  	// Applies again only the constant property values from createControl. Properties bound to
  	// model variables or methods are not touched, nor is the hidden first frame, and MainWindow's
  	// size is not set again.
  	getElement("MainWindow")
  			.setProperty("title","Spherical Mirror")
  			.setProperty("visible","true");
  	// Looked up with no property changes, so these two panels keep their layout and position
  	// unchanged.
  	getElement("RightPanel");
  	getElement("ButtonsPanel");
  	getElement("ideal")
  			.setProperty("selected","true")
  			.setProperty("text","ideal");
  	getElement("actual")
  			.setProperty("selected","false")
  			.setProperty("text","actual");
  	getElement("Reset")
  			.setProperty("text","Reset")
  			.setProperty("background","255,192,64")
  			.setProperty("foreground","BLUE")
  			.setProperty("font","Tahoma,BOLD,15");
  	getElement("imagedisplay")
  			.setProperty("selected","true")
  			.setProperty("text","show image");
  	getElement("ray1")
  			.setProperty("text","central ray");
  	getElement("ray2")
  			.setProperty("text","parallel ray");
  	getElement("multiplerays")
  			.setProperty("selected","false")
  			.setProperty("text","multiple rays");
  	getElement("DrawingPanel")
  			.setProperty("autoscaleX","false")
  			.setProperty("autoscaleY","false")
  			.setProperty("minimumX","-20")
  			.setProperty("maximumX","20")
  			.setProperty("minimumY","-4")
  			.setProperty("maximumY","4")
  			.setProperty("square","true");
  	// Same values as createControl, so the axis again runs from (-20, 0) to (20, 0).
  	getElement("principalaxis")
  			.setProperty("x","-20")
  			.setProperty("y","0")
  			.setProperty("sizex","40")
  			.setProperty("sizey","0")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	// Only enabled, style and, for spraytrace1, the fixed colour are restored; element counts,
  	// positions, sizes and visibility stay bound to the model.
  	getElement("spraytrace1")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","GREEN");
  	getElement("spraytrace2")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	getElement("spraytrace3")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	// The object arrow's position and size are bound to model variables, so only its constant
  	// settings are applied again.
  	getElement("object")
  			.setProperty("z","0.0")
  			.setProperty("sizez","0.0")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","ARROW")
  			.setProperty("color","BLUE");
  	getElement("objecthandle")
  			.setProperty("z","0.0")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("color","BLACK");
  	getElement("image")
  			.setProperty("y","0")
  			.setProperty("sizex","0")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","ARROW")
  			.setProperty("color","CYAN");
  	getElement("focalpoint")
  			.setProperty("z","0.0")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("style","ELLIPSE")
  			.setProperty("color","RED");
  	// Restores the curve's 50 points and its function strings; min and max, tied to a model method
  	// and mirrorheight, are left as they are.
  	getElement("mirror")
  			.setProperty("points","50")
  			.setProperty("variable","q")
  			.setProperty("functionx","Math.sqrt(Rsq-q*q)-R+xmirror")
  			.setProperty("functiony","q")
  			.setProperty("color","BLACK")
  			.setProperty("stroke","2")
  			.setProperty("enabled","false");
  	getElement("mirrorhandle")
  			.setProperty("sizex","0.2")
  			.setProperty("sizey","0.2")
  			.setProperty("enabled","true")
  			.setProperty("color","BLACK");
  	// Keeps both interactions of ray1a switched off, as set at creation.
  	getElement("ray1a")
  			.setProperty("enabledSecondary","false")
  			.setProperty("enabled","false")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","BLUE");
  	getElement("ray1b")
  			.setProperty("y","0")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	getElement("ray1c")
  			.setProperty("y","0")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	getElement("ray2a")
  			.setProperty("sizey","0")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT")
  			.setProperty("color","RED");
  	getElement("ray2b")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
  	getElement("ray2c")
  			.setProperty("enabled","true")
  			.setProperty("style","SEGMENT");
    // Every flag is set true again, ending any block from blockVariable, so the next
    // propagateValues pushes all variables.
    _xobject_canBeChanged_ = true;
    _dobject_canBeChanged_ = true;
    _displayxobject_canBeChanged_ = true;
    _ximage_canBeChanged_ = true;
    _dimage_canBeChanged_ = true;
    _minf_canBeChanged_ = true;
    _f_canBeChanged_ = true;
    _displayf_canBeChanged_ = true;
    _ho_canBeChanged_ = true;
    _hi_canBeChanged_ = true;
    _xmirror_canBeChanged_ = true;
    _zero_canBeChanged_ = true;
    _R_canBeChanged_ = true;
    _Rsq_canBeChanged_ = true;
    _inversedelayTime_canBeChanged_ = true;
    _mirrorheight_canBeChanged_ = true;
    _idealFlag_canBeChanged_ = true;
    _virtual_canBeChanged_ = true;
    _ray1_canBeChanged_ = true;
    _ray1cColor_canBeChanged_ = true;
    _ray1bColor_canBeChanged_ = true;
    _ray2_canBeChanged_ = true;
    _ray2x_canBeChanged_ = true;
    _ray2slope_canBeChanged_ = true;
    _ray2cColor_canBeChanged_ = true;
    _ray2bColor_canBeChanged_ = true;
    _n_canBeChanged_ = true;
    _x_canBeChanged_ = true;
    _y_canBeChanged_ = true;
    _mirrorpointsx_canBeChanged_ = true;
    _mirrorpointsy_canBeChanged_ = true;
    _vx_canBeChanged_ = true;
    _vy_canBeChanged_ = true;
    _vx2_canBeChanged_ = true;
    _vy2_canBeChanged_ = true;
    _maxindex_canBeChanged_ = true;
    _thetamax_canBeChanged_ = true;
    _mirrorslopex_canBeChanged_ = true;
    _mirrorslopey_canBeChanged_ = true;
    _theta_canBeChanged_ = true;
    _alpha_canBeChanged_ = true;
    _sintheta_canBeChanged_ = true;
    _costheta_canBeChanged_ = true;
    _line1x_canBeChanged_ = true;
    _line1y_canBeChanged_ = true;
    _line2x_canBeChanged_ = true;
    _line2y_canBeChanged_ = true;
    _line3x_canBeChanged_ = true;
    _line3y_canBeChanged_ = true;
    _rayline2Color_canBeChanged_ = true;
    _rayline3Color_canBeChanged_ = true;
    _multirays_canBeChanged_ = true;

    // The superclass reset runs last, after this method has restored the properties and flags.
    super.reset();
  }
}
