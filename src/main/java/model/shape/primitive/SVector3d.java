package model.shape.primitive;

import java.io.Serializable;

/**
 * Equal by value, so equal points are found in lists and hash tables.
 */
public class SVector3d implements Serializable{
	public double x,y,z;
	/**
	 * The zero vector.
	 */
	public SVector3d(){
	}
	public SVector3d(double x,double y,double z){
		set(x,y,z);
	}
	public void set(double x,double y,double z){
		this.x=x;this.y=y;this.z=z;
	}
	public void set(SVector3d v){
		set(v.x,v.y,v.z);
	}
	/**
	 * A zero vector is left as it is.
	 */
	public void normalize(){
		double len=Math.sqrt(x*x+y*y+z*z);
		if(len>0){
			set(x/len,y/len,z/len);
		}
	}
	/**
	 * Sets this to a x b; this may be a or b.
	 */
	public void cross(SVector3d a,SVector3d b){
		set(a.y*b.z-a.z*b.y,a.z*b.x-a.x*b.z,a.x*b.y-a.y*b.x);
	}
	@Override
	public boolean equals(Object o){
		if(!(o instanceof SVector3d)) return false;
		SVector3d v=(SVector3d)o;
		// Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching hashCode.
		return Double.compare(x,v.x)==0&&Double.compare(y,v.y)==0&&Double.compare(z,v.z)==0;
	}
	@Override
	public int hashCode(){
		// Built from the same three values that equals compares.
		return (Double.hashCode(x)*31+Double.hashCode(y))*31+Double.hashCode(z);
	}
}
