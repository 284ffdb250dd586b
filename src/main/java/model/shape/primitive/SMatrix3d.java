package model.shape.primitive;

import java.io.Serializable;

public class SMatrix3d implements Serializable{
	/**
	 * The identity when new.
	 */
	public double e00=1,e01,e02;
	public double e10,e11=1,e12;
	public double e20,e21,e22=1;
	/**
	 * Sets this to the inverse of m, which may be this; a singular m leaves this as it was.
	 */
	public void inverse(SMatrix3d m){
		// Values are copied out first, which is why m may be this.
		double[][] src={{m.e00,m.e01,m.e02},{m.e10,m.e11,m.e12},{m.e20,m.e21,m.e22}};
		double[][] inv=new double[3][3];
		if(!Util.invMatrix3d(src,inv)){
			return;
		}
		e00=inv[0][0];e01=inv[0][1];e02=inv[0][2];
		e10=inv[1][0];e11=inv[1][1];e12=inv[1][2];
		e20=inv[2][0];e21=inv[2][1];e22=inv[2][2];
	}
	/**
	 * Writes this matrix times the point (x, y, z) into out.
	 */
	public void translate(SVector3d out,double x,double y,double z){
		// Applies no translation; that needs SMatrix4d.
		out.set(e00*x+e01*y+e02*z,e10*x+e11*y+e12*z,e20*x+e21*y+e22*z);
	}
}
