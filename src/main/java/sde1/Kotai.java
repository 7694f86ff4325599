/*
 * Holds one individual's coordinates and fitness values.
 */
package sde1;

//個体の情報受け渡し
public class Kotai {
	public double[] vector;
	public double F;
	public double fitness;
	static final int BORN = 2;
	
	/*コンストラクタ*/
	public Kotai() {
		// Sized by Main.Ob, so set Ob first.
		vector = new double[Main.Ob];
	}
}
