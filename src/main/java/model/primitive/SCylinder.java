/*
 * Describes a cylinder by center, radius and dir arrays with cap, edge and color options.
 * translate3D turns it into an LsShape through SurfaceModelTranslator before handing it on;
 * to2DPrim delegates to Primitive2DGenerator.
 */
package model.primitive;

import java.awt.Color;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.shape.primitive.SMatrix4d;
import model.util.Primitive2DGenerator;
import model.util.PrimitiveGenerator;
import model.util.SurfaceModelTranslator;

public class SCylinder extends Primitive3D{
	public double[] center;
	public double radius;
	public double[] dir;

	public boolean dispTop=true;
	public boolean dispBot=true;
	public boolean dispEdge=true;
	
	public Color fillColor=null;
	public Color edgeColor=null;
	
	private int divideCount=12;
	
	public SCylinder(){
	}
	public void translate3D(PrimitiveGenerator op,
			SMatrix4d mat){
		LsShape shape=SurfaceModelTranslator.getInstance().create(this,mat);
		op.addShape(shape);
		// Called only after addShape, since clearLink nulls the shape's surface and vertex lists.
		shape.clearLink();
	}
	@Override
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat,ModelCtrlInfo ctrl){
		Primitive2DGenerator.getInstance().addCylinder(out,this,mat);
	}
	@Override
	public void clear(){
		center=null;dir=null;edgeColor=null;fillColor=null;
	}
	public void setDivideCount(int div){
		// Counts below 3 are raised to 3.
		if(div<=2){
			div=3;
		}
		divideCount=div;
	}
	public int getDivideCount(){
		return divideCount;
	}
}
