/*
 * Paints a fixed short string in bold red at 70,40, replacing the default panel painting.
 */
package sde1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class MyPanel1 extends JPanel{
	public void paint(Graphics g){ 		
		Font f=new Font("ffffffa",Font.BOLD,20);
		g.setColor(Color.red);// 前景色を赤に設定
		g.setFont(f);
		g.drawString("ddfs", 70,40);
	}
}
