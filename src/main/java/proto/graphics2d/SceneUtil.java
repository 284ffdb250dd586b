/*
 * Turns 3D shapes into 2D scene parts for a view set by the scene's u, v and w vectors. addShape
 * chooses between two paths. The projective path moves each shape's vertices into view space and
 * marks each face visible by the z sign of its normal there. It keeps front faces that reach into
 * the viewport's depth range as SPolygon2D parts with per-edge draw flags, then reorders every
 * part by mean depth through a priority-balanced binary tree. The section path cuts each face at
 * one or more depth planes and adds each cut as a black SLine2D. Both paths share three static
 * scratch vectors.
 */
package proto.graphics2d;

import java.awt.Color;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import model.primitive.LsEdge;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.shape.primitive.SMatrix3d;
import model.shape.primitive.SVector3d;

import model2d.SLine2D;
import model2d.SPolygon2D;

public class SceneUtil {
	//////////////////////////////////////////////////
	//	Shapes를 Scene에 추가한다. 투상 및 은선제거를 한다.
	//////////////////////////////////////////////////
	private static SVector3d work1 = new SVector3d();
	/**
	 * Together with work1 and work3, a scratch vector reused by every call of calcVisible and
	 * updateNormal, so its value means something only within one call, and concurrent calls would
	 * overwrite each other's values.
	 */
	private static SVector3d work2 = new SVector3d();
	private static SVector3d work3 = new SVector3d();

	/**
	 * Only the projective path sorts scene.parts afterwards; section lines are appended in the
	 * order they are cut.
	 */
	public static void addShape( Scene2D scene, Vector<LsShape> shapes ) {
		if( scene.section ) {
			addShapeSection( scene, shapes );
		} else {
			addShapeProjective( scene, shapes );
		}
	}
	public static void addShapeProjective( Scene2D scene, Vector<LsShape> shapes ) {
		// A matrix with u, v and w as columns is inverted in place, and translate then gives view
		// coordinates whose z is the depth tested against the viewport.
		SMatrix3d matrix3d = new SMatrix3d();
		matrix3d.e00 = scene.u.x;
		matrix3d.e01 = scene.v.x;
		matrix3d.e02 = scene.w.x;
		matrix3d.e10 = scene.u.y;
		matrix3d.e11 = scene.v.y;
		matrix3d.e12 = scene.w.y;
		matrix3d.e20 = scene.u.z;
		matrix3d.e21 = scene.v.z;
		matrix3d.e22 = scene.w.z;
		matrix3d.inverse( matrix3d );
		
		// p2D is overwritten by every translate call, so each result is copied into a new
		// SVector3d before it is stored.
		SVector3d p2D = new SVector3d();

		for ( LsShape shape : shapes ) {
			if ( !shape.projection2dVisible ) continue;
			// Maps each shape vertex to its view-space copy. Every face vertex must be found here,
			// or the lookup yields null and reading its coordinates fails.
			Hashtable<SVector3d, SVector3d> cpoint2ds = new Hashtable<SVector3d, SVector3d>();
			for ( SVector3d pos : shape.getVertices() ) {
				matrix3d.translate(p2D, pos.x, pos.y, pos.z);
				cpoint2ds.put( pos, new SVector3d(p2D.x, p2D.y, p2D.z) );
			}
			List<LsSurface> polygons = shape.getSurfaces();
			// surface의 법선 방향이 특정 값보다 작으면 투영면과 수직 방향일 경우는 예외처리.
			for ( LsSurface polygon : polygons ) {
				// Visibility is set for all faces of the shape in a separate, earlier loop,
				// because setEdge in the next loop reads the visibility of both faces beside each
				// edge.
				calcVisible( polygon, cpoint2ds );
			}
			for ( LsSurface polygon : polygons ) {
				if (!polygon.visible)
					continue;
		
				List<SVector3d> points = polygon.getVertices();
	
				double minz = Double.POSITIVE_INFINITY;
				double maxz = Double.NEGATIVE_INFINITY;
		
				SVector3d p3Ds[] = new SVector3d[points.size()];
				int index = 0;
				for ( SVector3d p : points ) {
					SVector3d point = cpoint2ds.get( p );
					p3Ds[index++] = point;
					if( point.z < minz ) 
						minz = point.z;
					if( maxz < point.z ) 
						maxz = point.z;
				}
				SPolygon2D part = new SPolygon2D();
				part.fillColor = shape.fillColor;
				part.edgeColor = shape.edgeColor;
				part.hatchPattern2d = shape.hatchPattern2d;
				part.group_id_color = shape.group_id_color;
				part.group_id_object = shape.group_id_object;

				part.points = p3Ds;
				
				setEdge(polygon, part);
				
				updateNormal( part );
							
				// A face is dropped if its normal points away or lies almost in the view plane (z
				// below 1e-5), or if its depth range falls wholly outside the viewport's. A face
				// reaching even partly into that range is kept.
				if( part.normal.z < 1e-5 || maxz < scene.viewport.minz || scene.viewport.maxz < minz )
					continue;
				
				scene.parts.addElement( part );
			}
			cpoint2ds.clear();
		}
		// Sorts all of scene.parts, including parts left there by earlier calls.
		sortPrimitives( scene );
       
	}
	
	//////////////////////////////////////////////////
	//	Shape를 Section에 추가한다.
	//////////////////////////////////////////////////

	public static void addShapeSection( Scene2D scene, Vector<LsShape> shapes ) {
		SMatrix3d matrix3d = new SMatrix3d();
		matrix3d.e00 = scene.u.x;
		matrix3d.e01 = scene.v.x;
		matrix3d.e02 = scene.w.x;
		matrix3d.e10 = scene.u.y;
		matrix3d.e11 = scene.v.y;
		matrix3d.e12 = scene.w.y;
		matrix3d.e20 = scene.u.z;
		matrix3d.e21 = scene.v.z;
		matrix3d.e22 = scene.w.z;
		matrix3d.inverse( matrix3d );
		
		SVector3d p2D = new SVector3d();

		// With no profiles given, a single cutting plane at the viewport's far depth maxz is used.
		double profiles[] = null;
		if( scene.profiles != null )
			profiles = scene.profiles;
		if( profiles == null )
			profiles = new double[] { scene.viewport.maxz };
		// The lowest and highest planes let whole faces be skipped when no plane can reach their
		// depth range.
		double minZ = Double.POSITIVE_INFINITY;
		double maxZ = Double.NEGATIVE_INFINITY;
		for( int i = 0; i < profiles.length; ++ i ) {
			if( profiles[i] < minZ ) minZ = profiles[i];
			if( maxZ < profiles[i] ) maxZ = profiles[i];
		}
		boolean firstEdge = false;
		boolean secondEdge = false;
		double edgex1 = 0.0, edgey1 = 0.0, edgex2 = 0.0, edgey2 = 0.0;

		for ( LsShape shape : shapes ) {
			// No visibility test runs here, so back faces of a shown shape are cut as well.
			if ( !shape.section2dVisible ) continue;
			Hashtable<SVector3d, SVector3d> cpoint2ds = new Hashtable<SVector3d, SVector3d>();
			for ( SVector3d pos : shape.getVertices() ) {
				matrix3d.translate(p2D, pos.x, pos.y, pos.z);
				cpoint2ds.put( pos, new SVector3d(p2D.x, p2D.y, p2D.z) );
			}
		
			List<LsSurface> polygons = shape.getSurfaces();
			for( LsSurface polygon : polygons ) {
				List<SVector3d> points = polygon.getVertices();
	
				double zmin = Double.POSITIVE_INFINITY;
				double zmax = Double.NEGATIVE_INFINITY;
		
				
				SVector3d p3Ds[] = new SVector3d[points.size()];
				int index = 0;
				for ( SVector3d p : points ) {
					SVector3d point = cpoint2ds.get( p );
					p3Ds[index++] = point;
					if( point.z < zmin ) 
						zmin = point.z;
					if( zmax < point.z ) 
						zmax = point.z;
				}
				if( maxZ < zmin || zmax < minZ )
					continue;
				for( int i = 0; i < profiles.length; ++ i ) {
					double z = profiles[i];
					firstEdge = false;
					secondEdge = false;
					for( int j = 0; j < p3Ds.length; ++ j ) {
						SVector3d left = p3Ds[j];
						// The last vertex pairs with the first, so the closing edge of the face is
						// also tested.
						SVector3d right = p3Ds[ j == p3Ds.length - 1 ? 0 : j + 1 ];
						double dz = right.z - left.z;
						double dLeftZ = left.z < right.z ? left.z : right.z;
						double dRightZ = left.z < right.z ? right.z : left.z;
						// Skips edges that do not span z, and level edges (dz == 0), which would
						// divide by zero; an edge lying inside the plane gives no point.
						if( z < dLeftZ || dRightZ < z || dz == 0 )
							continue;
						// Linear interpolation along the edge: left (0,0,0), right (4,2,2) and z =
						// 1 give x = 0 + 1*4/2 = 2 and y = 0 + 1*2/2 = 1.
						double x = left.x + ( z - left.z ) * ( right.x - left.x ) / dz;
						double y = left.y + ( z - left.z ) * ( right.y - left.y ) / dz;
						// Only the first two crossings found are joined; the loop stops there, so
						// any later crossings of the same face are not visited.
						if( firstEdge == false ) {
							edgex1 = x;
							edgey1 = y;
							firstEdge = true;
						} else {
							edgex2 = x;
							edgey2 = y;
							secondEdge = true;
						}
						if( secondEdge )
							break;
					}
					// A vertex lying exactly on the plane is found by both edges that meet at it,
					// so both ends of the line can be the same point.
					if( firstEdge == false || secondEdge == false )
						continue;
					SLine2D part = new SLine2D();
					part.u1 = edgex1; part.v1 = edgey1; part.u2 = edgex2; part.v2 = edgey2;
					part.edgeColor = Color.BLACK;
	
					scene.parts.addElement( part );
				}
			}
			cpoint2ds.clear();
		}
	}
	/**
	 * Takes the first corner whose incoming and outgoing unit directions differ by more than 1e-5
	 * in some component and stores their normalized cross product. With fewer than three points,
	 * or only straight corners, part.normal is left unchanged.
	 */
	private static void updateNormal( SPolygon2D part ) {
		//	面の法線方向を更新する。
		int maxCount = part.points.length;
		if( maxCount < 3 ) return;
		
		for( int i = 0; i < maxCount; ++ i ) {
			// Adding maxCount before the modulo keeps prev at 0 or above when i is 0.
			int prev = ( i + maxCount - 1 ) % maxCount;
			int next = ( i + maxCount + 1 ) % maxCount;
			work1.set(
				part.points[i].x - part.points[prev].x, 
				part.points[i].y - part.points[prev].y, 
				part.points[i].z - part.points[prev].z );
			work2.set(
				part.points[next].x - part.points[i].x, 
				part.points[next].y - part.points[i].y, 
				part.points[next].z - part.points[i].z );
			work1.normalize();
			work2.normalize();
			if( !equals( work1, work2, 1e-5 ) ) {
				part.normal.cross( work1, work2 );
				part.normal.normalize();
				break;
			}
		}
	}
	private static void setEdge( LsSurface polygon, SPolygon2D part ) {
		List<LsEdge> edges = polygon.getEdges();
		boolean allVisible = true;
		boolean drawEdges[] = new boolean[ edges.size() ];
		int index = 0;
		for ( LsEdge edge : edges ) {
			drawEdges[index] = edge.drawEdge;
			// An edge not drawn by default but marked as a boundary is drawn when it has faces on
			// both sides and exactly one of them is visible, which outlines the silhouette.
			if( !edge.drawEdge && edge.drawEdgeBoundary ) {
				boolean visible1 = false, visible2 = false;
				if( edge.surface1 != null && edge.surface1.visible == true ) visible1 = true;
				if( edge.surface2 != null && edge.surface2.visible == true ) visible2 = true;
				if( edge.surface1 != null && edge.surface2 != null && visible1 != visible2 ) {
					drawEdges[index] = true;
				}
			}
			
			if( !drawEdges[index] ) allVisible = false;
			++ index;
		}
		// The per-edge array is attached only when some edge is hidden; a face with no edges
		// counts as all drawn.
		if( allVisible )
			part.drawAllEdge = true;
		else {
			part.drawAllEdge = false;
			part.drawEdge = drawEdges;
		}
	}
	/**
	 * Null gives false; otherwise exact equality, or every component within margin inclusive,
	 * gives true.
	 */
	private static boolean equals(SVector3d a, SVector3d b, double margin) {
		if (a == null || b == null)
			return false;
		if ( a.equals(b) )
			return true;
		if (Math.abs(a.x - b.x) > margin)
			return false;
		if (Math.abs(a.y - b.y) > margin)
			return false;
		if (Math.abs(a.z - b.z) > margin)
			return false;
		return true;
	}

	/**
	 * Starts visible, so a face whose corners are all straight stays visible. For corners (1,1,0),
	 * (0,0,0), (1,0,0), the turn at (0,0,0) has cross z = 0.707 > 0, so the face is visible; the
	 * reverse winding gives a negative z and hides it.
	 */
	private static void calcVisible(LsSurface polygon, Hashtable<SVector3d, SVector3d> cpoint2ds) {
		polygon.setVisible( true );

		List<SVector3d> points = polygon.getVertices();
		int maxCount = points.size();
		if ( maxCount < 3 ) {
			polygon.setVisible( false );
			return;
		}
		for (int i = 0; i < maxCount; ++i) {
			int prev = (i + maxCount - 1) % maxCount;
			int next = (i + maxCount + 1) % maxCount;
			SVector3d p1 = cpoint2ds.get(points.get(prev));
			SVector3d pc = cpoint2ds.get(points.get(i));
			SVector3d p2 = cpoint2ds.get(points.get(next));
			work1.set(pc.x - p1.x, pc.y - p1.y, pc.z - p1.z);
			work1.normalize();
			work2.set(p2.x - pc.x, p2.y - pc.y, p2.z - pc.z);
			work2.normalize();
			if (!equals(work1, work2, 1e-5)) {
				work3.cross(work1, work2);
				work3.normalize();
				//	法線のz成分が閾値未満なら不可視にする。
				boolean visible = true;
				if ( work3.z < 1e-5 )
					visible = false;
				else
					visible = true;
				polygon.setVisible( visible );
				break;
			}
		}
	}
	//////////////////////////////////////////////////
	//	Scene2Dの中にあるpartsをソートする。
	//////////////////////////////////////////////////

	public static void sortPrimitives( Scene2D scene ) {
		// Every element must be an SPolygon2D, or the cast throws a ClassCastException.
		Vector parts = scene.parts;
		Node2d root = new Node2d();
		
		for( int i = 0; i < parts.size(); ++ i ) {
			SPolygon2D part = (SPolygon2D)parts.elementAt( i );
			add( root, part, getTest( part ) );
		}
		// The list is emptied and refilled from the tree in ascending mean z.
		parts.removeAllElements();
		addToVector( root, parts );
	}
	/**
	 * Mean view z of the points: depths 1, 2 and 6 give 3.0. With no points the result is 0.0/0,
	 * which is NaN.
	 */
	public static double getTest(SPolygon2D part) {
		double test = 0.0;
		for( int i = 0; i < part.points.length; ++ i ) {
			test += part.points[i].z;
		}
		return test / part.points.length;
	}
	/**
	 * An empty node takes the part. An equal key joins that node's group. Otherwise the part goes
	 * down the lower side (smaller key) or the upper side (larger key).
	 */
	public static void add( Node2d node1, SPolygon2D part, double test ) {
		if( node1.object == null ) {
			node1.value = test;
			node1.object = part;
			return;
		}
		// Exact key equality is required. Grouped parts keep their insertion order inside the
		// Vector.
		if( node1.value == test ) {
			if( node1.object instanceof Vector )
				((Vector)node1.object).addElement( part );
			else {
				Vector obj = new Vector();
				obj.addElement( node1.object );
				obj.addElement( part );
				node1.object = obj;
			}
			return;
		}
		// A child whose random priority beats its parent's is lifted, so the tree stays shallow
		// even when the parts arrive in depth order.
		if( test < node1.value ) {
			if( node1.lower == null ) node1.lower = new Node2d();
			add( node1.lower, part, test );
			// After the recursive insert, the child may outrank this node. Lifting keeps every
			// parent's priority at least that of its children.
			if( node1.priority < node1.lower.priority ) lift( node1, node1.lower );
		} else {
			if( node1.upper == null ) node1.upper = new Node2d();
			add( node1.upper, part, test );
			if( node1.priority < node1.upper.priority ) lift( node1, node1.upper );
		}
		return;
	}
	/**
	 * Rotates child above top, keeping the in-order sequence; the two swap contents so that top
	 * stays the root of the subtree.
	 */
	static void lift( Node2d top, Node2d child ) {
		double value = top.value; Object object = top.object; double priority = top.priority;
		top.value = child.value; top.object = child.object; top.priority = child.priority;
		child.value = value; child.object = object; child.priority = priority;
		// Example: top holds A and its lower child holds B. Afterwards top holds B with B's old
		// lower subtree, and the old child now holds A as top.upper. A's lower subtree is B's old
		// upper subtree, and A keeps its own upper subtree.
		if( child == top.lower ) {
			top.lower = child.lower; child.lower = child.upper; child.upper = top.upper; top.upper = child;
		} else {
			top.upper = child.upper; child.upper = child.lower; child.lower = top.lower; top.lower = child;
		}
	}
	/**
	 * In-order walk that appends parts in ascending key order and expands each group in its stored
	 * order. A node with no object, such as the root when there are no parts, adds nothing.
	 */
	public static void addToVector( Node2d node1, Vector va ) {
		if( node1.lower != null )
			addToVector( node1.lower, va );
		if( node1.object != null ) {
			if( node1.object instanceof Vector ) {
				Vector vector = (Vector)node1.object;
				for( int i = 0; i < vector.size(); ++ i ) {
					va.addElement( vector.elementAt( i ) );
				}
			} else
				va.addElement( node1.object );
		}
		if( node1.upper != null )
			addToVector( node1.upper, va );
	}
}
