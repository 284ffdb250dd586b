/*
 * Checks Util.invMatrix3d: a matrix with zero in its top-left corner inverts so that m times the
 * result is the identity, and one whose rows are multiples of the first is refused.
 */
package model.shape.primitive;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void invertsAMatrixThatNeedsARowSwapAndRefusesASingularOne() {
		double[][] m = { { 0, 2, 1 }, { 1, 1, 0 }, { 2, 0, 3 } };
		// The call gets copies, so the product check can use the unchanged m.
		double[][] src = { m[0].clone(), m[1].clone(), m[2].clone() };
		double[][] inv = new double[3][3];
		assertTrue(Util.invMatrix3d(src, inv));
		for (int i = 0; i < 3; i++) {
			double[] row = new double[3];
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					row[j] += m[i][k] * inv[k][j];
				}
			}
			double[] unit = new double[3];
			unit[i] = 1;
			assertArrayEquals(unit, row, 1e-12);
		}
		assertFalse(Util.invMatrix3d(new double[][] { { 1, 2, 3 }, { 2, 4, 6 }, { 3, 6, 9 } }, new double[3][3]));
	}
}
