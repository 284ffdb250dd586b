/*
 * Describes a torus or torus arc by center, normal, two radii and an angle range from radStart
 * over radExtent, with separate divide counts for the major and minor circles. translate3D turns
 * it into an LsShape through SurfaceModelTranslator and hands it on; to2DPrim delegates to
 * Primitive2DGenerator.
 */
package model.primitive;

import java.awt.Color;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.shape.primitive.SMatrix4d;
import model.util.Primitive2DGenerator;
import model.util.PrimitiveGenerator;
import model.util.SurfaceModelTranslator;

public class STorus extends Primitive3D{
	public double[] center;
	public double[] normal;
	public double radiusMajor;
	public double radiusMinor;
	public double radStart=0.0;
	private double radExtent=Math.PI;
	public double[] u;// unit vector orthogonal to normal in the torus plane
	public double[] v;// ((normal)x(u)) = v
	
	
	public boolean dispEdge=true;
	public boolean drawStart=false;
	public boolean drawEnd=false;

	public Color fillColor=null;
	public Color edgeColor=null;

	private int divideMajorCircle=12;
	private int divideMinorCircle=12;
	
	public STorus(){
	}
	@Override
	public void to2DPrim(Vector<LsShape> out, SMatrix4d mat,ModelCtrlInfo ctrl){
		Primitive2DGenerator.getInstance().addTorus(out,this,mat);
	}
	public void translate3D(PrimitiveGenerator op,
			SMatrix4d mat){
		LsShape shape=SurfaceModelTranslator.getInstance().create(this,mat);
		// The shape is passed on before clearLink nulls its lists.
		op.addShape(shape);
		shape.clearLink();
	}
	@Override
	public void clear(){
		// Only the empty base hook runs, so the vectors are kept.
		super.clear();
	}
	public void setDivideCount(int div){
		if(div<=2){
			div=3;
		}
		divideMajorCircle=div;
	}
	public void setDivideCountMinor(int div){
		if(div<=2){
			div=3;
		}
		divideMinorCircle=div;
	}
	public int getDivideCount(){
		return divideMajorCircle;
	}
	public int getDivideMinorCircle(){
		return divideMinorCircle;
	}
	public double getRadExtent() {
		return radExtent;
	}
	public void setRadExtent(double r) {
		// Out-of-range extents are clamped: -1 gives PI, 7 gives 2*PI, and 3 stays 3.
		if(r<=0){
			r=Math.PI;
		}else if(Math.PI*2<r){
			r=Math.PI*2;
		}
		this.radExtent = r;
	}
}
