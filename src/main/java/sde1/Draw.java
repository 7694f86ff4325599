/*
 * Swing panel that plots the search population held in static Main fields. paint first calls
 * drawAxis, which clears the background, sets the origin in ox and oy and writes the ±RANGE
 * labels. paint then flips y about that origin and draws axes, ticks and 5-pixel squares in two
 * views. One is a scatter of each individual's first two coordinates; the other, to its left, has
 * one column per dimension. Red is kotai, magenta is trial_kotai and blue is max_kotai.
 */
package sde1;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

//描画
public class Draw extends JPanel {
	/** 描画サイズ設定用 */
	private static final int WIDTH = 600;
	private static final int HEIGHT = 560;
	/** ２次元グラフィックス */
	Graphics2D g2D;
	/** 軸原点X座標 */
	int ox;
	/** 軸原点Y座標 */
	int oy;

	/**
	 * 描画コンストラクタ
	 */
	public Draw() {
		this.setPreferredSize(new Dimension(WIDTH, HEIGHT));//描画エリア設定
	}
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		this.g2D = (Graphics2D)g;	//グラフィックをセット
		drawAxis();
	}
	/**
	 * 軸の描画
	 */
	public void drawAxis() {
		// Draws through g2D, so it can only run after paint or paintComponent has assigned it.
		Dimension size = getSize();	//領域取得
		int width = size.width;
		int height = size.height + 210;
		int hosei_x = 2;		//補正
		int hosei_y = -5;		//補正
		g2D.setColor(Color.white);
		g2D.fillRect(0, 0, width, height);

		g2D.setColor(Color.black);
		
		// At a 600×560 size, height becomes 770, so the origin lands at (500, 285); paint reads
		// these fields afterwards for its transform.
		ox = (width/2 + 200);
		oy = (height/2 - 100);
		String RANGE = Double.toString(Main.RANGE);
		String minus_RANGE = Double.toString(-Main.RANGE);
		
		// RANGE*mag is the pixel distance of a RANGE value from the origin; for RANGE 512 and mag
		// 0.35 it is 179 after the cast, so these labels sit just outside the top and bottom
		// ticks.
		g2D.drawString(RANGE, ox-35, oy-45 - (int)(Main.RANGE*Main.mag));
		g2D.drawString(minus_RANGE, ox-35, oy-20 + (int)(Main.RANGE*Main.mag));
		
		g2D.drawString(minus_RANGE, ox-30 - (int)(Main.RANGE*Main.mag), oy-10);
		g2D.drawString(RANGE, ox + (int)(Main.RANGE*Main.mag), oy-10);
		
		/*縦軸*/
		g2D.drawString(RANGE, ox-540, oy-45 - (int)(Main.RANGE*Main.mag));
		// The same vertical labels are shifted 540 pixels left, beside the per-dimension columns.
		g2D.drawString(minus_RANGE, ox-540, oy-20 + (int)(Main.RANGE*Main.mag));
		/*横軸*/
		for(int j = 0 ; j < Main.Ob ; j++) {
			// Numbers each dimension 1..Ob under its column; 495-(30*j*0.4) mirrors the column x
			// of -495+12j in paint, so j = 2 is labelled at ox-471.
			g2D.drawString((j+1)+"", ox-(int) (495-(30 * j * 0.4)),(int)(oy * 0.9)+(int) (Main.RANGE*Main.mag)+15);
		}
		
	}
	/**
	 * 描画処理
	 */
	@Override
	public void paint(Graphics g) {
		g2D = (Graphics2D)g;
		Dimension size = getSize();	//領域取得
		int width = size.width ;
		int height = size.height + 210;
		double zoom = 3;
		double zoom2 = zoom*zoom;
		int kizu_zoom = (int)(zoom*Main.mag);
		int kizu_zoom2 = (int)(zoom2*Main.mag);

		
		/*軸描画*/
		drawAxis();
		
		//原点を移動し、y軸を上向きに反転
		// The plot keeps its place at (ox, oy) of the window's content, getY() above the panel's
		// (ox, oy), where drawAxis's labels were laid out to meet it.
		AffineTransform fpo = new AffineTransform(1, 0, 0, -1, ox, oy - getY());

		 // transform adds to Swing's own offset and display scaling; positive y points up.
		 g2D.transform(fpo);
		 g2D.drawString("0", 5, -5);		 
		 /*縦軸*/
		 g2D.drawLine(0, -height/4 - 25, 0, height/4 + 25);
		 /*横軸*/
		 g2D.drawLine(-width/4, 0, width/4, 0);

		/*縦軸*/
		g2D.drawString("0", -515, -5);
		// The +5 puts the upper tick at the top edge of a 5-pixel square drawn for a coordinate of
		// +RANGE.
		g2D.drawLine(-10, (int)(Main.RANGE*Main.mag)+5, 10, (int)(Main.RANGE*Main.mag)+5);
		g2D.drawLine(-10, -(int)(Main.RANGE*Main.mag), 10, -(int)(Main.RANGE*Main.mag));
		/*横軸*/
		g2D.drawLine(-(int)(Main.RANGE*Main.mag), -10, -(int)(Main.RANGE*Main.mag), 10);
		g2D.drawLine((int)(Main.RANGE*Main.mag) + 5, -10, (int)(Main.RANGE*Main.mag) + 5, 10);
		/*外軸*/
		g2D.drawLine(-515, (int)(Main.RANGE*Main.mag)+5, -360, (int)(Main.RANGE*Main.mag)+5);
		// These are horizontal guides across the dimension columns at +RANGE, -RANGE and 0,
		// matching the central ticks.
		g2D.drawLine(-515, -(int)(Main.RANGE*Main.mag), -360, -(int)(Main.RANGE*Main.mag));
		g2D.drawLine(-515, 0, -360, 0);
		/*真ん中の軸*/
		g2D.drawLine(-500, -height/4 - 25, -500, height/4 + 25);
		
		
		// Trial squares appear only when G is non-zero and TRIAL_VIEW is on; every index below
		// KOTAI_MAX needs a trial_kotai entry.
		if( Main.G!=0 && Main.TRIAL_VIEW == true) {
			for( int i = 0; i < Main.KOTAI_MAX; i++) {
				// Corner at (vector[0], vector[1]) times mag; with y flipped, the square extends
				// up and right from the point.
				Rectangle2D.Double rect = new Rectangle2D.Double(Main.trial_kotai[i].vector[0]*Main.mag, Main.trial_kotai[i].vector[1]*Main.mag, 5, 5);
				g2D.setColor(Color.MAGENTA);
				g2D.draw(rect);
			}
		}
		

		/*個体、最良個体*/
		 for ( int i =0; i<Main.KOTAI_MAX; i++ ){   
			 // Red squares are drawn after the magenta ones, so a coincident position shows red.
			 Rectangle2D.Double rect = new Rectangle2D.Double(Main.kotai[i].vector[0]*Main.mag, Main.kotai[i].vector[1]*Main.mag, 5, 5);
			 g2D.setColor(Color.red); 
			 g2D.draw(rect);
		 }
		 
		 if(Main.G!=0) {

			 
		 Rectangle2D.Double rect = new Rectangle2D.Double(Main.max_kotai.vector[0]*Main.mag, Main.max_kotai.vector[1]*Main.mag, 5, 5);
		 g2D.setColor(Color.blue); 
		 g2D.draw(rect);
		 }
		 /*縦軸*/
		 for ( int j = 0; j < Main.Ob; j++ ) {	
			 for ( int i =0; i<Main.KOTAI_MAX; i++ ){
				 // Column j sits at x = -495+12j, with the height set by coordinate j; for Ob = 3
				 // the columns are at -495, -483 and -471.
				 Rectangle2D.Double rect = new Rectangle2D.Double(-495 + (30 * j * 0.4), Main.kotai[i].vector[j]*Main.mag, 5, 5);
				 g2D.setColor(Color.red); 
				 g2D.draw(rect);
			 }
		 }
		 /*最良個体*/
		 //縦軸
		 if(Main.G!=0) {
			 
			 for ( int j = 0; j<Main.Ob; j++ ) {
				 // Blue follows red, so the best individual stays visible on top in each column.
				 Rectangle2D.Double rect = new Rectangle2D.Double(-495 + (30 * j * 0.4), Main.max_kotai.vector[j]*Main.mag, 5, 5);
				 g2D.setColor(Color.BLUE); 
				 g2D.draw(rect);
			 }
			 
		 }

	}
	

}
