/*
 * Inverts a 3x3 matrix by Gauss-Jordan elimination, applying every row operation on src to inv,
 * which starts as the identity. src is overwritten and ends as the identity on success.
 */
package model.shape.primitive;

public class Util {
	/**
	 * Scratch buffer for swap: three src values followed by three inv values.
	 */
	private static double[] temp=new double[6];
	public static boolean invMatrix3d(double[][] src,double[][] inv){
		init(inv);
		for(int i=0;i<src.length;i++){
			// A zero pivot is swapped with the first row below that holds a non-zero entry;
			// without one the method returns false, leaving both arrays part-reduced.
			if(src[i][i]==0){
				int k=-1;
				if(i!=src.length-1){
					for(int j=i+1;j<src.length;j++){
						if(src[j][i]!=0){
							k=j;
							break;
						}
					}
				}
				if(k==-1){
					return false;
				}
				
				swap(src,inv,i,k);
			}
			double mag=1.0d;
			if(i!=src.length-1){
				for(int j=i+1;j<src.length;j++){
					if(src[j][i]!=0){
						mag=src[j][i]/src[i][i];
						
						for(int k=i;k<src[j].length;k++){
							src[j][k]-=src[i][k]*mag;
						}
						// the inverse row may already be non-zero left of column i
						for(int k=0;k<inv[j].length;k++){
							inv[j][k]-=inv[i][k]*mag;
						}
					}
				}
			}
		}
		// The back pass scales each pivot row to 1 and then clears that column above it; e.g.
		// [[0,1,0],[1,0,0],[0,0,2]] has its first two rows swapped, then row 2 is divided by 2,
		// giving the inverse [[0,1,0],[1,0,0],[0,0,0.5]].
		for(int i=src.length-1;i>=0;i--){
			double mag=src[i][i];
			if(mag!=1){
				for(int j=0;j<src[i].length;j++){
					src[i][j]/=mag;
					inv[i][j]/=mag;
				}
			}
			if(i!=0){
				for(int j=i-1;j>=0;j--){
					if(src[j][i]!=0){
						mag=src[j][i];
						
						for(int k=0;k<src[j].length;k++){
							src[j][k]-=mag*src[i][k];
							inv[j][k]-=mag*inv[i][k];
						}
					}
				}
			}
		}
		return true;
	}
	private static void init(double[][] mat){
		for(int i=0;i<mat.length;i++){
			for(int j=0;j<mat[i].length;j++){
				mat[i][j]=(i==j)?1:0;
			}
		}
	}
	private static void swap(double[][] src,double[][] inv,int i,int j){
		for(int k=0;k<3;k++){
			temp[k]=src[i][k];
			temp[k+3]=inv[i][k];
		}
		for(int k=0;k<3;k++){
			src[i][k]=src[j][k];
			inv[i][k]=inv[j][k];
		}
		for(int k=0;k<3;k++){
			src[j][k]=temp[k];
			inv[j][k]=temp[k+3];
		}
	}
}
