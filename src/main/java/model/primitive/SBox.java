package model.primitive;

/**
 * A box along its own axes, between the opposite corners min and max.
 */
public class SBox extends Primitive3D{
	/**
	 * Each min coordinate must be below max, or the box's faces turn inward.
	 */
	public double[] min;
	public double[] max;
}
