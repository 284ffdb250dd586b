package proto.graphics2d;

/**
 * A node of the depth tree that sorts a scene's parts; object holds a part, or a Vector of parts
 * of equal depth. Nodes of higher priority sit nearer the root.
 */
public class Node2d {
	public double value;
	public Object object;
	public Node2d lower;
	public Node2d upper;
	/**
	 * Random, so the tree stays shallow on average whatever order the parts come in.
	 */
	public double priority = Math.random();
}
