/*
 * A Primitive3D with a two-level points array and its own fill colour.
 */
package model.primitive;

import java.awt.Color;

public class SPlane extends Primitive3D{
	public double[][] points;
	public Color fillColor;
}
