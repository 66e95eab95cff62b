/*
 * Drives the whole program the way a user would, checking model fields and the view's elements
 * afterwards. Each test constructs the model as main does, which builds the simulation and its
 * view and resets both, then acts through the window: mouse drags dispatched to the drawing panel,
 * or button clicks, always run on the event thread through invokeAndWait. Expected numbers come
 * from the start state, with the mirror's vertex at 10, f = 5, and the object at -5 with height 2.
 * After each test the window is disposed so that windows do not accumulate across tests.
 */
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
  /**
   * Rebuilt before every test, so no test sees another's drags or clicks.
   */
  private spherical_mirror model;
  private spherical_mirrorView view;

  @BeforeEach
  void start() {
    model = new spherical_mirror();
    // Read only after construction, because building the simulation is what creates the view and
    // stores it in the model.
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(((JFrame) view.MainWindow)::dispose);
  }

  /**
   * invokeAndWait blocks until the runnable has finished, so assertions that follow see its
   * effects; an exception thrown inside reaches the caller wrapped, with the original as its
   * cause.
   */
  private static void onEdt(Runnable _runnable) throws Exception {
    SwingUtilities.invokeAndWait(_runnable);
  }

  /** Presses the mouse at the world point (x0, y0) of the drawing panel, drags it to (x1, y1) and releases it */
  private void drag(double _x0, double _y0, double _x1, double _y1) throws Exception {
    DrawingPanel2D panel = view.DrawingPanel;
    onEdt(() -> {
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED }) {
        double x = id == MouseEvent.MOUSE_PRESSED ? _x0 : _x1, y = id == MouseEvent.MOUSE_PRESSED ? _y0 : _y1;
        // World coordinates are turned into pixels and rounded, so a drag lands only to within
        // about a pixel; that is why the position checks after drags allow 0.1.
        panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false));
      }
    });
  }

  /** The height of the line of an arrow at x */
  private static double yAt(Object _arrow, double _x) {
    InteractiveArrow arrow = (InteractiveArrow) _arrow;
    // Extends the arrow's line from its start (x, y) using its slope sizey / sizex, so it needs a
    // nonzero sizex.
    return arrow.y + arrow.sizey / arrow.sizex * (_x - arrow.x);
  }

  /** Mirror equation: the image distance for an object at distance d */
  private static double imageDistance(double _f, double _d) {
    // Solves 1/f = 1/d + 1/di for di: for f = 5 and d = 15 it gives 1 / (0.2 - 0.0667) = 7.5, and
    // for d < f the result is negative, which means a virtual image.
    return 1 / (1 / _f - 1 / _d);
  }

  @Test
  void startShowsTheWindowWithTheImageWhereTheMirrorEquationPutsIt() {
    JFrame frame = (JFrame) view.MainWindow;
    assertTrue(frame.isShowing());
    assertEquals("Spherical Mirror", frame.getTitle());
    assertTrue(view.image.visible);
    // With d = 10 - (-5) = 15, di = 7.5 puts the image at 2.5, and its height -2 * 7.5 / 15 = -1
    // is inverted and half size.
    assertEquals(10 - 7.5, view.image.x, 1e-9);
    assertEquals(-1, view.image.sizey, 1e-9);
    assertEquals(-5, view.object.x, 1e-9);
    assertEquals(2, view.object.sizey, 1e-9);
  }

  @Test
  void draggingTheObjectMovesItAndTheImageFollows() throws Exception {
    drag(-5, 2, -8, 1);
    assertEquals(-8, model.displayxobject, 0.1);
    assertEquals(1, model.ho, 0.1);
    assertEquals(model.displayxobject, view.object.x, 1e-9);
    double dimage = imageDistance(5, 10 - model.displayxobject);
    assertEquals(10 - dimage, view.image.x, 1e-9);
    assertEquals(-model.ho * dimage / (10 - model.displayxobject), view.image.sizey, 1e-9);
    assertFalse(model.virtual);
    // Past the focal point the image is virtual, upright, magnified and behind the mirror
    drag(-8, model.ho, 7, 1);
    assertTrue(model.virtual);
    assertTrue(view.image.x > 10);
    assertTrue(view.image.sizey > model.ho);
  }

  @Test
  void draggingTheFocalPointChangesTheFocalLengthTheMirrorAndTheImage() throws Exception {
    // The focal length is recomputed from the dragged point as xmirror - displayf, so 10 - 4 gives
    // f = 6, and R becomes 12.
    drag(5, 0, 4, 0);
    assertEquals(6, model.f, 0.1);
    assertEquals(2 * model.f, model.R, 1e-9);
    assertEquals(0, model.zero);
    assertEquals(10 - model.f, view.focalpoint.x, 1e-9);
    // The mirror curve's first sample is its lower edge, at y = -mirrorheight = -3.
    assertEquals(Math.sqrt(model.R * model.R - 9) - model.R + 10, view.mirror.xs[0], 1e-9);
    assertEquals(-3, view.mirror.ys[0], 1e-9);
    assertEquals(10 - imageDistance(model.f, 15), view.image.x, 1e-9);
  }

  @Test
  void draggingTheMirrorMovesItWithItsFocalPoint() throws Exception {
    drag(10, 0, 12, 0);
    assertEquals(12, model.xmirror, 0.1);
    assertEquals(model.xmirror - 5, view.focalpoint.x, 1e-9);
    // The check expects curve sample 25 at the vertex, which moves along with xmirror.
    assertEquals(model.xmirror, view.mirror.xs[25], 0.01);
    assertEquals(-5, view.object.x, 1e-9);
    assertEquals(model.xmirror - imageDistance(5, model.xmirror + 5), view.image.x, 1e-9);
  }

  @Test
  void dragsStopAtTheirBounds() throws Exception {
    // The object is clamped to xmirror - 0.5 = 9.5, and its height to ±mirrorheight.
    drag(-5, 2, 30, 9);
    assertEquals(10 - 0.5, model.displayxobject, 1e-9);
    assertEquals(3, model.ho, 1e-9);
    drag(9.5, 3, -30, -9);
    assertEquals(-20, model.displayxobject, 1e-9);
    assertEquals(-3, model.ho, 1e-9);
    drag(5, 0, 9, 0);
    // f = 10 - 9 = 1 is below minf, so it is raised to 2.5.
    assertEquals(2.5, model.f, 1e-9);
    drag(10, 0, 30, 0);
    assertEquals(20, model.xmirror, 1e-9);
    drag(20, 0, -30, 0);
    // The mirror's lower bound follows the object, which the earlier drag left at -20.
    assertEquals(-20 + 0.5, model.xmirror, 1e-9);
  }

  @Test
  void showImageHidesAndShowsTheImage() throws Exception {
    onEdt(view.imagedisplay::doClick);
    assertFalse(view.image.visible);
    onEdt(view.imagedisplay::doClick);
    assertTrue(view.image.visible);
  }

  @Test
  void idealAndActualAreOneGroupThatSetsTheMirror() throws Exception {
    onEdt(view.actual::doClick);
    assertFalse(model.idealFlag);
    assertFalse(view.ideal.isSelected());
    onEdt(view.ideal::doClick);
    assertTrue(model.idealFlag);
    assertFalse(view.actual.isSelected());
  }

  @Test
  void resetBringsBackTheStartState() throws Exception {
    drag(-5, 2, 0, 1);
    drag(5, 0, 4, 0);
    onEdt(() -> {
      view.actual.doClick();
      view.imagedisplay.doClick();
      view.ray1.doClick();
      view.multiplerays.doClick();
      // Clicked in one runnable so that Reset runs after all the changes, and both the model and
      // the widgets must then show the start state again.
      view.Reset.doClick();
    });
    assertEquals(-5, model.displayxobject);
    assertEquals(2, model.ho);
    assertEquals(5, model.f);
    assertTrue(model.idealFlag && model.ray1 && !model.multirays);
    assertTrue(view.ideal.isSelected() && !view.actual.isSelected());
    assertTrue(view.imagedisplay.isSelected() && view.image.visible);
    assertTrue(view.ray1.isSelected() && view.ray1a.visible);
    assertFalse(view.multiplerays.isSelected() || view.spraytrace1.visible);
    assertEquals(10 - 7.5, view.image.x, 1e-9);
  }

  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    // A one-element array, so the anonymous SecurityManager can record the exit status.
    int[] status = { -1 };
    System.setSecurityManager(new SecurityManager() {
      // Permits every other check, so only exit is intercepted.
      public void checkPermission(Permission _permission) {}

      public void checkExit(int _status) {
        status[0] = _status;
        // Throwing stops the JVM from exiting; the exception comes back out of invokeAndWait as
        // the cause.
        throw new SecurityException("exit");
      }
    });
    try {
      JFrame frame = (JFrame) view.MainWindow;
      Exception exc = assertThrows(Exception.class,
        () -> onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
      assertTrue(exc.getCause() instanceof SecurityException);
      assertEquals(0, status[0]);
    }
    finally {
      // Removed in finally so that later tests run without the manager.
      System.setSecurityManager(null);
    }
  }

  @Test
  void centralAndParallelRaysMeetAtTheRealImage() throws Exception {
    double tipX = view.image.x, tipY = view.image.sizey;
    assertTrue(view.ray1a.visible && view.ray1b.visible && view.ray2a.visible && view.ray2b.visible);
    assertEquals(10, view.ray1a.x + view.ray1a.sizex, 1e-9); // to the vertex
    assertEquals(0, view.ray1a.y + view.ray1a.sizey, 1e-9);
    assertEquals(tipY, yAt(view.ray1b, tipX), 1e-9);
    assertEquals(0, view.ray2a.sizey); // parallel to the axis, to the mirror
    // The parallel ray meets the sphere of radius R = 10 at height 2, so x = sqrt(100 - 4) - 10 +
    // 10.
    assertEquals(Math.sqrt(100 - 4), view.ray2a.x + view.ray2a.sizex, 1e-9);
    assertEquals(tipY, yAt(view.ray2b, tipX), 1e-9);
    // The extensions behind the mirror are shown only when the image is virtual.
    assertFalse(view.ray1c.visible || view.ray2c.visible);
    onEdt(() -> {
      view.ray1.doClick();
      view.ray2.doClick();
    });
    assertFalse(view.ray1a.visible || view.ray1b.visible || view.ray2a.visible || view.ray2b.visible);
  }

  @Test
  void multipleRaysGoFromTheTipToTheMirrorAndThroughTheImage() throws Exception {
    assertFalse(view.spraytrace1.visible);
    onEdt(view.multiplerays::doClick);
    assertTrue(view.spraytrace1.visible && view.spraytrace2.visible);
    assertFalse(view.spraytrace3.visible);
    assertEquals(11, view.spraytrace2.elements.size());
    for (int i = 0; i < 11; i++) {
      InteractiveArrow in = (InteractiveArrow) view.spraytrace1.elements.get(i), out = (InteractiveArrow) view.spraytrace2.elements.get(i);
      assertEquals(-5, in.x);
      assertEquals(out.x, in.x + in.sizex, 1e-9);
      assertEquals(out.y, in.y + in.sizey, 1e-9);
      // The sphere's centre is at xmirror - R = 0, so every point where a ray meets the mirror
      // lies at distance 10 from the origin.
      assertEquals(10, Math.hypot(out.x, out.y), 1e-9); // on the sphere, centred at 0
      assertEquals(-20, out.x + out.sizex, 1e-9);
      assertEquals(view.image.sizey, yAt(out, view.image.x), 1e-9);
    }
  }

  @Test
  void actualMirrorReflectsByTheLawOfReflection() throws Exception {
    onEdt(() -> {
      view.multiplerays.doClick();
      view.actual.doClick();
    });
    // With ho = 2 and R = 10, the normal at the parallel ray's point makes an angle asin(0.2) with
    // the axis, and the reflected ray turns through twice that angle.
    double theta = Math.asin(2 / 10.0);
    assertEquals(Math.tan(2 * theta), view.ray2b.sizey / view.ray2b.sizex, 1e-9);
    // This is where ray2b crosses the axis (y = 0).
    double crossing = view.ray2b.x - view.ray2b.y * view.ray2b.sizex / view.ray2b.sizey;
    // On the real sphere this crossing falls between the focal point at 5 and the vertex, not on
    // the focal point itself.
    assertTrue(crossing > view.focalpoint.x && crossing < 10); // spherical aberration
    for (Object element : view.spraytrace2.elements) {
      InteractiveArrow out = (InteractiveArrow) element;
      double nx = out.x / 10, ny = out.y / 10, inx = out.x + 5, iny = out.y - 2; // normal and incident ray
      // Reflection keeps the incident ray's length, and each arrow is scaled to reach x = -20, so
      // the arrow equals the reflected vector multiplied by the ratio of their lengths.
      double along = Math.hypot(out.sizex, out.sizey) / Math.hypot(inx, iny), dot = inx * nx + iny * ny;
      assertEquals(out.sizex, along * (inx - 2 * dot * nx), 1e-9);
      assertEquals(out.sizey, along * (iny - 2 * dot * ny), 1e-9);
    }
  }

  @Test
  void virtualImageShowsTheExtensionsBehindTheMirrorMeetingAtItsTip() throws Exception {
    // Dropping the object at 7 puts it inside f, which makes the image virtual.
    drag(-5, 2, 7, 1);
    onEdt(view.multiplerays::doClick);
    double tipX = view.image.x, tipY = view.image.sizey;
    assertTrue(model.virtual && view.ray1c.visible && view.ray2c.visible && view.spraytrace3.visible);
    assertEquals(tipY, yAt(view.ray1c, tipX), 1e-9);
    assertEquals(tipY, yAt(view.ray2c, tipX), 1e-9);
    for (Object element : view.spraytrace3.elements) {
      // The extensions behind the mirror all run to the panel's right edge at 20.
      assertEquals(20, ((InteractiveArrow) element).x + ((InteractiveArrow) element).sizex, 1e-9);
      assertEquals(tipY, yAt(element, tipX), 1e-9);
    }
  }
}
