/*
 * Turns model primitives (box, cylinder, cone, torus) into LsShape objects by handing each one,
 * with a transform matrix, to the shared SurfaceModelTranslator and appending the result to a
 * vector the caller supplies. One shared instance is reached through getInstance. The caller owns
 * the vector and reads back the shapes it collects, in the order the add calls were made.
 */
package model.util;

import java.awt.Color;
import java.util.Vector;

import model.primitive.LsShape;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;

public class Primitive2DGenerator {

	/**
	 * Null until the first getInstance call, then holds the one object every later call returns.
	 */
	private static Primitive2DGenerator instance;

	/**
	 * Creates the instance on the first call and returns that same object on each later call.
	 */
	public static Primitive2DGenerator getInstance() {
		if (instance == null) {
			instance = new Primitive2DGenerator();
		}
		return instance;
	}

	public void addSweep(Vector<?> shapeVector, double[][] crossSection,
			double[] trajectory, boolean smooth, boolean open, boolean closed,
			Color fillColor, Color lineColor, int maxX, int maxY, SMatrix4d m) {

	}

	public void addSweep(Vector<?> shapeVector, double[][] crossSection,
			double[] trajectory, boolean open,
			Color fillColor, Color lineColor, int maxX, int maxY, SMatrix4d m) {

	}

	public void addCylinder(Vector<?> shapeVector, double[] start, double h,
			double[] end, boolean open, boolean closed, boolean smooth,
			Color fillColor, Color lineColor, int maxX, int maxY, SMatrix4d m) {

	}

	public void addSphere(Vector<?> shapeVector, double[] start, double r,
			Color fillColor, int maxX, int maxY, SMatrix4d m) {

	}

	public void addPlane(Vector<?> shapeVector, double[][] verts,
			boolean omitSize, boolean omitCorners, Color fillColor,
			Color lineColor, int maxX, int maxY, SMatrix4d m) {

	}

	/**
	 * Takes an SBox and uses the translator's create overload for it, so the method name does not
	 * match the argument type. Vector.add appends, so the new shape lands after any earlier ones.
	 */
	public void addNewSweep(Vector<LsShape> shapeVector, SBox box, SMatrix4d m) {
		LsShape newShape = SurfaceModelTranslator.getInstance().create(box, m);
		shapeVector.add(newShape);
	}

	/**
	 * Converts the cylinder under matrix m and appends it, the same way the box is handled.
	 */
	public void addCylinder(Vector<LsShape> shapeVector, SCylinder cylinder,
			SMatrix4d m) {
		LsShape newShape = SurfaceModelTranslator.getInstance().create(cylinder, m);
		shapeVector.add(newShape);
	}

	/**
	 * Converts the cone under matrix m and appends it.
	 */
	public void addCone(Vector<LsShape> shapeVector, SCone cone, SMatrix4d m) {
		LsShape newShape = SurfaceModelTranslator.getInstance().create(cone, m);
		shapeVector.add(newShape);
	}

	/**
	 * Converts the torus under matrix m and appends it.
	 */
	public void addTorus(Vector<LsShape> shapeVector, STorus torus, SMatrix4d m) {
		LsShape newShape = SurfaceModelTranslator.getInstance().create(torus, m);
		shapeVector.add(newShape);
	}
}
