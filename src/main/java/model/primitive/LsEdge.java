package model.primitive;

import java.io.Serializable;

import model.shape.primitive.SVector3d;

/**
 * An edge runs from v1 to v2 in surface1 and from v2 to v1 in surface2, the faces on either side.
 */
public class LsEdge implements Serializable{
	public SVector3d v1;
	public SVector3d v2;
	public LsSurface surface1;
	public LsSurface surface2;
	public boolean drawEdge=true;
	/**
	 * Set instead of drawEdge for an edge between facets of one curved face.
	 */
	public boolean drawEdgeBoundary=false;
	public LsEdge(SVector3d v1,SVector3d v2){
		this.v1=v1;this.v2=v2;
	}
}
