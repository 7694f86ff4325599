/*
 * Starts the real Main window once and drives it by setting its text fields and pressing its
 * buttons, then checks Main's static state, the drawn image and the output file. Every test shares
 * that one window and its static fields, so earlier tests leave values behind. Only the first test
 * has a fixed position; most later ones call reset1 to rebuild the population. run() joins the
 * worker thread so that assertions see a finished run.
 */
package sde1;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// 本物の Main を起動し、ボタンを押して各機能を確かめる (ディスプレイが必要: xvfb-run)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainTest {
	static Main main;

	@BeforeAll
	static void start() {
		Main.main(new String[0]);
		// The cast assumes the first frame is the window that Main.main just opened; any other
		// frame would throw ClassCastException.
		main = (Main) Frame.getFrames()[0];
	}

	/**
	 * Speed is set to "0" before the reset is pressed; tests that need time to act on a running
	 * thread set it to "1" afterwards.
	 */
	static void reset1(int func, String g_max) {
		Main.combo.setSelectedIndex(func);
		main.text_init_G.setText(g_max);
		main.B_speed.setText("0");
		Main.button_reset1.doClick();
	}

	static void run() throws InterruptedException {
		Main.button_start.doClick();
		// Joining makes G, the fitness values and file1.txt final before the caller asserts on
		// them.
		main.thread.join();
	}

	@Test
	@Order(1)
	void ignoredPresses() throws InterruptedException {
		assertTrue(main.isVisible());
		assertEquals(9, Main.combo.getItemCount());
		// Start pressed before any reset must leave thread null, so no run begins.
		Main.button_start.doClick();
		assertNull(main.thread);

		reset1(0, "300");
		main.B_speed.setText("1");
		Main.button_reset2.doClick();
		Main.button_start.doClick();
		while (Main.G == 0) Thread.sleep(5);
		// A reset pressed mid-run is ignored: G keeps its nonzero value and Switch stays 0.
		Main.button_reset1.doClick();
		assertEquals(0, Main.Switch);
		assertNotEquals(0, Main.G);
		main.thread.join();
	}

	@Test
	void reset1AppliesRangeAndDrawsUniformly() {
		main.text_kotai.setText("600");
		reset1(2, "10");
		// Function index 2 must set RANGE to 2.048. With 600 individuals, values past ±1.5 on both
		// sides show the draw spans the whole range, and kotai[0] must hold the lowest fitness.
		assertEquals(2.048, Main.RANGE);
		double min = 0, max = 0;
		for (int i = 0; i < Main.KOTAI_MAX; i++) {
			for (double v : Main.kotai[i].vector) {
				assertTrue(Math.abs(v) <= Main.RANGE);
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			assertEquals(Function.Func(Main.kotai[i].vector), Main.kotai[i].fitness);
			assertTrue(Main.kotai[0].fitness <= Main.kotai[i].fitness);
		}
		assertTrue(min < -1.5 && max > 1.5);

		// 2倍表示: 縦軸も2倍の位置に描かれる
		Draw draw = (Draw) main.getContentPane().getComponent(2);
		// The image is drawn at twice the size, so the axis pixel must appear at twice its normal
		// coordinates.
		BufferedImage image = new BufferedImage(2 * draw.getWidth(), 2 * draw.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.scale(2, 2);
		draw.paint(g);
		assertNotEquals(Color.WHITE.getRGB(), image.getRGB(2 * draw.ox, 2 * (draw.oy - draw.getY() + 100)));
	}

	@Test
	void reset2GivesValleyStart() {
		reset1(0, "10");
		Main.button_reset2.doClick();
		assertEquals(0, Main.Switch);
		for (int i = 0; i < Main.KOTAI_MAX; i++) {
			for (double v : Main.kotai[i].vector) {
				// After reset2, each component lies in [-YOSE, RANGE/HIROSA - YOSE).
				assertTrue(v >= -Main.YOSE && v < Main.RANGE / Main.HIROSA - Main.YOSE);
			}
		}
	}

	@Test
	void runEndsAtGmaxWithBestFirstAndWritesFile1() throws Exception {
		reset1(0, "30");
		double start = Main.kotai[0].fitness;
		run();
		assertEquals(Main.G_MAX, Main.G);
		assertTrue(Main.max_kotai.fitness < start);
		assertEquals(Main.max_kotai.fitness, Main.kotai[0].fitness);
		assertEquals(Main.nf.format(Main.kotai[0].fitness), main.label_best_fit.getText());
		List<String> lines = Files.readAllLines(Path.of("file1.txt"));
		assertEquals(",平均_fitness,best_fitness,", lines.get(0));
		// One header line plus one row every G_FILE generations, with integer division. For
		// example, if G_FILE were 10, a 30-generation run gives 1 + 3 = 4 lines.
		assertEquals(1 + 30 / Main.G_FILE, lines.size());
	}

	@Test
	void runOnSphereFillsFoundGeneration() throws InterruptedException {
		reset1(5, "1000");
		run();
		int found = Integer.parseInt(main.text_kai.getText());
		// The reported generation must be set and must come before the G_MAX limit.
		assertTrue(found > 0 && found < Main.G_MAX);
	}

	@Test
	void stopPausesAndResumes() throws InterruptedException {
		reset1(5, "400");
		main.B_speed.setText("1");
		Main.button_start.doClick();
		while (Main.G == 0) Thread.sleep(5);
		Main.button_stop.doClick();
		assertEquals("再開", Main.button_stop.getText());
		// The wait lets the worker reach the pause; G must then stay the same for 200 ms.
		Thread.sleep(100);
		int paused = Main.G;
		Thread.sleep(200);
		assertEquals(paused, Main.G);
		Main.button_stop.doClick();
		assertEquals("停止", Main.button_stop.getText());
		main.thread.join();
		assertEquals(Main.G_MAX, Main.G);
	}

	@Test
	void trialTogglesView() {
		Main.button_trial.doClick();
		assertTrue(Main.TRIAL_VIEW);
		assertEquals(Color.BLACK, Main.button_trial.getForeground());
		Main.button_trial.doClick();
		assertFalse(Main.TRIAL_VIEW);
	}

	@Test
	void functionsGiveKotaeAtOptimum() {
		double[][] optimum = new double[9][Main.Ob];
		// Rows left unfilled stay all zero. After range_set, each function must return KOTAE
		// within delta_kotae at its row.
		Arrays.fill(optimum[0], 420.968746);
		Arrays.fill(optimum[2], 1);
		optimum[6][0] = 9.99996;
		Arrays.fill(optimum[8], 1);
		for (int f = 0; f < 9; f++) {
			Main.Func_no = f;
			Function.range_set();
			assertEquals(Main.KOTAE, Function.Func(optimum[f]), Main.delta_kotae, "F" + (f + 1));
		}
	}

	@Test
	void crossoverCopiesOneMutantComponentWithCrZero() {
		// Even with CR 0, both crossover kinds must copy exactly one mutant component, so the sum
		// of 0s and 1s is 1.
		Main.CR = 0;
		for (int c = 0; c < 2; c++) {
			Arrays.fill(Main.target_vector, 0);
			Arrays.fill(Main.m_vector, 1);
			if (c == 0) Main.crossover_exp(); else Main.crossover_bin();
			assertEquals(1, Arrays.stream(Main.trial_vector).sum());
		}
	}

	@Test
	void mutationClampsToRangeAndCountsOver() {
		// These assignments change shared static fields directly, and the change is not undone
		// here.
		Main.KOTAI_MAX = 4;
		Main.RANGE = 512;
		Main.S = 3;
		Main.E_flag = 0;
		double[] value = { 0, 512, 0, -512 };
		for (int i = 0; i < 4; i++) Arrays.fill(Main.kotai[i].vector, value[i]);
		Main.target_set(0);
		Main.over = 0;
		Main.mutation();
		for (double v : Main.m_vector) assertEquals(512, Math.abs(v));
		assertEquals(1, Main.over);
	}

	@Test
	void comparingKeepsTargetOnTie() {
		// Under function 5, ±1 gives equal fitness. On a tie the target goes to next_kotai, while
		// the trial is still recorded in trial_kotai.
		Main.Func_no = 5;
		Main.Target = 0;
		Arrays.fill(Main.target_vector, 0);
		Arrays.fill(Main.trial_vector, 0);
		Main.target_vector[0] = 1;
		Main.trial_vector[0] = -1;
		Main.comparing_simple_de();
		assertEquals(1, Main.next_kotai[0].vector[0]);
		assertEquals(-1, Main.trial_kotai[0].vector[0]);
	}
}
