/*
 * Builds a parts tree of a cylinder, a cone and a torus, and prints the calls a recording renderer
 * gets for it. The tree is then meshed into a front view and a height section, and a KxData record
 * is saved to a folder and loaded back.
 */
import java.util.Arrays;
import java.util.Vector;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxCutPartsList;
import fenbetro.KxData;
import model.parts.Parts;
import model.primitive.LsShape;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;
import model2d.SLine2D;
import model2d.SPolygon2D;
import proto.graphics2d.Scene2D;
import proto.graphics2d.SceneUtil;
import renderer.RecordingRenderer;

/** What a caller of the library does: a parts tree drawn in 3D and 2D, and a record saved and loaded. */
public class Example {
  public static void main(String[] args) {
    // Axis from the origin to (0, 0, 2), so the post spans z 0 to 2.
    SCylinder post = new SCylinder();
    post.center = new double[] {0, 0, 0};
    post.dir = new double[] {0, 0, 2};
    post.radius = 0.5;
    post.setDivideCount(6);
    // Base at z 2 on top of the post, apex at center+dir, z 3.
    SCone cap = new SCone();
    cap.center = new double[] {0, 0, 2};
    cap.dir = new double[] {0, 0, 1};
    cap.radius = 0.8;
    cap.setDivideCount(6);
    // A tube of radius 0.2 around a circle at height 1, so it spans z 0.8 to 1.2.
    STorus ring = new STorus();
    ring.center = new double[] {0, 0, 1};
    ring.normal = new double[] {0, 0, 1};
    ring.u = new double[] {1, 0, 0};
    ring.v = new double[] {0, 1, 0};
    ring.radiusMajor = 1;
    ring.radiusMinor = 0.2;
    ring.setDivideCount(4);
    ring.setDivideCountMinor(4);
    // End faces are only added when the extent is under a full turn.
    ring.drawStart = true;
    ring.drawEnd = true;

    Parts root = new Parts();
    root.createPrimitives().addAll(Arrays.asList(post, cap));
    Parts child = new Parts();
    child.createPrimitives().add(ring);
    // A new matrix is the identity, so e03 only moves the ring 3 along x.
    child.mat = new SMatrix4d();
    child.mat.e03 = 3;
    root.getChildren(true).add(child);

    RecordingRenderer renderer = new RecordingRenderer();
    root.translate3D(renderer, null, null);
    System.out.println("3D renderer was handed:");
    for (Object[] call : renderer.calls) {
      System.out.println("  " + Arrays.deepToString(call));
    }

    Vector<LsShape> meshes = new Vector<LsShape>();
    root.create2DShape(meshes, null, null);
    // u along x and v along z; w is -y, so the viewer looks along +y.
    Scene2D front = new Scene2D();
    front.u = new SVector3d(1, 0, 0);
    front.v = new SVector3d(0, 0, 1);
    front.w = new SVector3d(0, -1, 0);
    front.viewport.minz = -10;
    front.viewport.maxz = 10;
    SceneUtil.addShape(front, meshes);
    System.out.println("Front view, " + front.parts.size() + " polygons, far to near:");
    for (Object part : front.parts) {
      StringBuilder s = new StringBuilder("  polygon");
      for (SVector3d p : ((SPolygon2D) part).points) {
        s.append(String.format(" (%.3f, %.3f)", p.x, p.y));
      }
      System.out.println(s);
    }
    // The default axes make depth the height z, so 1.1 crosses the post and the ring but not the
    // cap.
    Scene2D plan = new Scene2D();
    plan.section = true;
    plan.profiles = new double[] {1.1};
    SceneUtil.addShape(plan, meshes);
    System.out.println("Section at height 1.1, " + plan.parts.size() + " lines:");
    for (Object part : plan.parts) {
      SLine2D l = (SLine2D) part;
      System.out.println(String.format("  line (%.3f, %.3f) - (%.3f, %.3f)", l.u1, l.v1, l.u2, l.v2));
    }

    // This is the round trip KxDataTest checks: the sequence and the cut-parts list come back.
    KxData data = new KxData();
    data.setSavedSeq(42);
    data.setCutPartList(new KxCutPartsList());
    ObjectFolder folder = new ObjectFolder();
    data.save(folder);
    KxData loaded = new KxData();
    loaded.load(folder);
    System.out.println("Saved record " + folder.getName() + " loaded with sequence " + loaded.getSavedSeq()
        + ", cut-parts list " + (loaded.getCutPartList() != null));
  }
}
