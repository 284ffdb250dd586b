/*
 * Forms a tree of 3D groups, each holding its own primitives, child groups and an optional
 * transform matrix. translate3D and create2DShape both walk the tree depth first. At each node
 * they combine the incoming matrix with the node's own, apply it to the node's primitives and pass
 * it down to the children. The 3D walk hands primitives to a PrimitiveGenerator, while the 2D walk
 * collects LsShape output into a vector. clear tears the whole subtree down.
 */
package model.parts;

import java.io.Serializable;
import java.util.Vector;

import model.entity.ModelCtrlInfo;
import model.primitive.LsShape;
import model.primitive.Primitive3D;
import model.shape.primitive.SMatrix4d;
import model.util.PrimitiveGenerator;

/** 3D形状を作るための、Primitive3Dを所持する3Dグループ */
public class Parts implements Serializable {
  private String description;

  /** Vector of {@link Parts} */
  protected Vector<Parts> children;
  /** Vector of {@link Primitive3D} */
  protected Vector<Primitive3D> primitives;

  /**
   * Scratch matrices shared by every Parts; temp1 holds the combined matrix only while a node's
   * own primitives are processed, before any child can overwrite it.
   */
  protected static SMatrix4d temp1 = new SMatrix4d();
  protected static SMatrix4d temp2 = new SMatrix4d();

  public SMatrix4d mat;

  public boolean draw2d = true;
  public boolean draw2dWithChildren = true;
  public boolean draw3d = true;
  public boolean draw3dWithChildren = true;



  public void translate3D(PrimitiveGenerator pg, Parts parent, SMatrix4d basemat) {

    // draw3dWithChildren off skips this node and its whole subtree, while draw3d off below skips
    // only this node's primitives and still visits the children.
    if (!draw3dWithChildren) {
      return;
    }

    if (draw3d) {
      if (primitives != null) {
        // With no base matrix and no own matrix, temp stays null and the primitives get null; with
        // only one of them, that one is used as is, without copying.
        SMatrix4d temp = null;

        /** 親のmatrixと、自分のmatrixをかける */
        if (basemat == null) {
          if (mat != null) {
            temp = mat;
          }
        } else {
          if (mat == null) {
            temp = basemat;
          } else {
            temp1.multi(basemat, mat);
            temp = temp1;
          }
        }

        for (Primitive3D shape : primitives) {
          if (shape.draw3d) {
            shape.translate3D(pg, temp);
          }
        }
      }
    }

    if (children != null) {

      /** 親のmatrixと、自分のmatrixをかける */
      SMatrix4d temp = null;

      if (basemat == null) {
        if (mat != null) {
          temp = mat;
        }
      } else {
        if (mat == null) {
          temp = basemat;
        } else {
          // A fresh matrix is used here rather than temp1, because the children recurse and reuse
          // temp1, which would overwrite the value still needed for later siblings.
          temp = new SMatrix4d();
          temp.multi(basemat, mat);
        }
      }

      for (Parts parts : children) {
        parts.translate3D(pg, this, temp);
      }
    }
  }

  public void create2DShape(Vector<LsShape> vec, Parts parts, SMatrix4d basemat) {
    create2DShape(vec, parts, basemat, null);
  }

  public void create2DShape(Vector<LsShape> vec, Parts parent, SMatrix4d basemat, ModelCtrlInfo modelInfo) {

    if (!draw2dWithChildren) {
      return;
    }

    if (modelInfo == null) {
      // Created once at the top call and passed down, so the whole tree shares one ModelCtrlInfo.
      modelInfo = new ModelCtrlInfo();
    }

    if (draw2d) {
      if (primitives != null) {
        SMatrix4d temp = null;

        /** 親のmatrixと、自分のmatrixをかける */
        if (basemat == null) {
          if (mat != null) {
            temp = mat;
          }
        } else {
          if (mat == null) {
            temp = basemat;
          } else {
            temp1.multi(basemat, mat);
            temp = temp1;
          }
        }

        for (Primitive3D shape : primitives) {
          if (shape.draw2d) {
            shape.to2DPrim(vec, temp, modelInfo);
          }
        }
      }
    }

    if (children != null) {

      /** 親のmatrixと、自分のmatrixをかける */
      SMatrix4d temp = null;

      if (basemat == null) {
        if (mat != null) {
          temp = mat;
        }
      } else {
        if (mat == null) {
          temp = basemat;
        } else {
          temp = new SMatrix4d();
          temp.multi(basemat, mat);
        }
      }

      for (Parts parts : children) {
        parts.create2DShape(vec, this, temp, modelInfo);
      }
    }
  }

  /**
   *
   * @param createList
   *          true:リストが無ければ生成、false:存在しなければnullを返す
   * @return 自分の子供たちリスト(引数false の場合)
   */
  public Vector<Parts> getChildren(boolean createList) {
    if (createList) {
      if (children == null) {
        children = new Vector<Parts>();
      }
    }
    return children;
  }

  public Vector<Primitive3D> createPrimitives() {
    // Always replaces any existing list with a new empty one, dropping the primitives it held.
    primitives = new Vector<Primitive3D>();
    return primitives;
  }


  /**
   * 構成物(primitive)やMatrixを破棄してnullに戻す
   */
  public void clear() {
    mat = null;
    if (primitives != null) {
      for (Primitive3D shape : primitives) {
        shape.clear();
      }
      primitives.removeAllElements();
      primitives = null;
    }

    if (children != null) {
      for (Parts parts : children) {
        parts.clear();
      }
      children.removeAllElements();
      children = null;
    }
  }

  public void setDesc(String description) {
    this.description = description;
  }

  public String getDesc() {
    return description;
  }

}
