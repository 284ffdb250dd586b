/*
 * Checks how SceneUtil.addShape turns 3D shapes into the 2D parts of a Scene2D. Helpers build a
 * unit box or an eight-sided cylinder through the model's generators and set up a scene with an
 * axis-aligned u, v, w frame and viewport depth from -10 to 10. The tests then assert on the
 * resulting parts list: which faces survive projection and in what order, whether an already
 * sorted list stays unchanged, the silhouette edge flags on curved facets, and the segments
 * produced in section mode.
 */
package proto.graphics2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import model.primitive.LsShape;
import model.primitive.SBox;
import model.primitive.SCylinder;
import model.shape.primitive.SVector3d;
import model.util.Primitive2DGenerator;
import model.util.SurfaceModelTranslator;
import model2d.SLine2D;
import model2d.SPolygon2D;

class SceneUtilTest {

	/**
	 * Builds a box spanning 0..1 in x and y and z0..z1 in z, and sweeps it into one shape; only
	 * the first generated shape is used.
	 */
	private static LsShape box(double z0, double z1) {
		SBox b = new SBox();
		b.min = new double[] { 0, 0, z0 };
		b.max = new double[] { 1, 1, z1 };
		Vector<LsShape> out = new Vector<LsShape>();
		Primitive2DGenerator.getInstance().addNewSweep(out, b, null);
		return out.get(0);
	}

	/**
	 * The eight divisions reappear in the section test, where a cut across this cylinder expects
	 * eight segments.
	 */
	private static LsShape cylinder() {
		SCylinder c = new SCylinder();
		c.center = new double[] { 0, 0, 0 };
		c.dir = new double[] { 0, 0, 2 };
		c.radius = 1;
		c.setDivideCount(8);
		return SurfaceModelTranslator.getInstance().create(c, null);
	}

	/**
	 * Identity view axes make a point's projected depth equal to its world z, so tests can compare
	 * depths with plain z values.
	 */
	private static Scene2D scene(boolean section) {
		Scene2D scene = new Scene2D();
		scene.section = section;
		scene.u = new SVector3d(1, 0, 0);
		scene.v = new SVector3d(0, 1, 0);
		scene.w = new SVector3d(0, 0, 1);
		scene.viewport.minz = -10;
		scene.viewport.maxz = 10;
		return scene;
	}

	/**
	 * With no shapes given, this only reprocesses the parts already in the scene, which the
	 * ordering test relies on.
	 */
	private static Scene2D add(Scene2D scene, LsShape... shapes) {
		SceneUtil.addShape(scene, new Vector<LsShape>(List.of(shapes)));
		return scene;
	}

	@Test
	void projectionKeepsFacesTurnedToTheViewerFarFirst() {
		// Viewed down z, only the box's top face (z = 1, normal +z) should remain, with all of its
		// edges drawn.
		Scene2D top = add(scene(false), box(0, 1));
		assertEquals(1, top.parts.size());
		SPolygon2D face = (SPolygon2D) top.parts.get(0);
		for (SVector3d p : face.points) {
			assertEquals(1, p.z);
		}
		assertTrue(face.drawAllEdge);
		assertEquals(1, face.normal.z, 1e-12);

		// the box beyond the viewport is dropped
		Scene2D two = add(scene(false), box(0, 1), box(-5, -4), box(20, 21));
		// box(20, 21) lies past maxz 10 and yields nothing; the other two top faces come out with
		// depth -4 before depth 1.
		assertEquals(2, two.parts.size());
		assertEquals(-4, ((SPolygon2D) two.parts.get(0)).points[0].z);
		assertEquals(1, ((SPolygon2D) two.parts.get(1)).points[0].z);

		// Looking along the (1,1,1) diagonal, with v = w × u, three faces of the box face the
		// viewer.
		Scene2D corner = scene(false);
		corner.w = new SVector3d(1, 1, 1);
		corner.w.normalize();
		corner.u = new SVector3d(1, -1, 0);
		corner.u.normalize();
		corner.v = new SVector3d();
		corner.v.cross(corner.w, corner.u);
		assertEquals(3, add(corner, box(0, 1)).parts.size());
	}

	@Test
	void partsAlreadyInDepthOrderKeepTheirOrderWhenSortedAgain() {
		Scene2D scene = scene(false);
		// i / 2 is integer division, so depths run 0, 0, 1, 1, … and every pair ties; the list
		// must come back in exactly the same order.
		for (int i = 0; i < 40000; i++) {
			SPolygon2D part = new SPolygon2D();
			part.points = new SVector3d[] { new SVector3d(0, 0, i / 2), new SVector3d(1, 0, i / 2), new SVector3d(0, 1, i / 2) };
			scene.parts.addElement(part);
		}
		List<?> before = List.copyOf(scene.parts);
		assertEquals(before, add(scene).parts);
	}

	@Test
	void curvedFacesShowOnlyTheirSilhouetteEdges() {
		// Views the cylinder from the side, with w = (0, -1, 0). No facet draws all its edges, and
		// across all facets exactly two flags among edge indices 1 and 3 should be set.
		Scene2D side = scene(false);
		side.v = new SVector3d(0, 0, 1);
		side.w = new SVector3d(0, -1, 0);
		add(side, cylinder());
		int drawn = 0;
		for (Object part : side.parts) {
			SPolygon2D facet = (SPolygon2D) part;
			assertFalse(facet.drawAllEdge);
			for (int i = 1; i < 4; i += 2) {
				drawn += facet.drawEdge[i] ? 1 : 0;
			}
		}
		assertEquals(2, drawn);
	}

	@Test
	void sectionCutsFacesAtEachProfile() {
		// The profile at z = 0.5 cuts the four side faces into unit-length segments whose
		// midpoints, such as "0.5,0.0", are compared as strings, and no other parts appear.
		Scene2D square = scene(true);
		square.profiles = new double[] { 0.5 };
		add(square, box(0, 1));
		Set<String> middles = new HashSet<String>();
		for (Object part : square.parts) {
			SLine2D line = (SLine2D) part;
			assertEquals(1, Math.abs(line.u2 - line.u1) + Math.abs(line.v2 - line.v1), 1e-12);
			middles.add((line.u1 + line.u2) / 2 + "," + (line.v1 + line.v2) / 2);
		}
		assertEquals(Set.of("0.5,0.0", "1.0,0.5", "0.5,1.0", "0.0,0.5"), middles);
		assertEquals(4, square.parts.size());

		// without profiles the cut is at viewport.maxz
		Scene2D across = scene(true);
		across.viewport.maxz = 1;
		// Cutting at z = 1 should give eight segments, one for each of the cylinder's eight
		// divisions.
		assertEquals(8, add(across, cylinder()).parts.size());
	}
}
