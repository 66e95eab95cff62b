package users.bu.duffy.waves.spherical_mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The jobs of the program, started as main starts it and driven through its window on the event thread.
 */
class spherical_mirrorTest {
  private spherical_mirror model;
  private spherical_mirrorView view;

  @BeforeEach
  void start() {
    model = new spherical_mirror();
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(((JFrame) view.MainWindow)::dispose);
  }

  private static void onEdt(Runnable _runnable) throws Exception {
    SwingUtilities.invokeAndWait(_runnable);
  }

  /** Presses the mouse at the world point (x0, y0) of the drawing panel, drags it to (x1, y1) and releases it */
  private void drag(double _x0, double _y0, double _x1, double _y1) throws Exception {
    DrawingPanel2D panel = view.DrawingPanel;
    onEdt(() -> {
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED }) {
        double x = id == MouseEvent.MOUSE_PRESSED ? _x0 : _x1, y = id == MouseEvent.MOUSE_PRESSED ? _y0 : _y1;
        panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false));
      }
    });
  }

  /** The height of the line of an arrow at x */
  private static double yAt(Object _arrow, double _x) {
    InteractiveArrow arrow = (InteractiveArrow) _arrow;
    return arrow.y + arrow.sizey / arrow.sizex * (_x - arrow.x);
  }

  /** Mirror equation: the image distance for an object at distance d */
  private static double imageDistance(double _f, double _d) {
    return 1 / (1 / _f - 1 / _d);
  }

  @Test
  void startShowsTheWindowWithTheImageWhereTheMirrorEquationPutsIt() {
    JFrame frame = (JFrame) view.MainWindow;
    assertTrue(frame.isShowing());
    assertEquals("Spherical Mirror", frame.getTitle());
    assertTrue(view.image.visible);
    assertEquals(10 - 7.5, view.image.x, 1e-9);
    assertEquals(-1, view.image.sizey, 1e-9);
    assertEquals(-5, view.object.x, 1e-9);
    assertEquals(2, view.object.sizey, 1e-9);
  }
}
