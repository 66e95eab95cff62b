package users.bu.duffy.waves.spherical_mirror_pkg;

/**
 * A class to generate the model for an Easy Java Simulations simulation: image formation by a concave spherical mirror
 */
public class spherical_mirror extends org.colos.ejs.library.Model {
  public spherical_mirrorSimulation _simulation = null;
  public spherical_mirrorView _view = null;

  // Variables of the model. Lengths along the principal axis; the panel's x runs from -20 to 20
  public double xobject; // object position, the mirror at 0
  public double dobject; // object distance
  public double displayxobject; // object position on the panel
  public double ximage; // image position, the mirror at 0
  public double dimage; // image distance, negative when the image is virtual
  public double minf; // the smallest focal length
  public double f; // focal length
  public double displayf; // focal point on the panel
  public double ho; // object height
  public double hi; // image height
  public double xmirror; // the mirror's vertex on the panel
  public double zero;
  public double R; // radius of curvature
  public double Rsq;
  public int inversedelayTime;
  public double mirrorheight; // half the mirror's aperture
  public boolean idealFlag; // true: the mirror equation; false: the law of reflection on the sphere
  public boolean virtual;
  public boolean ray1; // central ray shown
  public Object ray1cColor;
  public Object ray1bColor;
  public boolean ray2; // parallel ray shown
  public double ray2x; // where the parallel ray meets the mirror
  public double ray2slope; // slope of the reflected parallel ray
  public Object ray2cColor;
  public Object ray2bColor;
  public int n; // number of rays of the fan
  public double[] x; // end points of the fan's reflected rays, at the left edge
  public double[] y;
  public double[] mirrorpointsx; // where the fan's rays meet the mirror
  public double[] mirrorpointsy;
  public double[] vx; // incident directions
  public double[] vy;
  public double[] vx2; // reflected directions
  public double[] vy2;
  public int maxindex;
  public double thetamax; // angle of the mirror's edge, seen from its centre
  public double[] mirrorslopex; // normals to the mirror
  public double[] mirrorslopey;
  public double theta; // angle of the parallel ray's point, seen from the centre
  public double alpha; // angle of the reflected parallel ray of the actual mirror
  public double sintheta;
  public double costheta;
  public double[] line1x; // incident rays, from the object's tip to the mirror
  public double[] line1y;
  public double[] line2x; // reflected rays, from the mirror to the left edge
  public double[] line2y;
  public double[] line3x; // their extensions behind the mirror, to the right edge
  public double[] line3y;
  public Object rayline2Color;
  public Object rayline3Color;
  public boolean multirays; // fan of rays shown

  public static void main(String[] _args) {
    new spherical_mirror();
  }

  public spherical_mirror() {
    _simulation = new spherical_mirrorSimulation(this, null, null);
  }

  public void _resetModel() {
    xmirror = 10.0;
    f = 5.0;
    minf = 2.5;
    mirrorheight = 3.0;
    displayxobject = -5.0;
    ho = 2.0;
    zero = 0.0;
    idealFlag = true;
    ray1 = true;
    ray2 = true;
    multirays = false;
    n = 11;
    inversedelayTime = 20;
    ray1bColor = java.awt.Color.BLUE;
    ray2bColor = java.awt.Color.RED;
    rayline2Color = java.awt.Color.GREEN;
    ray1cColor = new java.awt.Color(160, 160, 255);
    ray2cColor = new java.awt.Color(255, 160, 160);
    rayline3Color = new java.awt.Color(160, 255, 160);
    x = new double[n];
    y = new double[n];
    mirrorpointsx = new double[n];
    mirrorpointsy = new double[n];
    vx = new double[n];
    vy = new double[n];
    vx2 = new double[n];
    vy2 = new double[n];
    mirrorslopex = new double[n];
    mirrorslopey = new double[n];
    line1x = new double[n];
    line1y = new double[n];
    line2x = new double[n];
    line2y = new double[n];
    line3x = new double[n];
    line3y = new double[n];
  }

  public void _fixedRelations() {
    // The image, by the mirror equation
    zero = 0;
    R = 2 * f;
    Rsq = R * R;
    displayf = xmirror - f;
    dobject = xmirror - displayxobject;
    xobject = -dobject;
    dimage = 1 / (1 / f - 1 / dobject);
    ximage = -dimage;
    hi = -ho * dimage / dobject;
    virtual = dimage < 0;
    // The parallel ray
    theta = Math.asin(ho / R);
    sintheta = Math.sin(theta);
    costheta = Math.cos(theta);
    alpha = 2 * theta;
    ray2x = Math.sqrt(Rsq - ho * ho) - R + xmirror;
    if (idealFlag) ray2slope = (ho - hi) / (ray2x - _method_for_image_x());
    else ray2slope = Math.tan(alpha);
    // The fan of rays from the object's tip
    maxindex = n - 1;
    thetamax = Math.asin(mirrorheight / R);
    for (int i = 0; i < n; i++) {
      double angle = -thetamax + 2 * thetamax * i / maxindex;
      mirrorslopex[i] = Math.cos(angle);
      mirrorslopey[i] = Math.sin(angle);
      mirrorpointsx[i] = xmirror - R + R * mirrorslopex[i];
      mirrorpointsy[i] = R * mirrorslopey[i];
      vx[i] = mirrorpointsx[i] - displayxobject;
      vy[i] = mirrorpointsy[i] - ho;
      if (idealFlag) { // along the line through the image's tip, away from it when virtual
        double sign = virtual ? -1 : 1;
        vx2[i] = sign * (_method_for_image_x() - mirrorpointsx[i]);
        vy2[i] = sign * (hi - mirrorpointsy[i]);
      }
      else { // law of reflection
        double dot = vx[i] * mirrorslopex[i] + vy[i] * mirrorslopey[i];
        vx2[i] = vx[i] - 2 * dot * mirrorslopex[i];
        vy2[i] = vy[i] - 2 * dot * mirrorslopey[i];
      }
      x[i] = -20;
      y[i] = mirrorpointsy[i] + vy2[i] / vx2[i] * (x[i] - mirrorpointsx[i]);
      line1x[i] = vx[i];
      line1y[i] = vy[i];
      line2x[i] = x[i] - mirrorpointsx[i];
      line2y[i] = y[i] - mirrorpointsy[i];
      line3x[i] = 20 - mirrorpointsx[i];
      line3y[i] = vy2[i] / vx2[i] * line3x[i];
    }
  }

  public void _onExit() {
    // Nothing to release: the program has no evolution
  }

  // Methods of the view's properties and actions

  public double _method_for_image_x() {
    return xmirror - dimage;
  }

  public double _method_for_mirror_min() {
    return -mirrorheight;
  }

  public double _method_for_ray1a_sizex() {
    return dobject;
  }

  public double _method_for_ray1a_sizey() {
    return -ho;
  }

  public double _method_for_ray1b_sizex() {
    return -20 - xmirror;
  }

  public double _method_for_ray1b_sizey() {
    return _method_for_ray1b_sizex() * ho / dobject;
  }

  public double _method_for_ray1c_sizex() {
    return 20 - xmirror;
  }

  public double _method_for_ray1c_sizey() {
    return _method_for_ray1c_sizex() * ho / dobject;
  }

  public boolean _method_for_ray1c_visible() {
    return ray1 && virtual;
  }

  public double _method_for_ray2a_sizex() {
    return ray2x - displayxobject;
  }

  public double _method_for_ray2b_sizex() {
    return -20 - ray2x;
  }

  public double _method_for_ray2b_sizey() {
    return ray2slope * _method_for_ray2b_sizex();
  }

  public double _method_for_ray2c_sizex() {
    return 20 - ray2x;
  }

  public double _method_for_ray2c_sizey() {
    return ray2slope * _method_for_ray2c_sizex();
  }

  public boolean _method_for_ray2c_visible() {
    return ray2 && virtual;
  }

  public boolean _method_for_spraytrace3_visible() {
    return multirays && virtual;
  }

  public void _method_for_objecthandle_dragaction() {
    if (displayxobject < -20) displayxobject = -20;
    if (displayxobject > xmirror - 0.5) displayxobject = xmirror - 0.5;
    if (ho > mirrorheight) ho = mirrorheight;
    if (ho < -mirrorheight) ho = -mirrorheight;
  }

  public void _method_for_focalpoint_dragaction() {
    f = xmirror - displayf;
    if (f < minf) f = minf;
    if (f > xmirror + 20) f = xmirror + 20;
  }

  public void _method_for_mirrorhandle_dragaction() {
    if (xmirror < displayxobject + 0.5) xmirror = displayxobject + 0.5;
    if (xmirror > 20) xmirror = 20;
  }

  public void _method_for_ideal_actionon() {
    idealFlag = true;
  }

  public void _method_for_actual_actionon() {
    idealFlag = false;
  }

  public void _method_for_Reset_action() {
    _simulation.reset();
  }
}
