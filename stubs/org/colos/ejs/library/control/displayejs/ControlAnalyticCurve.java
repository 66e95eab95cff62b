// Small stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import java.util.HashMap;
import java.util.Map;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A curve of "points" samples of "variable" from "min" to "max", through "functionx" and "functiony",
 * which may use the numbers of the table.
 */
public class ControlAnalyticCurve extends ControlInteractiveElement {
  private final InteractivePoligon curve = new InteractivePoligon();
  private double points, min, max;

  public Object getObject() { return curve; }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "points": points = toDouble(_value); break;
      case "min": min = toDouble(_value); break;
      case "max": max = toDouble(_value); break;
      case "stroke": curve.stroke = (float) toDouble(_value); break;
      default: super.apply(_property, _value);
    }
  }

  public void update() {
    super.update();
    String variable = properties.get("variable");
    Map<String, Double> numbers = new HashMap<>();
    control.variables.forEach((name, value) -> { if (value instanceof Number) numbers.put(name, ((Number) value).doubleValue()); });
    Expression fx = expression("functionx", variable, numbers), fy = expression("functiony", variable, numbers);
    curve.xs = new double[(int) points];
    curve.ys = new double[(int) points];
    for (int i = 0; i < points; i++) {
      double q = min + (max - min) * i / (points - 1);
      curve.xs[i] = fx.setVariable(variable, q).evaluate();
      curve.ys[i] = fy.setVariable(variable, q).evaluate();
    }
  }

  private Expression expression(String _property, String _variable, Map<String, Double> _numbers) {
    return new ExpressionBuilder(properties.get(_property).replace("Math.", "")).variables(_numbers.keySet()).variable(_variable)
      .build().setVariables(_numbers);
  }
}
