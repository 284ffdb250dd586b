/*
 * Tests Parts.translate3D with a recording renderer: a root holds a cone, and its child holds a
 * cylinder moved 10 along x. The checks cover how each primitive is handed over, how part matrices
 * compose, and which draw flags skip what.
 */
package model.parts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;
import model.util.SurfaceModelTranslator;
import org.junit.jupiter.api.Test;
import renderer.RecordingRenderer;

class PartsTest {
  private SCone cone = new SCone();
  private SCylinder cylinder = new SCylinder();
  private Parts root = new Parts();
  private Parts child = new Parts();

  PartsTest() {
    cone.center = new double[] {0, 0, 0};
    cone.dir = new double[] {0, 0, 1};
    cone.radius = 2;
    cylinder.center = new double[] {1, 2, 0};
    cylinder.dir = new double[] {0, 0, 3};
    cylinder.radius = 1;
    root.createPrimitives().add(cone);
    child.createPrimitives().add(cylinder);
    child.mat = new SMatrix4d();
    child.mat.e03 = 10;
    root.getChildren(true).add(child);
  }

  /**
   * Each recorded call is an Object array starting with the renderer method's name.
   */
  private List<Object[]> draw() {
    RecordingRenderer renderer = new RecordingRenderer();
    root.translate3D(renderer, null, null);
    return renderer.calls;
  }

  /**
   * The cylinder meshed with no matrix: the reference for where its moved vertices should land.
   */
  private List<SVector3d> cylinderOwnVertices() {
    return SurfaceModelTranslator.getInstance().create(cylinder, null).getVertices();
  }

  @Test
  void handsEachPrimitiveToTheRendererMovedByItsPart() {
    List<Object[]> calls = draw();
    assertEquals(2, calls.size());
    assertEquals("addCone", calls.get(0)[0]);
    // It is the same array object, so the cone goes over as its parameters, unmeshed.
    assertSame(cone.center, calls.get(0)[1]);
    assertEquals(2.0, calls.get(0)[2]);
    assertSame(cone.dir, calls.get(0)[3]);
    assertEquals("addShape", calls.get(1)[0]);
    List<SVector3d> own = cylinderOwnVertices();
    double[][] handed = (double[][]) calls.get(1)[1];
    assertEquals(own.size(), handed.length);
    for (int i = 0; i < handed.length; i++) {
      SVector3d p = own.get(i);
      // The vertices come in the same order as the unmoved mesh, only shifted by the child's e03
      // of 10.
      assertArrayEquals(new double[] {p.x + 10, p.y, p.z}, handed[i], 1e-9);
    }
  }

  @Test
  void childMatrixWorksInsideItsParents() {
    // A quarter turn about z: (x, y) becomes (-y, x).
    root.mat = new SMatrix4d();
    root.mat.e00 = 0;
    root.mat.e01 = -1;
    root.mat.e10 = 1;
    root.mat.e11 = 0;
    List<Object[]> calls = draw();
    // The root's own matrix object is the second-to-last element of the cone call.
    assertSame(root.mat, calls.get(0)[calls.get(0).length - 2]);
    double[][] handed = (double[][]) calls.get(1)[1];
    List<SVector3d> own = cylinderOwnVertices();
    // moved by 10 along x first, then turned a quarter around z
    assertArrayEquals(new double[] {-own.get(0).y, own.get(0).x + 10, own.get(0).z}, handed[0], 1e-9);
  }

  @Test
  void drawFlagsSkipOwnPrimitivesOrTheWholeSubtree() {
    // Without draw3d the root's cone is skipped, but its child's cylinder is still handed over.
    root.draw3d = false;
    List<Object[]> calls = draw();
    assertEquals(1, calls.size());
    assertEquals("addShape", calls.get(0)[0]);
    root.draw3d = true;
    child.draw3dWithChildren = false;
    calls = draw();
    assertEquals(1, calls.size());
    assertEquals("addCone", calls.get(0)[0]);
    // draw3dWithChildren false drops the whole subtree, the part's own primitives too, even with
    // draw3d on.
    root.draw3dWithChildren = false;
    child.draw3dWithChildren = true;
    assertEquals(0, draw().size());
  }
}
