package model.shape.primitive;

import java.io.Serializable;

/**
 * Affine 4x4 matrix acting on column vectors, the translation in e03, e13 and e23; the identity
 * when new.
 */
public class SMatrix4d implements Serializable{
	public double e00=1,e01,e02,e03;
	public double e10,e11=1,e12,e13;
	public double e20,e21,e22=1,e23;
	/**
	 * The bottom row stays 0 0 0 1 for an affine matrix; translate never reads it.
	 */
	public double e30,e31,e32,e33=1;
	/**
	 * Sets this to a times b, so b is applied first; this may be a or b.
	 */
	public void multi(SMatrix4d a,SMatrix4d b){
		// Both operands are copied before any field is written, so this may be a or b.
		double[] x=a.get(),y=b.get(),r=new double[16];
		for(int i=0;i<4;i++){
			for(int j=0;j<4;j++){
				for(int k=0;k<4;k++){
					// Row-major: r[i*4+j] is row i, column j.
					r[i*4+j]+=x[i*4+k]*y[k*4+j];
				}
			}
		}
		e00=r[0];e01=r[1];e02=r[2];e03=r[3];
		e10=r[4];e11=r[5];e12=r[6];e13=r[7];
		e20=r[8];e21=r[9];e22=r[10];e23=r[11];
		e30=r[12];e31=r[13];e32=r[14];e33=r[15];
	}
	private double[] get(){
		return new double[]{e00,e01,e02,e03,e10,e11,e12,e13,e20,e21,e22,e23,e30,e31,e32,e33};
	}
	/**
	 * Writes the point (x, y, z) moved by this matrix into out.
	 */
	public void translate(SVector3d out,double x,double y,double z){
		// No division by a fourth coordinate; the bottom row is ignored.
		out.set(e00*x+e01*y+e02*z+e03,e10*x+e11*y+e12*z+e13,e20*x+e21*y+e22*z+e23);
	}
}
