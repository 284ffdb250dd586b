package model.util;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.primitive.LsEdge;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.primitive.Primitive3D;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;

/**
 * Turns primitives into LsShape meshes, their vertices moved by the matrix when there is one.
 * Each face's corners run counter-clockwise seen from outside, and neighbouring faces share their
 * vertices and edges.
 */
public class SurfaceModelTranslator {

	private static SurfaceModelTranslator instance;

	public static SurfaceModelTranslator getInstance() {
		if (instance == null) {
			instance = new SurfaceModelTranslator();
		}
		return instance;
	}

	/**
	 * The axis runs from center to center+dir.
	 */
	public LsShape create(SCylinder c, SMatrix4d mat) {
		Mesh m = new Mesh(c, mat, c.dispEdge, c.fillColor, c.edgeColor);
		// Both rings come from the same frame, so vertex i of bot lies straight below vertex i of
		// top.
		SVector3d[] bot = m.ring(c.center, c.dir, c.radius, 0, c.getDivideCount());
		SVector3d[] top = m.ring(c.center, c.dir, c.radius, 1, c.getDivideCount());
		// With the rings counter-clockwise seen from the tip of dir, bot then top makes the side
		// face outward.
		m.side(bot, top);
		// The top ring runs counter-clockwise seen from outside, so it faces along dir.
		if (c.dispTop) m.face(false, top);
		// Reversed so the bottom faces away from dir.
		if (c.dispBot) m.face(false, reverse(bot));
		return m.done();
	}

	/**
	 * The base is at center and the apex at center+dir; cutHeight is the fraction of that height
	 * where a cut shape ends.
	 */
	public LsShape create(SCone c, SMatrix4d mat) {
		Mesh m = new Mesh(c, mat, c.dispEdge, c.fillColor, c.edgeColor);
		int n = c.getDivideCount();
		SVector3d[] bot = m.ring(c.center, c.dir, c.radius, 0, n);
		if (c.cutShape) {
			// The radius shrinks with height: radius 2 and cutHeight 0.25 give a top of radius 1.5
			// a quarter of the way up.
			SVector3d[] top = m.ring(c.center, c.dir, c.radius * (1 - c.cutHeight), c.cutHeight, n);
			m.side(bot, top);
			if (c.dispCutSurface) m.face(false, top);
		} else {
			// Made through point so the matrix moves the apex too.
			SVector3d apex = m.point(c.center[0] + c.dir[0], c.center[1] + c.dir[1], c.center[2] + c.dir[2]);
			for (int i = 0; i < n; i++) {
				// Curved triangles, so the seams between them are drawn only on the silhouette; n
				// 6 gives 6 triangles and with the base 7 faces.
				m.face(true, bot[i], bot[(i + 1) % n], apex);
			}
		}
		if (c.dispBottom) m.face(false, reverse(bot));
		return m.done();
	}

	/**
	 * Sweeps the minor circle from radStart over the extent around normal; a full turn has no
	 * start or end face.
	 */
	public LsShape create(STorus t, SMatrix4d mat) {
		Mesh m = new Mesh(t, mat, t.dispEdge, t.fillColor, t.edgeColor);
		int major = t.getDivideCount(), minor = t.getDivideMinorCircle();
		// A full turn joins its last ring to its first instead of closing the ends with faces.
		boolean full = t.getRadExtent() >= Math.PI * 2;
		SVector3d n = new SVector3d(t.normal[0], t.normal[1], t.normal[2]);
		n.normalize();
		// major+1 rings so an open sweep has both end rings: major 4, minor 4 gives 20 vertices,
		// 16 facets and 2 ends.
		SVector3d[][] rings = new SVector3d[major + 1][minor];
		for (int i = 0; i <= major; i++) {
			double a = t.radStart + t.getRadExtent() * i / major;
			// u and v are used as given, so a circular sweep needs them unit length and
			// perpendicular.
			double ex = Math.cos(a) * t.u[0] + Math.sin(a) * t.v[0];
			double ey = Math.cos(a) * t.u[1] + Math.sin(a) * t.v[1];
			double ez = Math.cos(a) * t.u[2] + Math.sin(a) * t.v[2];
			for (int j = 0; j < minor; j++) {
				double b = Math.PI * 2 * j / minor;
				// r is the distance from center within the sweep plane, h the height along normal;
				// b 0 is the outer equator.
				double r = t.radiusMajor + t.radiusMinor * Math.cos(b), h = t.radiusMinor * Math.sin(b);
				rings[i][j] = m.point(t.center[0] + r * ex + h * n.x, t.center[1] + r * ey + h * n.y,
						t.center[2] + r * ez + h * n.z);
			}
		}
		// The angle 2π does not give the first points back exactly, so the first ring's objects
		// are reused to make the seam edges match.
		if (full) rings[major] = rings[0];
		for (int i = 0; i < major; i++) {
			// This order makes the facets face outward; swapping the arguments turns them inward.
			m.side(rings[i + 1], rings[i]);
		}
		if (!full && t.drawStart) m.face(false, rings[0]);
		// Reversed so the end face turns the other way from the start face.
		if (!full && t.drawEnd) m.face(false, reverse(rings[major]));
		return m.done();
	}

	public LsShape create(SBox b, SMatrix4d mat) {
		// Box edges are always drawn; null colours keep LsShape's own.
		Mesh m = new Mesh(b, mat, true, null, null);
		SVector3d[] c = new SVector3d[8];
		for (int i = 0; i < 8; i++) {
			// Bit 0 picks x, bit 1 y, bit 2 z: index 5 is (max x, min y, max z).
			c[i] = m.point((i & 1) == 0 ? b.min[0] : b.max[0], (i & 2) == 0 ? b.min[1] : b.max[1],
					(i & 4) == 0 ? b.min[2] : b.max[2]);
		}
		// Each face's corners run counter-clockwise seen from outside.
		int[][] faces = { { 0, 2, 3, 1 }, { 4, 5, 7, 6 }, { 0, 1, 5, 4 }, { 2, 6, 7, 3 }, { 0, 4, 6, 2 }, { 1, 3, 7, 5 } };
		for (int[] f : faces) {
			m.face(false, c[f[0]], c[f[1]], c[f[2]], c[f[3]]);
		}
		return m.done();
	}

	/**
	 * Returns a new array and leaves ring as it was; reversing flips the side a face turns to.
	 */
	private static SVector3d[] reverse(SVector3d[] ring) {
		SVector3d[] r = new SVector3d[ring.length];
		for (int i = 0; i < ring.length; i++) {
			r[i] = ring[ring.length - 1 - i];
		}
		return r;
	}

	/**
	 * The shape under construction. A static class, since LsShape.to2DPrim copies shapes through
	 * serialization; what it needs only while building is transient.
	 */
	static class Mesh extends LsShape {
		private transient SMatrix4d mat;
		private transient boolean dispEdge;
		/**
		 * Edges with only one face so far, keyed by start and end as that face ran them; keys
		 * compare by vertex value.
		 */
		private transient Map<List<SVector3d>, LsEdge> open = new HashMap<List<SVector3d>, LsEdge>();
		private transient Set<LsSurface> curved = new HashSet<LsSurface>();

		Mesh(Primitive3D p, SMatrix4d mat, boolean dispEdge, Color fill, Color edge) {
			super(p.drawBothSide);
			copyID(p);
			projection2dVisible = p.projection2dVisible;
			section2dVisible = p.section2dVisible;
			hatchPattern2d = p.hatchPattern2d;
			if (fill != null) fillColor = fill;
			if (edge != null) edgeColor = edge;
			this.mat = mat;
			this.dispEdge = dispEdge;
		}

		SVector3d point(double x, double y, double z) {
			SVector3d p = new SVector3d(x, y, z);
			// With a null matrix the point stays as given.
			if (mat != null) mat.translate(p, x, y, z);
			return p;
		}

		/**
		 * n points around the axis dir at the fraction t of its length from c, counter-clockwise
		 * seen from the tip of dir.
		 */
		SVector3d[] ring(double[] c, double[] dir, double r, double t, int n) {
			SVector3d w = new SVector3d(dir[0], dir[1], dir[2]);
			w.normalize();
			SVector3d u = new SVector3d();
			// The helper axis is x unless w nearly lies along x, so the cross product never gets
			// near zero; w along z gives u along y and v along -x.
			u.cross(w, Math.abs(w.x) < 0.9 ? new SVector3d(1, 0, 0) : new SVector3d(0, 1, 0));
			u.normalize();
			SVector3d v = new SVector3d();
			v.cross(w, u);
			SVector3d[] ring = new SVector3d[n];
			for (int i = 0; i < n; i++) {
				// dir is not normalized here, so t is a fraction of its whole length.
				double a = Math.PI * 2 * i / n, cos = Math.cos(a) * r, sin = Math.sin(a) * r;
				ring[i] = point(c[0] + dir[0] * t + cos * u.x + sin * v.x, c[1] + dir[1] * t + cos * u.y + sin * v.y,
						c[2] + dir[2] * t + cos * u.z + sin * v.z);
			}
			return ring;
		}

		/**
		 * The facets of one curved face between two rings.
		 */
		void side(SVector3d[] a, SVector3d[] b) {
			for (int i = 0; i < a.length; i++) {
				int j = (i + 1) % a.length;
				face(true, a[i], a[j], b[j], b[i]);
			}
		}

		/**
		 * Adds a face, taking over the edges that its neighbours run the other way. An edge between
		 * two facets of the curved face is drawn only on the silhouette.
		 */
		void face(boolean curve, SVector3d... corners) {
			LsSurface s = new LsSurface();
			if (curve) curved.add(s);
			for (int i = 0; i < corners.length; i++) {
				SVector3d a = corners[i], b = corners[(i + 1) % corners.length];
				// A neighbour that ran this edge from b to a shares it.
				LsEdge e = open.remove(Arrays.asList(b, a));
				if (e == null) {
					e = new LsEdge(a, b);
					e.surface1 = s;
					e.drawEdge = dispEdge;
					// Still open, the edge keeps drawEdge = dispEdge, so rims without a cap are
					// drawn.
					open.put(Arrays.asList(a, b), e);
				} else {
					e.surface2 = s;
					// Smooth only when both faces are facets of curved faces; an edge between a
					// curved face and a flat cap stays drawn.
					boolean smooth = curve && curved.contains(e.surface1);
					e.drawEdge = dispEdge && !smooth;
					// At most one of the two flags is set, and neither when dispEdge is false.
					e.drawEdgeBoundary = dispEdge && smooth;
				}
				// Both faces hold the same LsEdge object.
				s.getEdges().add(e);
			}
			getSurfaces().add(s);
		}

		LsShape done() {
			build();
			return this;
		}
	}
}
