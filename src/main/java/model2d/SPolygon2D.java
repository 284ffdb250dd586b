/*
 * A polygon of a 2D view; Example reads each point's x and y as its place in that view.
 */
package model2d;

import java.awt.Color;

import model.shape.primitive.SVector3d;

public class SPolygon2D {
	public Color fillColor;
	public Color edgeColor;
	public int hatchPattern2d;
	public int group_id_color;
	public int group_id_object;
	public SVector3d[] points;
	public SVector3d normal=new SVector3d();
	public boolean drawAllEdge;
	public boolean[] drawEdge;
}
