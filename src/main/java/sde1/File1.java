/*
 * Static helpers that append comma-led rows from Main's static fields to text files in the working
 * directory, opening and closing the file on every call. file_clear truncates file1 to file4 so
 * later appends start empty. file1 then writes a header when G is 0 and one row of average and
 * best fitness per call. file_find, file2, file4 and file5 add generation, coordinate and fitness
 * dumps. An IOException while opening is printed and that row is dropped; PrintWriter itself
 * reports no write errors.
 */
package sde1;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class File1 {
	/**
	 * file5.txt is not cleared here, so its rows from earlier runs remain.
	 */
	static void file_clear() {
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file1.txt")));
			pw.close();
		} catch (IOException e) {
			System.out.print("error");
		}
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file2.txt")));
			pw.close();
		} catch (IOException e) {
			System.out.print("error");
		}
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file3.txt")));
			pw.close();
		} catch (IOException e) {
			System.out.print("error");
		}
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file4.txt")));
			pw.close();
		} catch (IOException e) {
			System.out.print("error");
		}
	}
	static void file1() {
		String file_name = "sde1/file1.txt";
		file_name = "file1.txt";
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file_name,true)));

			// The header appears only at generation 0; the leading comma leaves the first column
			// empty, so a row reads like ,12.5,3.1.
			if(Main.G == 0) {
				pw.print(",");
				pw.print("平均_fitness,best_fitness,");
				pw.print("\n");
			}
			
			pw.print(","+ Main.ave_fit);
			pw.print(","+ Main.max_kotai.fitness);
			pw.print("\n");
			Main.over = 0;

			pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	//複数回 試行　に伴って fileを指定するもの
	static void file_find() {
		String file_name = "file"+"1"+".txt";
		String ppp ="";
		ppp =Main.SHIKOU + "file"+"1"+".txt";
		String shikou = "sde1/";
		file_name = shikou + ppp; 
		file_name = "file1.txt";
		try {
			// The discovery generation goes to file1.txt, after two blank lines that set it apart
			// from the fitness rows.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file_name,true)));
			pw.print("\n");
			pw.print("\n");
			pw.print(","+"発見世代,"+ Main.find_G);

			pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	//個体のVector確認用
	static void file4() {
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file4.txt",true)));
				for(int i = 0; i < Main.KOTAI_MAX; i++) {
					// Only coordinates 0 and 1 are written, so a row holds 2·KOTAI_MAX values;
					// with KOTAI_MAX 10 that is 20 numbers.
					for(int j = 0; j < 2; j++) {
						pw.print(","+Main.kotai[i].vector[j]);
					}
				}
			pw.print(",");
			pw.print("\n");
			pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	static void file5() {
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file5.txt",true)));
				for(int i = 0; i < Main.KOTAI_MAX; i++) {
					for(int j = 0; j < 2; j++) {
						// Same layout as file4 but for trial_kotai, and without the trailing
						// comma.
						pw.print(","+Main.trial_kotai[i].vector[j]);
					}
				}
			pw.print("\n");
			pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	static void file2() {
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file2.txt",true)));
			// The bound of 1 limits the dump to kotai[0]: its Ob coordinates, its fitness, then a
			// blank line.
			for(int i = 0; i < 1; i++) {
				for(int n = 0; n < Main.Ob; n++) {
					pw.print(","+Main.kotai[i].vector[n]);	//先頭個体のvector
				}
				pw.print(","+Main.kotai[i].fitness);	//先頭個体のfitness
				pw.print("\n");
			}
				pw.print("\n");
				pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	static void item_input() { 	//ファイル読み込みメソッド

		int a = 0;
		int[] WV = new int[1000];
		try {	
			File file = new File("tsp_data.txt");
			BufferedReader br;		
			br = new BufferedReader(new FileReader(file));		
			 br.close();
	
		} catch (FileNotFoundException e) {	//例外処理ファイル読み込み
			e.printStackTrace();
		} catch (IOException e) {		//例外処理ファイル読み込み
			e.printStackTrace();
		}

	}
	static void file3() {
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter("file3.txt",true)));
				
			pw.close();
		}catch(IOException e) {
			System.out.println("error_b");
		}	
	}
	
	
	
}
