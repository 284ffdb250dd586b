/*
 * Extends SPlane with an image source, chosen by mode and object, and a u, v, o frame with dpu and
 * dpv scales, and forwards them to PrimitiveGenerator.addImagePlane.
 */
package model.primitive;

import java.awt.Color;

import model.shape.primitive.SMatrix4d;
import model.util.PrimitiveGenerator;

public class SImagePlane extends SPlane{
	public static final int IMAGE_URL=0;
	public static final int IMAGE_KEY=1;
	public static final int IMAGE_FILENAME=2;
	public static final int IMAGE_OBJECT=3;
	public static final int IMAGE_RGB=4;
	public static final int IMAGE_BINARY=5;
	public int mode=IMAGE_KEY;
	public Object object=null;// java.net.URL / java.lang.String
	public double[] u;
	public double[] v;
	public double[] o;
	public double dpu=1d; // dot per unit
	public double dpv=1d; // dot per unit
	public SImagePlane(){
		draw2d=false;
	}
	public void setObject(int mode, Object o){
		this.mode=mode;
		object=o;
	}
	@Override
	public void translate3D(PrimitiveGenerator op,SMatrix4d mat){
		// Opacity is the fill color's alpha, e.g. 128 for a half-transparent fill, and 255 when
		// there is no fill color.
		int opacity=255;
		if(fillColor!=null){
			opacity=fillColor.getAlpha();
		}
		op.addImagePlane(points, u, v, o, object, null, dpu, dpv, opacity, true, Color.BLACK, group_id_object, mat);
	}
	@Override
	public void clear(){
		o=null;u=null;v=null;object=null;
	}
}
