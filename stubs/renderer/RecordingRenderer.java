/*
 * Stand-in for the 3D renderer of the larger program, which hands its own PrimitiveGenerator to
 * Parts.translate3D: it draws nothing and records each call, its name first and then what it was
 * handed. A shape's vertices are copied during addShape, since SCylinder and STorus unlink their
 * meshes as soon as it returns.
 */
package renderer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import model.primitive.LsShape;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;
import model.util.PrimitiveGenerator;

public class RecordingRenderer implements PrimitiveGenerator {
  public final List<Object[]> calls = new ArrayList<Object[]>();

  private void record(Object... call) {
    calls.add(call);
  }

  public void addSweep(double[][] crossSection, double[] trajectory, boolean smooth, boolean open,
      boolean closed, boolean useEdge, boolean[] useFront, boolean[] useBack, boolean[] useSide,
      Color fillColor, Color lineColor, int maxX, int maxY, int small, SMatrix4d m) {
    record("addSweep", crossSection, trajectory, smooth, open, closed, useEdge, useFront, useBack,
        useSide, fillColor, lineColor, maxX, maxY, small, m);
  }

  public void addSweep(double[][] crossSection, double[] trajectory, boolean open, Color fillColor,
      Color lineColor, int maxX, int maxY, SMatrix4d m) {
    record("addSweep", crossSection, trajectory, open, fillColor, lineColor, maxX, maxY, m);
  }

  public void addCylinder(double[] start, double h, double[] end, boolean open, boolean closed,
      boolean smooth, Color fillColor, Color lineColor, int maxX, int maxY, int small, SMatrix4d m) {
    record("addCylinder", start, h, end, open, closed, smooth, fillColor, lineColor, maxX, maxY,
        small, m);
  }

  public void addCylinder(double[] start, double h, double[] end, boolean open, boolean closed,
      boolean smooth, Color fillColor, Color lineColor, int maxX, int maxY, int small, SMatrix4d m,
      int maxZ) {
    record("addCylinder", start, h, end, open, closed, smooth, fillColor, lineColor, maxX, maxY,
        small, m, maxZ);
  }

  public void addCone(double[] start, double h, double[] end, boolean open, boolean closed,
      double r2, boolean smooth, boolean useEdge, boolean flat, Color fillColor, Color lineColor,
      int maxX, int maxY, int small, SMatrix4d m) {
    record("addCone", start, h, end, open, closed, r2, smooth, useEdge, flat, fillColor, lineColor,
        maxX, maxY, small, m);
  }

  public void addCone(double[] start, double h, double[] end, boolean open, boolean closed,
      double r2, boolean smooth, boolean useEdge, boolean flat, Color fillColor, Color lineColor,
      int maxX, int maxY, int small, SMatrix4d m, int maxZ) {
    record("addCone", start, h, end, open, closed, r2, smooth, useEdge, flat, fillColor, lineColor,
        maxX, maxY, small, m, maxZ);
  }

  public void addTorus(double[] start, double[] dir3, double h, double greatRadius,
      double solidXMin, double solidXMax, double[] solidYMin, double[] solidYMax, boolean smooth,
      boolean useEdge, boolean flat, Color fillColor, Color lineColor, int maxX, int maxY,
      int small, SMatrix4d m, int maxZ) {
    record("addTorus", start, dir3, h, greatRadius, solidXMin, solidXMax, solidYMin, solidYMax,
        smooth, useEdge, flat, fillColor, lineColor, maxX, maxY, small, m, maxZ);
  }

  /** Records the shape's vertices as {x, y, z} rows, then its tempMatrix. */
  public void addShape(LsShape shape) {
    List<SVector3d> vertices = shape.getVertices();
    double[][] points = new double[vertices.size()][];
    for (int i = 0; i < points.length; i++) {
      SVector3d p = vertices.get(i);
      points[i] = new double[] {p.x, p.y, p.z};
    }
    record("addShape", points, shape.tempMatrix);
  }

  public void addImagePlane(double[][] verts, double[] dir1, double[] dir2, double[] dir3,
      Object rgb, Object alpha, double width, double height, int maxX, boolean smooth,
      Color fillColor, int maxY, SMatrix4d m) {
    record("addImagePlane", verts, dir1, dir2, dir3, rgb, alpha, width, height, maxX, smooth,
        fillColor, maxY, m);
  }

  public void addSphere(double[] center, double radius, Color color, int maxX, int maxY,
      SMatrix4d m) {
    record("addSphere", center, radius, color, maxX, maxY, m);
  }

  public void addPlane(double[][] verts, boolean omitSize, boolean omitCorners, Color fillColor,
      Color lineColor, int maxX, int maxY, SMatrix4d m) {
    record("addPlane", verts, omitSize, omitCorners, fillColor, lineColor, maxX, maxY, m);
  }
}
