/*
 * Tests the meshes SurfaceModelTranslator builds: face and vertex counts, which edges are drawn,
 * and, through assertClosedAndOutward, that every edge joins two faces and every face turns
 * outward. The cases cover a meshed parts tree, a box, cap and cut flags, half and full tori, and
 * a moved box.
 */
package model.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

import model.parts.Parts;
import model.primitive.LsEdge;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;

class SurfaceModelTranslatorTest {
	private SurfaceModelTranslator translator = SurfaceModelTranslator.getInstance();

	private static SCylinder cylinder() {
		SCylinder c = new SCylinder();
		c.center = new double[] { 0, 0, 0 };
		c.dir = new double[] { 0, 0, 2 };
		c.radius = 1;
		c.setDivideCount(8);
		return c;
	}

	private static SCone cone() {
		SCone c = new SCone();
		c.center = new double[] { 0, 0, 0 };
		c.dir = new double[] { 0, 0, 4 };
		c.radius = 2;
		c.setDivideCount(6);
		return c;
	}

	private static STorus torus(double extent) {
		STorus t = new STorus();
		t.center = new double[] { 0, 0, 0 };
		t.normal = new double[] { 0, 0, 1 };
		t.u = new double[] { 1, 0, 0 };
		t.v = new double[] { 0, 1, 0 };
		t.radiusMajor = 3;
		t.radiusMinor = 1;
		t.setDivideCount(4);
		t.setDivideCountMinor(4);
		t.setRadExtent(extent);
		t.drawStart = true;
		t.drawEnd = true;
		return t;
	}

	/**
	 * Faces share LsEdge objects, which compare by identity, so each edge counts once.
	 */
	private static Set<LsEdge> edges(LsShape s) {
		Set<LsEdge> edges = new HashSet<LsEdge>();
		for (LsSurface f : s.getSurfaces()) {
			edges.addAll(f.getEdges());
		}
		return edges;
	}

	private static long drawn(LsShape s) {
		return edges(s).stream().filter(e -> e.drawEdge).count();
	}

	/** Every edge has a face on each side, and every face turns away from the inside. */
	private static void assertClosedAndOutward(LsShape s, UnaryOperator<SVector3d> inside) {
		for (LsEdge e : edges(s)) {
			assertNotNull(e.surface2);
		}
		for (LsSurface f : s.getSurfaces()) {
			List<SVector3d> p = f.getVertices();
			// The face normal is (p1 − p0) × (p2 − p1), which points outward when the corners run
			// counter-clockwise seen from outside.
			SVector3d a = minus(p.get(1), p.get(0)), b = minus(p.get(2), p.get(1)), n = new SVector3d();
			n.cross(a, b);
			// From the inside point to the face centre; a positive dot with the normal means the
			// face turns outward.
			SVector3d out = minus(mean(p), inside.apply(mean(p)));
			assertTrue(n.x * out.x + n.y * out.y + n.z * out.z > 0);
		}
	}

	/** A convex shape's inside: the mean of its vertices. */
	private static void assertClosedAndOutward(LsShape s) {
		SVector3d centre = mean(s.getVertices());
		assertClosedAndOutward(s, p -> centre);
	}

	/** A torus's inside: its major circle, moved a little toward +y, where the half torus lies. */
	private static SVector3d onMajorCircle(SVector3d p) {
		double r = Math.hypot(p.x, p.y);
		// The end faces lie in the plane y = 0, where an unshifted point would be their own
		// centre. For example, centre (3, 0, 0) maps to (3, 0.01, 0), giving out (0, −0.01, 0).
		return new SVector3d(p.x * 3 / r, p.y * 3 / r + 0.01, 0);
	}

	private static SVector3d minus(SVector3d a, SVector3d b) {
		return new SVector3d(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	private static SVector3d mean(List<SVector3d> points) {
		SVector3d m = new SVector3d();
		for (SVector3d p : points) {
			m.set(m.x + p.x / points.size(), m.y + p.y / points.size(), m.z + p.z / points.size());
		}
		return m;
	}

	@Test
	void primitivesOfAPartsTreeBecomeClosedMeshes() {
		Parts root = new Parts();
		root.createPrimitives().add(cylinder());
		Parts child = new Parts();
		child.createPrimitives().addAll(List.of(cone(), torus(Math.PI)));
		child.mat = new SMatrix4d();
		child.mat.e23 = 10;
		root.getChildren(true).add(child);
		Vector<LsShape> meshes = new Vector<LsShape>();
		root.create2DShape(meshes, null, null);
		assertEquals(3, meshes.size());
		// Cylinder: 8 side facets plus the top and bottom caps, and two rings of 8 vertices.
		assertEquals(10, meshes.get(0).getSurfaces().size());
		assertEquals(16, meshes.get(0).getVertices().size());
		// The child's matrix reaches the mesh vertices: the cone's mean height rises by 10.
		assertEquals(mean(translator.create(cone(), null).getVertices()).z + 10, mean(meshes.get(1).getVertices()).z, 1e-9);
		assertClosedAndOutward(meshes.get(0));
		assertClosedAndOutward(meshes.get(1));

		SBox box = new SBox();
		box.min = new double[] { 0, 0, 0 };
		box.max = new double[] { 1, 2, 3 };
		Vector<LsShape> boxes = new Vector<LsShape>();
		Primitive2DGenerator.getInstance().addNewSweep(boxes, box, null);
		assertEquals(6, boxes.get(0).getSurfaces().size());
		assertEquals(8, boxes.get(0).getVertices().size());
		// Box faces are flat and built with edges shown, so all 6 × 4 / 2 = 12 edges are drawn.
		assertEquals(12, drawn(boxes.get(0)));
		assertClosedAndOutward(boxes.get(0));
	}

	@Test
	void capAndCutFlagsChooseTheFaces() {
		SCylinder open = cylinder();
		open.dispTop = false;
		open.dispBot = false;
		LsShape tube = translator.create(open, null);
		assertEquals(8, tube.getSurfaces().size());
		// the two rims are drawn; between the side facets only the silhouette is
		for (LsEdge e : edges(tube)) {
			assertEquals(e.surface2 == null, e.drawEdge);
			assertEquals(e.surface2 != null, e.drawEdgeBoundary);
		}

		LsShape pointed = translator.create(cone(), null);
		// 6 triangles meet at the apex, plus the base; the vertices are 6 on the base and the
		// apex.
		assertEquals(7, pointed.getSurfaces().size());
		assertEquals(7, pointed.getVertices().size());
		assertClosedAndOutward(pointed);

		SCone cut = cone();
		cut.cutShape = true;
		cut.cutHeight = 0.25;
		cut.dispCutSurface = true;
		LsShape frustum = translator.create(cut, null);
		// cutHeight 0.25 puts the top ring at z 4 × 0.25 = 1 with radius 2 × 0.75 = 1.5, so 6
		// sides plus the top and base make 8 faces.
		assertEquals(8, frustum.getSurfaces().size());
		assertClosedAndOutward(frustum);
		for (SVector3d p : frustum.getVertices()) {
			assertTrue(p.z == 0 ? Math.hypot(p.x, p.y) - 2 < 1e-9 : p.z == 1 && Math.hypot(p.x, p.y) - 1.5 < 1e-9);
		}
		cut.dispBottom = false;
		cut.dispCutSurface = false;
		cut.dispEdge = false;
		LsShape sleeve = translator.create(cut, null);
		assertEquals(6, sleeve.getSurfaces().size());
		// Both drawEdge and drawEdgeBoundary need dispEdge, so with it off no edge is drawn.
		assertEquals(0, drawn(sleeve));
		assertFalse(edges(sleeve).stream().anyMatch(e -> e.drawEdgeBoundary));
	}

	@Test
	void torusExtentSetsItsRingsAndEnds() {
		LsShape half = translator.create(torus(Math.PI), null);
		// Extent π with 4 segments gives 5 rings of 4 points, 20 vertices; 4 × 4 facets plus start
		// and end give 18 faces.
		assertEquals(20, half.getVertices().size());
		assertEquals(18, half.getSurfaces().size());
		for (SVector3d p : half.getVertices()) {
			// Expected because the half sweep runs from u = x over v = y, with y = (3 + cos b) sin
			// a.
			assertTrue(p.y > -1e-9);
		}
		assertClosedAndOutward(half, SurfaceModelTranslatorTest::onMajorCircle);
		STorus full = torus(Math.PI * 2);
		full.setDivideCount(8);
		LsShape whole = translator.create(full, null);
		// A full turn reuses the first ring as the last: 8 rings × 4 = 32 vertices, 8 × 4 = 32
		// facets, and no end faces.
		assertEquals(32, whole.getVertices().size());
		assertEquals(32, whole.getSurfaces().size());
		assertClosedAndOutward(whole, SurfaceModelTranslatorTest::onMajorCircle);
	}

	@Test
	void matrixMovesTheVerticesAndKeepsIds() {
		SBox box = new SBox();
		box.min = new double[] { 0, 0, 0 };
		box.max = new double[] { 1, 1, 1 };
		box.objectID = 5;
		SMatrix4d quarter = new SMatrix4d();
		quarter.e00 = 0;
		quarter.e01 = -1;
		quarter.e10 = 1;
		quarter.e11 = 0;
		// The matrix maps (x, y, z) to (4 − y, x, z): corner (1, 1, 1) lands on (3, 1, 1) and (0,
		// 0, 0) on (4, 0, 0).
		quarter.e03 = 4;
		LsShape moved = translator.create(box, quarter);
		assertEquals(5, moved.objectID);
		// contains works because SVector3d compares by value, and these values are exact.
		assertTrue(moved.getVertices().contains(new SVector3d(3, 1, 1)));
		assertTrue(moved.getVertices().contains(new SVector3d(4, 0, 0)));
		assertClosedAndOutward(moved);
		// Mesh applies the matrix in point() and never sets tempMatrix.
		assertNull(moved.tempMatrix);
	}
}
