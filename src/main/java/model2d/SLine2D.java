/*
 * A segment from (u1, v1) to (u2, v2); section views hold these.
 */
package model2d;

import java.awt.Color;

public class SLine2D {
	public double u1,v1,u2,v2;
	public Color edgeColor;
}
