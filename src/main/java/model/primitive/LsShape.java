/*
 * Holds a mesh shape made of LsSurface faces and the merged list of their vertices. Callers fill
 * getSurfaces(), then build() builds each surface and gathers their vertices; to2DPrim emits the
 * shape for 2D output and translate3D passes it to a PrimitiveGenerator.
 */
package model.primitive;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;
import model.util.PrimitiveGenerator;

import option.gad.core.util.ObjectUtil;

public class LsShape extends Primitive3D implements LsObject {
	public Color fillColor=Color.WHITE;
	public Color edgeColor=Color.BLACK;
	public boolean drawBothSide=false;
	public boolean projection2dVisible=true;
	public boolean section2dVisible=true;
	public SMatrix4d tempMatrix=null;
	
	private List<LsSurface> surfaces=new ArrayList<LsSurface>();
	private List<SVector3d> vertices=new ArrayList<SVector3d>();
	protected LsShape(){
		this(false);
	}
	protected LsShape(boolean drawBothSide){
		this.drawBothSide=drawBothSide;
	}
	public List<LsSurface> getSurfaces(){
		return surfaces;
	}
	public List<SVector3d> getVertices(){
		return vertices;
	}
	/**
	 * Surfaces are built before collecting, so the vertices come from their current lists;
	 * List.contains drops repeats by SVector3d equals.
	 */
	public void build(){
		for(LsSurface s : surfaces){
			s.build();
		}
		vertices.clear();
		for(LsSurface s : surfaces){
			for(SVector3d v : s.getVertices()){
				if(!vertices.contains(v)){
					vertices.add(v);
				}
			}
		}
	}
	public void clearLink(){
		if(surfaces!=null){
			for(LsSurface e : surfaces){
				e.clearLink();
			}
			// Afterwards getSurfaces and getVertices return null.
			surfaces=null;
		}
		if(vertices!=null){
			vertices.clear();
			vertices=null;
		}
	}
	public void translate3D(PrimitiveGenerator op,SMatrix4d mat){
		// mat is visible through tempMatrix only while op.addShape runs.
		tempMatrix=mat;
		op.addShape(this);
		tempMatrix=null;
	}
	@Override
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat,ModelCtrlInfo ctrl){
		if(mat!=null){
			SVector3d p=new SVector3d();
			LsShape shapeCopy=(LsShape)ObjectUtil.deepCopy(this);
			// The point p is reused: each vertex is transformed into p, then copied back into the
			// vertex.
			for(SVector3d q : shapeCopy.getVertices()){
				mat.translate(p, q.x, q.y, q.z);
				q.set(p);
			}
			out.add(shapeCopy);
		}else{
			out.add(this);
		}
	}
}
