/*
 * Declares the operations a primitive generator must offer: sweeps, cylinders, cones, a torus,
 * image planes, spheres and flat planes, each built from raw arrays, colors, the maxX and maxY
 * values and an SMatrix4d. No method returns a value or takes an output collection, so whatever an
 * implementation builds must be kept or passed on by that implementation. The one exception to raw
 * geometry is addShape, which accepts a finished LsShape.
 */
package model.util;

import java.awt.Color;

import model.primitive.LsShape;
import model.shape.primitive.SMatrix4d;

public interface PrimitiveGenerator {

	public void addSweep(double[][] crossSection, double[] trajectory,
			boolean smooth, boolean open, boolean closed, boolean useEdge,
			boolean[] useFront, boolean[] useBack, boolean[] useSide,
			Color fillColor, Color lineColor, int maxX, int maxY, int small,
			SMatrix4d m);

	/**
	 * The shorter sweep overload drops the smooth, closed and edge flags, the per-face boolean
	 * arrays and small.
	 */
	public void addSweep(double[][] crossSection, double[] trajectory,
			boolean open, Color fillColor,
			Color lineColor, int maxX, int maxY, SMatrix4d m);

	public void addCylinder(double[] start, double h, double[] end,
			boolean open, boolean closed, boolean smooth, Color fillColor,
			Color lineColor, int maxX, int maxY, int small, SMatrix4d m);

	/**
	 * Identical to the previous overload except for the trailing maxZ.
	 */
	public void addCylinder(double[] start, double h, double[] end,
			boolean open, boolean closed, boolean smooth, Color fillColor,
			Color lineColor, int maxX, int maxY, int small, SMatrix4d m,
			int maxZ);

	public void addCone(double[] start, double h, double[] end, boolean open,
			boolean closed, double r2, boolean smooth, boolean useEdge,
			boolean flat, Color fillColor, Color lineColor, int maxX, int maxY,
			int small, SMatrix4d m);

	/**
	 * Identical to the cone overload above except for the trailing maxZ.
	 */
	public void addCone(double[] start, double h, double[] end, boolean open,
			boolean closed, double r2, boolean smooth, boolean useEdge,
			boolean flat, Color fillColor, Color lineColor, int maxX, int maxY,
			int small, SMatrix4d m, int maxZ);

	public void addTorus(double[] start, double[] dir3, double h,
			double greatRadius, double solidXMin, double solidXMax,
			double[] solidYMin, double[] solidYMax, boolean smooth, boolean useEdge,
			boolean flat, Color fillColor, Color lineColor, int maxX, int maxY,
			int small, SMatrix4d m, int maxZ);

	/**
	 * Accepts an already built shape rather than geometry to convert.
	 */
	public void addShape(LsShape shape);

	/**
	 * rgb and alpha are typed Object, so their concrete form is left to the implementation.
	 */
	public void addImagePlane(double[][] verts, double[] dir1, double[] dir2,
			double[] dir3, Object rgb, Object alpha, double width,
			double height, int maxX, boolean smooth, Color fillColor,
			int maxY, SMatrix4d m);

	public void addSphere(double[] center, double radius, Color color,
			int maxX, int maxY, SMatrix4d m);

	public void addPlane(double[][] verts, boolean omitSize,
			boolean omitCorners, Color fillColor, Color lineColor, int maxX,
			int maxY, SMatrix4d m);
}
