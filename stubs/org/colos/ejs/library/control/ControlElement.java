// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view. A property's text is "%target.method()%", the name of a variable of the table, or a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected final Map<String, String> properties = new LinkedHashMap<>();

  public abstract Object getObject();

  /** Takes the property's value now; one bound to a method or a variable is read again on each update */
  protected abstract void apply(String _property, Object _value);

  public ControlElement setProperty(String _property, String _text) {
    properties.put(_property, _text);
    if ("parent".equals(_property)) control.getElement(_text).addChild(this);
    else apply(_property, value(_text));
    return this;
  }

  public void update() {
    for (Map.Entry<String, String> property : properties.entrySet())
      if (property.getValue().startsWith("%") || control.variables.containsKey(property.getValue()))
        apply(property.getKey(), value(property.getValue()));
  }

  public void reset() {}

  protected Object value(String _text) {
    if (_text.length() > 1 && _text.startsWith("%") && _text.endsWith("%")) return control.invoke(_text.substring(1, _text.length() - 1));
    return control.variables.getOrDefault(_text, _text);
  }

  /** Adds a child's component at its position: "east" is BorderLayout.EAST */
  protected void addChild(ControlElement _child) {
    String position = _child.properties.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    ((Container) getObject()).add((Component) _child.getObject(), position);
  }

  /** Runs the element's own action, if it has one, then its second action */
  protected void action(String _property) {
    for (String action : new String[] { properties.get(_property), properties.get("_ejs_SecondAction_") })
      if (action != null) control.invoke(action);
  }

  /** The user changed what the property shows: writes the variable that it names */
  protected void changed(String _property, Object _value) { control.variableChanged(properties.get(_property), _value); }

  protected static double toDouble(Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble((String) _value);
  }

  protected static boolean toBoolean(Object _value) {
    return _value instanceof Boolean ? (Boolean) _value : Boolean.parseBoolean((String) _value);
  }

  /** A Color, a colour's name in any case, or "r,g,b" */
  protected static Color toColor(Object _value) {
    if (_value instanceof Color) return (Color) _value;
    String[] rgb = ((String) _value).split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    return (Color) constant(Color.class, rgb[0].toUpperCase());
  }

  /** A public static field by name, such as Color.BLUE or Font.BOLD */
  protected static Object constant(Class<?> _class, String _name) {
    try { return _class.getField(_name.trim()).get(null); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException(_name, exc); }
  }
}
