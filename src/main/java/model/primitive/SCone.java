/*
 * Describes a cone by center, radius and dir arrays plus display options; translate3D forwards
 * every field, with the divide count, to PrimitiveGenerator.addCone, and to2DPrim delegates to the
 * shared Primitive2DGenerator.
 */
package model.primitive;

import java.awt.Color;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.shape.primitive.SMatrix4d;
import model.util.Primitive2DGenerator;
import model.util.PrimitiveGenerator;

public class SCone extends Primitive3D{
	public double[] center;
	public double radius;
	public double[] dir;
	
	public boolean dispBottom=true;
	public boolean cutShape=false;
	public double cutHeight=1d;
	public boolean dispCutSurface=false;
	
	public boolean dispEdge=true;

	public Color fillColor=null;
	public Color edgeColor=null;
	
	private int divideCount=12;
	
	public SCone(){
	}
	@Override
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat,ModelCtrlInfo ctrl){
		Primitive2DGenerator.getInstance().addCone(out,this,mat);
	}
	@Override
	public void translate3D(PrimitiveGenerator op,SMatrix4d mat){
		op.addCone(center, radius, dir, dispBottom,
				cutShape, cutHeight, dispCutSurface,
				dispEdge, drawBothSide, fillColor, edgeColor,
				objectID, group_id_object, group_id_color, mat, getDivideCount());
	}
	@Override
	public void clear(){
		// Colors and flags are kept.
		center=null;dir=null;
	}
	public void setDivideCount(int div){
		// Counts below 3 become 3, e.g. 0 or 2 give 3, while 5 stays 5.
		if(div<=2){
			div=3;
		}
		divideCount=div;
	}
	public int getDivideCount(){
		return divideCount;
	}
}
