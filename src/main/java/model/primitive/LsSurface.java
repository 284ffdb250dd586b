package model.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.shape.primitive.SVector3d;

/**
 * A face bounded by an ordered list of edges; corner i is where edge i starts.
 */
public class LsSurface implements Serializable{
	public boolean visible=true;
	private List<LsEdge> edges=new ArrayList<LsEdge>();
	private List<SVector3d> vertices=new ArrayList<SVector3d>();
	public List<LsEdge> getEdges(){
		return edges;
	}
	public List<SVector3d> getVertices(){
		return vertices;
	}
	public void setVisible(boolean visible){
		this.visible=visible;
	}
	/**
	 * Call after the edge list changes; each corner is where its edge starts as this face runs it,
	 * v1 if this is surface1, else v2.
	 */
	public void build(){
		vertices.clear();
		for(LsEdge e : edges){
			vertices.add(e.surface1==this?e.v1:e.v2);
		}
	}
	/**
	 * Also clears the neighbour's links on shared edges, so call it on every face of a mesh.
	 */
	public void clearLink(){
		for(LsEdge e : edges){
			e.surface1=null;
			e.surface2=null;
		}
		edges.clear();
		vertices.clear();
	}
}
