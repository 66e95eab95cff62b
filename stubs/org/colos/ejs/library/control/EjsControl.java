// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The table of named variables of a view, its elements, and the actions they call by name.
 */
public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  public final Map<String, Object> variables = new HashMap<>();
  private final Object defaultTarget;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Object _target, String _name, Frame _frame) { defaultTarget = _target; }

  // Nothing to do in this stand-in: no applet codebase, no menus, nothing more to initialize
  public void initialize() {}

  public void setUserCodebase(java.net.URL _codebase) {}

  public void addElementsMenuEntries() {}

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  public void addListener(String _variable, String _action) {
    listeners.computeIfAbsent(_variable, k -> new ArrayList<>()).add(_action);
  }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  /** Stores a value without firing anything */
  public void setValue(String _name, Object _value) { variables.put(_name, _value); }

  /** An element changed a variable: stores it and calls its listeners */
  public void variableChanged(String _name, Object _value) {
    variables.put(_name, _value);
    if (updateSimulation) for (String action : listeners.getOrDefault(_name, List.of())) invoke(action);
  }

  public Object getObject(String _name) { return variables.get(_name); }

  public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }

  public int getInt(String _name) { return ((Number) variables.get(_name)).intValue(); }

  public boolean getBoolean(String _name) { return (Boolean) variables.get(_name); }

  public Value getValue(String _name) { return new Value(variables.get(_name)); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  /** Calls "target.method()", "method()" or "method(\"arg\")"; the default target is the simulation */
  public Object invoke(String _action) {
    Matcher m = ACTION.matcher(_action.trim());
    if (!m.matches()) throw new IllegalArgumentException(_action);
    Object target = m.group(1) == null ? defaultTarget : targets.get(m.group(1));
    Object[] args = m.group(3) == null ? new Object[0] : new Object[] { m.group(3) };
    try {
      for (Method method : target.getClass().getMethods())
        if (method.getName().equals(m.group(2)) && method.getParameterCount() == args.length) return method.invoke(target, args);
    }
    catch (ReflectiveOperationException exc) { throw new IllegalStateException(_action, exc); }
    throw new IllegalArgumentException("No method for " + _action);
  }

  /** Fields to the table, then every element re-reads its properties and is repainted */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.update();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void propagateValues() {}

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A variable's value, as getValue returns it */
  public static class Value {
    private final Object object;

    Value(Object _object) { object = _object; }

    public Object getObject() { return object; }
  }
}
