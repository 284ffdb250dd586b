/*
 * Base type for drawable 3D primitives: it holds IDs, which default to -1, and drawing flags, and
 * it defines translate3D, to2DPrim and clear as empty hooks for subclasses.
 */
package model.primitive;

import java.io.Serializable;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.shape.primitive.SMatrix4d;
import model.util.PrimitiveGenerator;

public class Primitive3D implements Serializable{
	public int objectID=-1;
	public int group_id_object=-1;
	public int group_id_color=-1;// 同じgroup_id_colorの色は連動
	public boolean draw2d=true;
	public boolean draw3d=true;
	public int hatchPattern2d=0;
	public boolean drawBothSide=false;
	public boolean projection2dVisible=true;
	public boolean section2dVisible=true;
	/**
	 * Copies the three IDs only; the drawing flags stay as they are.
	 */
	public final void copyID(Primitive3D sv){
		objectID=sv.objectID;
		group_id_color=sv.group_id_color;
		group_id_object=sv.group_id_object;
	}
	public void translate3D(PrimitiveGenerator op,SMatrix4d mat){
		// OVERRIDE ME!!
	}
	/**
	 * Convenience form that passes a fresh ModelCtrlInfo.
	 */
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat){
		to2DPrim(out, mat, new ModelCtrlInfo());
	}
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat,ModelCtrlInfo ctrl){
		// OVERRIDE ME!!
	}
	public void clear(){
		// OVERRIDE ME!!
	}
}
