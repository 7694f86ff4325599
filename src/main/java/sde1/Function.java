/*
 * Holds nine numeric test functions over an Ob-dimensional point, plus the per-function settings
 * the rest of the program reads. Func copies the first Main.Ob coordinates and dispatches on
 * Main.Func_no, returning 0 for numbers outside 0–8. range_set writes mag, RANGE, HIROSA, YOSE and
 * KOTAE into Main for the same number. Both read Main.Func_no and Main.Ob, so those must be set
 * before range_set runs or any point is evaluated.
 */
package sde1;

public class Function {

	/** 関数計算 */
	static double Func(double[] arry) {
		double y = 0;
		// The copy reads arry[0..Ob-1], so an input shorter than Ob throws
		// ArrayIndexOutOfBoundsException; longer inputs are cut to Ob.
		double[] Func_arry = new double[Main.Ob];
		for (int n = 0; n < Main.Ob; n++) {
			Func_arry[n] = arry[n];
		}
		if (Main.Func_no == 0) {
			y = function1(Func_arry);
		}
		if (Main.Func_no == 1) {
			y = function2(Func_arry);
		}
		if (Main.Func_no == 2) {
			y = function3(Func_arry);
		}
		if (Main.Func_no == 3) {
			y = function4(Func_arry);
		}
		if (Main.Func_no == 4) {
			y = function5(Func_arry);
		}
		if (Main.Func_no == 5) {
			y = function6(Func_arry);
		}
		if (Main.Func_no == 6) {
			y = function7(Func_arry);
		}
		if (Main.Func_no == 7) {
			y = function8(Func_arry);
		}
		if (Main.Func_no == 8) {
			y = function9(Func_arry);
		}
		return y;
	}

	/**
	 * 関数１
	 **/
	static double function1(double[] arry) {

		double y = 0;

		double[] a1 = new double[Main.Ob];
		for (int n = 0; n < Main.Ob; n++) {
			// Each term is -x·sin(√|x|), so x = 0 contributes 0; y is the sum over dimensions.
			a1[n] = -arry[n] * Math.sin(Math.sqrt(Math.abs(arry[n])));
		}
		for (int n = 0; n < Main.Ob; n++) {
			y = y + a1[n];

		}
		return y;
	}

	/**
	 * 関数２
	 **/
	static double function2(double[] arry) {
		double y = 0;
		double b0 = 0;
		double b1 = 0;
		double[] b2 = new double[Main.Ob];
		double[] b3 = new double[Main.Ob];
		for (int n = 0; n < Main.Ob; n++) {
			b2[n] = Math.pow(arry[n], 2);
		}
		for (int n = 0; n < Main.Ob; n++) {
			b0 = b0 + b2[n];
		}
		for (int n = 0; n < Main.Ob; n++) {
			b3[n] = Math.cos(2 * Math.PI * arry[n]);
		}
		for (int n = 0; n < Main.Ob; n++) {
			b1 = b1 + b3[n];
		}
		// 1.0/Ob makes both means floating-point; at the all-zero point the sqrt term is 0 and the
		// cosine mean is 1, giving 20 - 20 + e - e = 0.
		y = 20 - 20 * Math.exp(-0.2 * Math.sqrt((1.0 / Main.Ob) * b0)) + Math.E - Math.exp((1.0 / Main.Ob) * b1);

		return y;
	}

	/**
	 * 関数３
	 **/
	static double function3(double[] arry) {
		double y = 0;
		double[] c1 = new double[Main.Ob];
		for (int n = 0; n < Main.Ob - 1; n++) {
			// Sums Ob-1 terms that pair arry[0] with arry[n+1]; at the all-ones point every term
			// is 0, and with Ob = 1 the loop never runs, so y stays 0.
			c1[n] = (100 * (Math.pow((arry[0] - (Math.pow(arry[n + 1], 2))), 2))) + Math.pow((1 - arry[n + 1]), 2);
		}
		for (int n = 0; n < Main.Ob - 1; n++) {
			y = y + c1[n];
		}
		return y;
	}

	/**
	 * 関数４
	 **/
	static double function4(double[] arry) {
		double a = 0;
		double b = 1;
		double y = 0;
		double[] d1 = new double[Main.Ob];
		double[] d2 = new double[Main.Ob];
		for (int n = 0; n < Main.Ob; n++) {
			d1[n] = (Math.pow(arry[n], 2)) / 4000;
		}
		for (int n = 0; n < Main.Ob; n++) {
			a = a + d1[n];
		}
		for (int n = 0; n < Main.Ob; n++) {
			// √(n+1) keeps the first divisor at 1 despite the 0-based index; the product starts at
			// 1, so at zero y = 1 + 0 - 1 = 0.
			d2[n] = Math.cos(arry[n] / (Math.sqrt(n + 1)));
		}
		for (int n = 0; n < Main.Ob; n++) {
			b = b * d2[n];
		}
		y = 1 + a - b;

		return y;
	}

	/**
	 * 関数５
	 **/
	static double function5(double[] arry) {
		double a = 0;
		double b = 1;
		double y = 0;
		double e1 = 0;
		for (int n = 0; n < Main.Ob; n++) {
			a = Math.pow(arry[n], 2);
			b = 10 * Math.cos(2 * Math.PI * arry[n]);
			e1 = (a - b);
			y = y + e1;
		}
		// Adding 10·Ob cancels the -10 that each dimension gives at x = 0, so the all-zero point
		// yields 0.
		y = (10 * Main.Ob) + y;

		return y;
	}

	/**
	 * 関数6
	 **/
	static double function6(double[] arry) {
		double y = 0;
		for (int n = 0; n < Main.Ob; n++) {
			y = y + Math.pow(arry[n], 2);
		}
		return y;
	}

	/**
	 * 関数７
	 **/
	static double function7(double[] arry) {

		double y = 0;
		double a = 0;
		double b = 0;
		double c = 0;
		// Starts at 1 because arry[0] is handled by b and c; with Ob = 2 at the origin, a = 0.5, b
		// = 1 and c underflows to 0, so y = -1.5.
		for (int n = 1; n < Main.Ob; n++) {
			a = a + (1.0 / Main.Ob) * Math.exp((-(Math.pow((arry[n] / Main.Ob), 2)) / 100));

		}
		b = Math.exp((-(Math.pow(arry[0], 2)) / 100));
		c = 1 * Math.exp((-1000 * Math.pow((arry[0] - 10), 2)));
		y = -(a + b + c);
		return y;
	}

	/**
	 * 関数８
	 **/
	static double function8(double[] arry) {
		double a = 0;
		double b = 0;
		double c = 0;
		double y1 = 0;
		for (int n = 0; n < Main.Ob - 1; n++) {
			// c is the squared length of the pair (x_n, x_{n+1}); c = 0 zeroes both a and b, so
			// the origin gives 0.
			c = arry[n] * arry[n] + arry[n + 1] * arry[n + 1];
			a = Math.pow(c, 0.25);
			b = Math.pow(Math.sin(50 * Math.pow(c, 0.1)), 2);
			y1 = y1 + (a * (b + 1));
		}
		return y1;
	}

	/**
	 * 関数９
	 **/
	static double function9(double[] arry) {
		double a = 0;
		double b = 1;
		double y = 0;
		double e1 = 0;
		for (int n = 0; n < Main.Ob; n++) {
			// Same as function5 with each coordinate shifted by 1, so the all-ones point gives 0.
			a = Math.pow(arry[n] - 1, 2);
			b = 10 * Math.cos(2 * Math.PI * (arry[n] - 1));
			e1 = (a - b);
			y = y + e1;
		}
		y = (10 * Main.Ob) + y;
		return y;
	}

	/**
	 * 関数範囲設定
	 **/
	static void range_set() {
		// Each branch assigns all five settings, and a Func_no outside 0–8 leaves Main's previous
		// values in place; Draw multiplies coordinates by mag, so for branch 1 RANGE*mag =
		// 32.768*4 ≈ 131 pixels.
		if (Main.Func_no == 0) {//関数1用
			Main.mag = 0.35;//描画時の補正
			Main.RANGE = 512;	//関数の範囲指定
			Main.HIROSA = 15;//モンテカルロの交叉範囲(描画に反映しない関数の範囲)
			Main.YOSE = 350;	//近づくもの
			// Only branches 0 and 6 set a non-zero KOTAE, and branch 0's grows linearly with Ob.
			Main.KOTAE = -418.98288727*Main.Ob;
		}
		if (Main.Func_no == 1) {//関数2用
			Main.mag = 4;//描画時の補正
			Main.RANGE = 32.768;		//関数の範囲指定
			Main.HIROSA = 50;//モンテカルロの交叉範囲
			Main.YOSE = 30;		//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 2) {//関数3用
			Main.mag = 75;//描画時の補正
			Main.RANGE = 2.048;		//関数の範囲指定
			Main.HIROSA = 30;//モンテカルロの交叉範囲
			Main.YOSE = 1;		//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 3) {//関数4用
			Main.mag = 0.35;//描画時の補正
			Main.RANGE = 512;	//関数の範囲指定
			Main.HIROSA = 10;//モンテカルロの交叉範囲
			Main.YOSE = 450;		//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 4) {//関数５用
			Main.mag = 35;//描画時の補正
			Main.RANGE = 5.12;		//関数の範囲指定
			Main.HIROSA = 20;//モンテカルロの交叉範囲
			Main.YOSE = 4;		//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 5) {//関数6用
			Main.mag = 35;//描画時の補正
			Main.RANGE = 5.12;		//関数の範囲指定
			Main.HIROSA = 20;//モンテカルロの交叉範囲
			Main.YOSE = 4;		//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 6) {//関数７用
			Main.mag = 5;//描画時の補正
			Main.RANGE = 25;		//関数の範囲指定
			Main.HIROSA = 20;//モンテカルロの交叉範囲
			Main.YOSE = 4;		//近づくもの
			Main.KOTAE = -2.26788079453;
		}
		if (Main.Func_no == 7) {//関数8用
			Main.mag = 1.5;//描画時の補正
			Main.RANGE = 100;		//関数の範囲指定
			Main.HIROSA = 20;		//モンテカルロの交叉範囲
			Main.YOSE = 4;			//近づくもの
			Main.KOTAE = 0;
		}
		if (Main.Func_no == 8) {//関数9用
			Main.mag = 35;//描画時の補正
			Main.RANGE = 5.12;		//関数の範囲指定
			Main.HIROSA = 20;		//モンテカルロの交叉範囲
			Main.YOSE = 4;			//近づくもの
			Main.KOTAE = 0;

		}
	}

}
