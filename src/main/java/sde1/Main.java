/*
 * Runs a differential evolution search over Ob-element vectors in a Swing window, with
 * Function.Func as the fitness to minimise. The reset handlers read the settings fields, seed the
 * population with init_pop and score it with fit_cal. Start launches a Count thread that calls
 * DE_main once per generation and refreshes the labels with Reprint. Each DE_main pass builds a
 * mutant and a trial for every individual in shared static arrays and keeps the better of trial
 * and target in next_kotai. It then copies the winners back, rescores and sorts, so kotai[0] holds
 * the lowest fitness. Population, settings and counters live in static fields that the event
 * thread and the worker thread share.
 */
package sde1;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The frame registers itself as the listener for all five buttons, so actionPerformed dispatches
 * on the event source.
 */
public class Main extends JFrame implements ActionListener {

	//global var
	static int Ob = 10;// 変数の数

	/**
	 * The population arrays are allocated once in the constructor with this initial value (500), so
	 * a count entered in text_kotai is kept between 4 (three donors besides the target) and 500.
	 */
	static int KOTAI_MAX = 500;// 個体数
	
	static int G_MAX = 1000;// 世代上限
	static int G_FILE = 10;// ファイル書き出し間隔
	
	/**
	 * Incremented once per accepted Start press.
	 */
	static int SHIKOU= 0;
	/**
	 * DE_main writes its File1 output only while this is 1.
	 */
	static int FILE_ON=1;
	
	static double S;// DE_scalar
	static double CR = 0.9;// DE_CrossOver 0-1

	static double mag = 0.35;

	/**
	 * Incremented once per mutation call whose mutant needed clamping, however many elements were
	 * clamped.
	 */
	static int over = 0;// out of range

	/**
	 * Index of the individual currently being replaced; mutation excludes it from the donor picks.
	 */
	static int Target;// お手本
	static double T;// tempreture;
	static int G;// 世代 

	/**
	 * Reprint records the hit generation only while this is 0; run sets it to 0 at the start of
	 * each run, and Reprint sets it to 1 after the first hit.
	 */
	static int find = G_MAX;// find best fit
	static int find_G;

	/**
	 * 0 selects crossover_exp and 1 selects crossover_bin; Start sets it from the radio buttons.
	 */
	static int C_flag;// crossover
	/**
	 * 0 scales the donor difference by S; 1 keeps each difference element with probability S
	 * instead.
	 */
	static int E_flag;
	
	/**
	 * A best fitness within delta_kotae of KOTAE counts as found in Reprint; Func_no takes the
	 * combo index on each reset and on Start.
	 */
	static double KOTAE;	static double delta_kotae=0.000001;	static double Func_no;
	
	static double ave_fit;// fit平均

	static int Switch = -1;// Reset2 で切り替わる初期発生方法
	/**
	 * Set to 1 by a reset, to 2 inside every generation loop, and to 0 when Start is accepted or a
	 * run ends; Start acts only while it is 1.
	 */
	static int exe_ok = 0;
	/**
	 * Makes Start look enabled in button_color when exe_ok is 0 and a reset has happened since the
	 * last Start.
	 */
	static int reset_ok = 0;
	static int label_max = 0;

	/**
	 * Mutants are clamped to [-RANGE, RANGE], and the plain initial values have a magnitude below
	 * RANGE.
	 */
	static double RANGE = 512.0;//設定域  reset 絶対値
	
	static boolean TRIAL_VIEW = false;
	boolean threadSuspended = false;
	boolean stop = false;
	Count thread = null;

	/**
	 * Used by init_pop's alternatives: with RANGE 512, each value is k*512/15 shifted by YOSE, a
	 * band about 34.13 wide, e.g. [-350, -315.87) for the valley case.
	 */
	static int HIROSA = 15;
	static int YOSE = 350;	
	Label Gbest_L[] = new Label[Ob];// 初期化Gbest
	

	JPanel under_p[] = new JPanel[4];// under pannel
	JPanel upper_p[] = new JPanel[4];// upper pannel
	JPanel UNDER = new JPanel();// under pannel

	JTextField B_speed = new JTextField("1", 5);

	JTextField text_G = new JTextField("0", 5);
	JTextField text_T = new JTextField("0", 5);
	JTextField text_E = new JTextField("0", 5);
	JTextField text_kotai = new JTextField(KOTAI_MAX + "", 5);
	JTextField text_CR = new JTextField("0.9", 4);
	JTextField text_init_S = new JTextField("0.9", 5);
	JTextField text_init_G = new JTextField(G_MAX + "", 7);
	JTextField text_kai = new JTextField("", 6);

	JRadioButton radio1 = new JRadioButton("exp", true);
	JRadioButton radio2 = new JRadioButton("bin");

	JRadioButton radio_e1 = new JRadioButton("通常", true);
	JRadioButton radio_e2 = new JRadioButton("確率");
	
	ButtonGroup group1 = new ButtonGroup(); 
	ButtonGroup group2 = new ButtonGroup();
	
	Label label_best_vector;
	Label label_best_fit;

	Label label_G;
	Label label_kotai;
	Label label_T;
	Label label_E;
	Label label_CR;
	Label label_init_S;
	Label label_init_G;
	Label label_best;
	Label label_speed;
	Label label_kai;

	static JButton button_start = new JButton("実行");
	static JButton button_reset1 = new JButton("Reset1");
	static JButton button_reset2 = new JButton("Reset2");
	static JButton button_stop = new JButton("停止");
	static JButton button_trial = new JButton("Trial表示");

	/**
	 * kotai holds the current population, and DE_main reads donors from it while winners collect
	 * in next_kotai; trial_kotai keeps each generation's trial vectors.
	 */
	static Kotai[] kotai;
	static Kotai[] next_kotai;
	static Kotai[] trial_kotai;

	/**
	 * Copy of the lowest-fitness individual, refreshed by max_kotai_set after each generation.
	 */
	static Kotai max_kotai;

	/**
	 * Shared scratch vectors: target_set fills target_vector, mutation writes m_vector, and a
	 * crossover combines both into trial_vector, so these steps must run in that order for each
	 * target.
	 */
	static double m_vector[] = new double[Ob];
	static double target_vector[] = new double[Ob];
	static double trial_vector[] = new double[Ob];

	public static final double PI = 3.141592653589793;
	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();	
	
	static DecimalFormat f = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("00.00000");
		
	static JComboBox combo = new JComboBox();
	
	public Main() {
		
button_start.addActionListener(this);
button_reset1.addActionListener(this);
button_reset2.addActionListener(this);
button_stop.addActionListener(this);
button_trial.addActionListener(this);
  
		label_best_fit = new Label("           .");
		label_best = new Label( " best_fit");
		label_best_vector = new Label("\t\tvector");
		label_G = new Label( " G");
		label_T = new Label(" T");
		label_kotai = new Label("個体数(max:" + KOTAI_MAX + ")");
		label_E = new Label(" E");
		label_CR = new Label( " CR");
		label_init_S = new Label( "S");
		label_init_G = new Label( "G_MAX");
		label_speed = new Label( "描写speed");
		label_kai = new Label( "解発見世代");

		// Arrays are sized once to the initial KOTAI_MAX; a later count change only alters how
		// many slots are used, which is why the handlers clamp to kotai.length.
		kotai = new Kotai[KOTAI_MAX];
		next_kotai = new Kotai[KOTAI_MAX];
		trial_kotai = new Kotai[KOTAI_MAX];

		for (int i = 0; i < KOTAI_MAX; i++) {
			kotai[i] = new Kotai();
		}
		for (int i = 0; i < KOTAI_MAX; i++) {
			next_kotai[i] = new Kotai();
		}
		for (int i = 0; i < KOTAI_MAX; i++) {
			trial_kotai[i] = new Kotai();
		}
		for (int i = 0; i < 4; i++) {
			under_p[i] = new JPanel();
		}
		for (int i = 0; i < 4; i++) {
			upper_p[i] = new JPanel();
		}
		max_kotai = new Kotai();

			// One label per vector element; Reprint fills them from kotai[0].
			label_max = Ob;
		
		for (int i = 0; i < label_max; i++) {
			Gbest_L[i] = new Label("           ." + i);
		}

		for (int i = 0; i < 4; i++) {
			under_p[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
			upper_p[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		}
		for (int i = 0; i < label_max; i++) {
			Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		}
		B_speed.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_kotai.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_T.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_G.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_E.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_CR.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_init_S.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_init_G.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_kai.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		label_best_fit.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		label_best_fit.setForeground(Color.blue);
		radio1.setFont(new Font("MS UI Gothic", Font.BOLD, 18));
		radio2.setFont(new Font("MS UI Gothic", Font.BOLD, 18));
		radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio1.setForeground(new Color(204,21,22));
		radio2.setForeground(new Color(204,21,22));
		radio_e1.setForeground(new Color(68,39,209));
		radio_e2.setForeground(new Color(68,39,209));
		
		button_trial.setForeground(Color.gray);
		
		setLayout(new BorderLayout());

		add("South", UNDER);
		add("North", upper_p[0]);

		group1.add(radio1);
		group1.add(radio2);
		group2.add(radio_e1);
		group2.add(radio_e2);
		
		// グリッドでレイアウトを設定
		UNDER.setLayout(new GridLayout(4, 1));

		UNDER.add(under_p[0]);
		UNDER.add(under_p[1]);
		UNDER.add(under_p[2]);
		UNDER.add(under_p[3]);
		
		upper_p[0].add(combo);
		upper_p[0].add(label_G);
		upper_p[0].add(text_G);
		upper_p[0].add(label_T);
		upper_p[0].add(text_T);
		upper_p[0].add(label_E);
		upper_p[0].add(text_E);
		upper_p[0].add(label_speed);
		upper_p[0].add(B_speed);

		under_p[0].add(button_reset1);
		under_p[0].add(button_reset2);
		under_p[0].add(button_start);
		under_p[0].add(button_stop);
		under_p[0].add(button_trial);
		
		under_p[1].add(label_init_G);
		under_p[1].add(text_init_G);
		under_p[1].add(label_kotai);
		under_p[1].add(text_kotai);
		under_p[1].add(label_init_S);
		under_p[1].add(text_init_S);
		under_p[1].add(label_CR);
		under_p[1].add(text_CR);
		under_p[1].add(radio1);
		under_p[1].add(radio2);
		under_p[1].add(radio_e1);
		under_p[1].add(radio_e2);
		
		under_p[2].add(label_best_vector);
		
		under_p[3].add(label_kai);
		under_p[3].add(text_kai);
		under_p[3].add(label_best);
		under_p[3].add(label_best_fit);

		for (int i = 0; i < label_max; i++) {
			under_p[2].add(Gbest_L[i]);
		}
		
		under_p[0].setBackground(new Color(94,132,192));
		
		setTitle("Simple Diffrential Evolution  次元数:" + Ob);
		setResizable(false);

		Draw panel = new Draw();
		Container contentPane = getContentPane();
		contentPane.add(panel);

		pack();

		// Seeds a population whose fitness is not yet computed; Start stays unavailable until a
		// reset runs fit_cal, since exe_ok starts at 0.
		File1.file_clear();

		init_pop();
	}

	public static void main(String[] args) {		
		
  		// Item order matters, because the selected index becomes Func_no on each reset and on
  		// Start.
  		combo.addItem("F1 Schwefel関数");
  		combo.addItem("F2 Ackley関数");
  		combo.addItem("F3 Rosenbrock関数");
  		combo.addItem("F4 Griewank関数");
  		combo.addItem("F5  Rastrigin関数");
  		combo.addItem("F6  Sphere関数");
  		combo.addItem("F7  だまし関数");
  		combo.addItem("F8  Schaffer関数");
  		combo.addItem("F9  S_Rastrigin関数");
  		
		Main frame = new Main();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);		
		button_color();
	}

	/**
	 * exe_ok 1 only recolours Start; exe_ok 0 enables both resets, grays Stop and colours Start by
	 * reset_ok; exe_ok 2 grays every button but Stop.
	 */
	static void button_color(){
		int a=135,b=206,c=235;
		int a2=188,b2=113,c2=238;
		// exe_ok による各ボタンの背景色の切り替え
		if(exe_ok==1) {	button_start.setBackground(new Color(a2,b2,c2));	}
		if(exe_ok==0){	button_reset1.setBackground(new Color(a,b,c));
										button_reset2.setBackground(new Color(a,b,c));
										button_stop.setBackground(Color.gray);

										if(reset_ok==0){	button_start.setBackground(Color.gray);	}
										else{ button_start.setBackground(new Color(a2,b2,c2));}
									}
			if(exe_ok==2){
				button_reset1.setBackground(Color.gray);
				button_reset2.setBackground(Color.gray); 
				button_start.setBackground(Color.gray); 
				button_stop.setBackground(new Color(a,b,c));
		}	
	}
	
	/**
	 * Swaps fitness and vector contents between two slots, so each slot keeps its own Kotai
	 * object.
	 */
	static void youso_sort(int c, int max_no) {
		double temp = 0.0;
		int tempi = 0;

		temp = kotai[c].fitness;
		kotai[c].fitness = kotai[max_no].fitness;
		kotai[max_no].fitness = temp;

		for (int j = 0; j < Ob; j++) {
			temp = kotai[c].vector[j];
			kotai[c].vector[j] = kotai[max_no].vector[j];
			kotai[max_no].vector[j] = temp;
		}
	}

	/**
	 * Each element first gets a random sign and a magnitude below RANGE; an active Switch case may
	 * then overwrite it. Fitness is left untouched, so fit_cal must follow.
	 */
	static void init_pop() {
		// 個体生成
		for (int i = 0; i < KOTAI_MAX; i++) {
			for (int j = 0; j < Ob; j++) {
				int f = (int) (Math.random() * 2.0);
				double k = Math.random();
				if (f == 0)
					kotai[i].vector[j] = k * RANGE;
				if (f == 1)
					kotai[i].vector[j] = -k * RANGE;

				// Switch starts at -1, and -1 % 4 is -1 in Java, so no case applies and the plain
				// values stay; Reset2 steps it through 0, 1, 2, 3, 4 and so on.
				if (Switch % 4 == 0) {
					kotai[i].vector[j] = ((k * RANGE) / HIROSA) - YOSE;
				}// valley
				// This case writes only element 0, redrawing it on every pass so the last draw is
				// kept, while the other elements keep their plain values.
				if (Switch % 4 == 1) {
					kotai[i].vector[0] = ((k * RANGE) / HIROSA) - YOSE;
				}// ドメイン
				if (Switch % 4 == 2) {
					kotai[i].vector[j] = ((k * RANGE) / HIROSA) + YOSE;
				}// ブロード
				// Cases 2 and 3 both fill the same band just above YOSE.
				if (Switch % 4 == 3) {
					kotai[i].vector[j] = ((k * RANGE) / HIROSA) + YOSE;
				}// ブロード
			}// 初期発生方法
		}
	}

	// dE
	static void target_set(int d) {
		// Copies the target so that both crossovers and the comparison read its values without
		// touching kotai.
		Target = d;

		for (int j = 0; j < Ob; j++) {
			target_vector[j] = kotai[Target].vector[j];
		}
	}

	/**
	 * Starts at a random index and copies consecutive mutant elements, wrapping around, until Ob
	 * have been copied or a draw reaches CR; the do-while always copies at least one. E.g. with Ob
	 * 10, start 8 and draws 0.3 then 0.95, elements 8 and 9 come from m_vector and the rest from
	 * the target.
	 */
	static void crossover_exp() {

		int j = (int) (Math.random() * Ob);
		int l = 0;
		double d;

		for (int i = 0; i < Ob; i++) {
			trial_vector[i] = target_vector[i];
		}

		do {
			d = Math.random();
			trial_vector[j] = m_vector[j];
			j = (j + 1) % Ob;
			l++;
		} while ((l < Ob) && (d < CR));
		 

	}

	/**
	 * Each element comes from the mutant when its draw is at most CR, and index jr always does, so
	 * every trial takes at least one element from m_vector.
	 */
	static void crossover_bin() {
		int j;// number
		double d;// randum(0-1)

		int jr; // jr-rounddom number (0-dim)
		jr = (int) (Math.random() * Ob);

		for (j = 0; j < Ob; j++) {
			d = Math.random();
			if ((d <= CR) || (j == jr)) {
				trial_vector[j] = m_vector[j];
			} else {
				trial_vector[j] = target_vector[j];
			}
		}
	}

	/**
	 * The three donors must differ from Target and from each other, so KOTAI_MAX is kept at 4 or
	 * more.
	 */
	static void mutation() { // vector p1+Scalar*(p2-p3)

		// Each pick repeats until it avoids Target and the earlier picks; with KOTAI_MAX 4, the
		// only choices are the three other slots.
		int p1;// participate number
		int p2;
		int p3;
		double sabun[] = new double[Ob];
		int over_f = 0;

		do {
			p1 = (int) (Math.random() * KOTAI_MAX);
		} while (p1 == Target);

		do {
			p2 = ((int) (Math.random() * KOTAI_MAX));
		} while ((p2 == Target) || (p1 == p2));

		do {
			p3 = ((int) (Math.random() * KOTAI_MAX));
		} while ((p3 == Target) || (p3 == p1) || (p3 == p2));

		for (int j = 0; j < Ob; j++) {
			sabun[j] = kotai[p2].vector[j] - kotai[p3].vector[j];
		}

		// Example: S 0.9, a p1 element of 1.0 and a difference of 2.0 give 2.8.
		if (E_flag == 0) { // 通常
			for (int j = 0; j < Ob; j++) {
				m_vector[j] = kotai[p1].vector[j] + (S * sabun[j]);
			}
		}

		// Here S acts as a probability: a difference element survives when its draw is below S and
		// becomes 0 otherwise, and the survivors are added unscaled.
		if (E_flag == 1) {// 確率的

			for (int j = 0; j < Ob; j++) {
				double d = Math.random();

				if (d < S)
					sabun[j] = sabun[j];
				else
					sabun[j] = 0;
			}

			for (int j = 0; j < Ob; j++) {
				m_vector[j] = kotai[p1].vector[j] + sabun[j];
			}
		}

		// Example: with RANGE 512, a mutant element of 600 becomes 512.
		for (int j = 0; j < Ob; j++) {
			if (m_vector[j] > RANGE) {
				m_vector[j] = RANGE;
				over_f = 1;

			}
			if (m_vector[j] < -RANGE) {
				m_vector[j] = -RANGE;
				over_f = 1;

			}
		}
		if (over_f == 1)
			over++;
	}

	/**
	 * The strict < keeps the earliest slot on ties, so after sort_by_fit this copies kotai[0].
	 */
	static void max_kotai_set() {
		max_kotai.fitness = kotai[0].fitness;
		for (int j = 0; j < Ob; j++) {
			max_kotai.vector[j] = kotai[0].vector[j];
		}
		for (int i = 0; i < KOTAI_MAX; i++) {
			if (kotai[i].fitness < max_kotai.fitness) {
				max_kotai.fitness = kotai[i].fitness;
				for (int j = 0; j < Ob; j++) {
					max_kotai.vector[j] = kotai[i].vector[j];
				}
			}
		}
	}

	/**
	 * Selection sort on the fitness copy ally; youso_sort mirrors each swap in kotai, so ally[i]
	 * and kotai[i].fitness stay equal. The order is ascending, and the cost grows with the square
	 * of KOTAI_MAX, about 125,000 comparisons at 500.
	 */
	static void sort_by_fit() {
		// fit の小さい順に sort

		double max = 0.0;// Fitmax
		int max_no = 0; // participate max_no
		int c = 0;
		double temp = 0.0;
		int y = 0;

		double[] ally = new double[KOTAI_MAX];

		for (int j = 0; j < KOTAI_MAX; j++) {
			ally[j] = kotai[j].fitness;
		}

		c = 0;

		for (int i = 0; i < KOTAI_MAX; i++) {

			max = ally[c];
			max_no = c;

			for (int j = c; j < KOTAI_MAX; j++) {
				if (max > ally[j]) {
					max = ally[j];
					max_no = j;
				}
			}

			temp = ally[c];
			ally[c] = ally[max_no];
			ally[max_no] = temp;

			youso_sort(c, max_no);

			c++;
		}

	}

	/**
	 * Every target is processed against an unchanged kotai, because winners go to next_kotai and
	 * koushin_simple_de copies them back only after the loop.
	 */
	static void DE_main() {

		for (int d = 0; d < KOTAI_MAX; d++) {

			target_set(d);
			mutation();

			if (C_flag == 0) {
				crossover_exp();// crossover
			}
			if (C_flag == 1) {crossover_bin();}

			comparing_simple_de();

		}

		koushin_simple_de();// simple de

		fit_cal();
		max_kotai_set();

		// Writes when G is a multiple of G_FILE, including generation 0; with G_FILE 10 that is G
		// 0, 10, 20 and so on.
		if ((FILE_ON == 1) && (G % G_FILE == 0)) {
			
			File1.file1();
			File1.file4();
			File1.file5();
		}
	}

	static void comparing() {
		double fu = Function.Func(trial_vector);
		double fx = Function.Func(target_vector);

		if (fu < fx) {

			for (int j = 0; j < Ob; j++) {
				kotai[Target].vector[j] = trial_vector[j];
			}

		}
	}

	static void reset_button() {
		
	}
	
	/**
	 * The strict < keeps the target on ties, and the trial is stored in trial_kotai whatever the
	 * outcome. Only vectors are written here; fit_cal recomputes fitness later.
	 */
	static void comparing_simple_de() {

		double fu = Function.Func(trial_vector);
		double fx = Function.Func(target_vector);

		for (int j = 0; j < Ob; j++) {
			trial_kotai[Target].vector[j] = trial_vector[j];
		}

		if (fu < fx) {
			for (int j = 0; j < Ob; j++) {
				next_kotai[Target].vector[j] = trial_vector[j];
			}
		} else {
			for (int j = 0; j < Ob; j++) {
				next_kotai[Target].vector[j] = target_vector[j];
			}
		}

	}

	static void koushin_simple_de() {

		for (int d = 0; d < KOTAI_MAX; d++) {
			for (int j = 0; j < Ob; j++) {
				kotai[d].vector[j] = next_kotai[d].vector[j];
			}
		}
	}

	/**
	 * KOTAI_MAX is at least 4 after any reset, so the average never divides by zero; sorting last
	 * leaves the best in kotai[0] for Reprint and max_kotai_set.
	 */
	static void fit_cal() {
		ave_fit = 0.0;
		for (int i = 0; i < KOTAI_MAX; i++) {
			kotai[i].fitness = Function.Func(kotai[i].vector);
		}
		for (int i = 0; i < KOTAI_MAX; i++) {
			ave_fit += kotai[i].fitness;
		}
		ave_fit /= KOTAI_MAX;
		sort_by_fit();
	}

	/**
	 * Resets are accepted only before a run (G 0 with no live thread) or after it ends (G equal to
	 * G_MAX), never mid-run.
	 */
	public void actionPerformed(ActionEvent ae) {

		// Reset ボタンが押された時の処理
		if (ae.getSource().equals(button_reset1)) {			
			if ((G_MAX == G) || (G == 0 && (thread == null || !thread.isAlive()))) {
				// -1 selects the plain initialisation in init_pop.
				Switch = -1;
				// The fields must hold numbers, since Double.valueOf and Integer.valueOf throw
				// NumberFormatException otherwise.
				CR = Double.valueOf(text_CR.getText());
				S = Double.valueOf(text_init_S.getText());
				G_MAX = Integer.valueOf(text_init_G.getText());
				// Example: entering 1000 gives 500 with the initial arrays, and entering 2 gives
				// 4.
				KOTAI_MAX = Math.max(4, Math.min(Integer.valueOf(text_kotai.getText()), kotai.length));
				Func_no = combo.getSelectedIndex();
				reset_ok=1;
				exe_ok=1;				
				G = 0;
				text_kai.setText("");
				File1.file_clear();

				Function.range_set();
				init_pop();
				// Scores and sorts the new population so that Reprint shows its best individual
				// before any generation runs.
				fit_cal();
				
				repaint();
				Reprint();
				button_color();	
				
			}
		}

		// Reset2 ボタンが押された時の処理
		if (ae.getSource().equals(button_reset2)) {

			if ((G_MAX == G) || (G == 0 && (thread == null || !thread.isAlive()))) {
				// Each press moves to the next of the four alternative initialisations.
				Switch += 1;
				CR = Double.valueOf(text_CR.getText());
				S = Double.valueOf(text_init_S.getText());
				G_MAX = Integer.valueOf(text_init_G.getText());
				KOTAI_MAX = Math.max(4, Math.min(Integer.valueOf(text_kotai.getText()), kotai.length));
				Func_no = combo.getSelectedIndex();
				reset_ok=1;
				exe_ok=1;
				
				G = 0;
				text_kai.setText("");			

				Function.range_set();
				File1.file_clear();
				init_pop();
				fit_cal();
				
				repaint();
				Reprint();	
				button_color();	
			}
		}

		// Start ボタンが押された時の処理
		if (ae.getSource().equals(button_start)){			
				// Start acts only after a reset; the later exe_ok of 0 ignores further presses
				// until the next reset.
				if(exe_ok==1){				
				button_color();
				
				SHIKOU+=1;
				CR = Double.valueOf(text_CR.getText());
				S = Double.valueOf(text_init_S.getText());
				G_MAX = Integer.valueOf(text_init_G.getText());
				KOTAI_MAX = Math.max(4, Math.min(Integer.valueOf(text_kotai.getText()), kotai.length));
				Func_no = combo.getSelectedIndex();
	
				// The radio groups make exactly one choice per pair selected, so each flag gets a
				// value.
				if (radio1.isSelected()) {C_flag = 0;}
				if (radio2.isSelected()) {C_flag = 1;}
				if (radio_e1.isSelected()) {E_flag = 0;}
				if (radio_e2.isSelected()) {E_flag = 1;}

				// With reset_ok 0, button_color grays Start once the run ends, so a new reset is
				// required.
				reset_ok=0;
				thread = new Count();
				thread.start();
				exe_ok=0;		
	  }
		}
		
		// 停止 ボタンが押された時の処理
		if (ae.getSource().equals(button_stop)){
		// Stop acts only mid-run, when G is past 0 and below G_MAX; each press toggles between
		// pause and resume through setStop.
		if(!((G_MAX == G) || (G == 0))) {
			thread.setStop();
		}}
		
		if (ae.getSource().equals(button_trial)){

		// Flips the trial display flag, recolours the button to show its state and repaints.
		TRIAL_VIEW = !(TRIAL_VIEW);
		
		if(TRIAL_VIEW)
		{	button_trial.setForeground(Color.BLACK);	}
		else
		{	button_trial.setForeground(Color.gray);	}
		
		repaint();
		}
		
	}
		
	/**
	 * Relies on kotai[0] being the best individual, as left by sort_by_fit.
	 */
	public void Reprint() {

		text_G.setText(nf.format(G) + "");
		text_T.setText(nf.format(T) + "");

		// Example: with KOTAE 0, a best fitness of 0.0000005 is within 0.000001 and counts as
		// found.
		if(Math.abs(KOTAE-kotai[0].fitness)<= delta_kotae){
			
			label_best_fit.setForeground(Color.red);
			
			// find_G is recorded only on the first hit of a run; later hits only keep the red
			// colour.
			if(find==0){
				find_G=G;
	  		System.out.println("発見G:" + find_G);
	  		
	  		text_kai.setForeground(Color.red);
	  		text_kai.setText(find_G + "");	  					
			}
			find = 1;
			
		}else{
			
			label_best_fit.setForeground(Color.blue);
			
		}
		label_best_fit.setText(nf.format(kotai[0].fitness) + "");

		for (int i = 0; i < label_max; i++) {
			Gbest_L[i].setText(nf.format(kotai[0].vector[i]) + "");
		}
	}

	/**
	 * Worker thread that runs one DE_main per generation with a pause of B_speed milliseconds
	 * between generations; stop is the frame's flag, checked under this thread's monitor, which
	 * setStop also locks.
	 */
	class Count extends Thread {

		public void run() {

      System.out.println("** running *****");
      find=0;
      find_G=G_MAX;
			// B_speed must hold an integer, and it is read once per run.
			int s_time = Integer.valueOf(B_speed.getText());

			repaint();

			// G grows after DE_main, so file output and Reprint see generations 0 through G_MAX-1.
			G = 0;
			while ((G < G_MAX)) {
				exe_ok=2;
				button_color();

				// 停止中は setStop() の notify() まで待機
				try {Thread.sleep(s_time);synchronized (this) {if (stop) {	wait();	}	}}
				catch (InterruptedException e) {	e.printStackTrace();	}
				
				// Runs after the sleep and the pause check; while paused, wait releases the
				// monitor until setStop clears stop and calls notify.
				DE_main();

				repaint();
				Reprint();
				G++;
			}
			
 		 System.out.println("** end *****");
 		// exe_ok 0 together with reset_ok 0 leaves Start gray until a reset.
 		exe_ok=0;
 		button_color();
 		
	}

		public void stopRun() {	stop = true; }
		
		/**
		 * Toggles stop; only a resume wakes the waiting worker, and the button text switches
		 * between its two labels.
		 */
		public synchronized void setStop() {
			stop = !(stop);				
			if(!stop){
				notify();
				button_stop.setText("停止");
			}
		else
		{	
			button_stop.setText("再開");
		}
		}	
	}
}
