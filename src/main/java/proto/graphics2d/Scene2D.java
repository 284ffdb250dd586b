package proto.graphics2d;

import java.util.Vector;

import model.shape.primitive.SVector3d;

/**
 * A 2D view: u to the right, v up and w toward the viewer. In section mode the shapes are cut at
 * each depth of profiles, or at viewport.maxz when profiles is null.
 */
public class Scene2D {
	public boolean section=false;
	/**
	 * These defaults make a plan: x right, y up, z toward the viewer.
	 */
	public SVector3d u=new SVector3d(1,0,0);
	public SVector3d v=new SVector3d(0,1,0);
	public SVector3d w=new SVector3d(0,0,1);
	public Viewport viewport=new Viewport();
	public double[] profiles;
	/**
	 * In Example it holds SPolygon2D in a view and SLine2D in a section.
	 */
	public Vector parts=new Vector();

	/** The depth range that a scene shows. */
	public static class Viewport {
		public double minz;
		public double maxz;
	}
}
