/*
 * Captures what MainCriptoDll.main prints when given no arguments and checks that the output
 * reports result 0 followed by a senha field.
 */
package br.com.elnoza.yess.comum.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class MainCriptoDllTest {

	@Test
	public void imprimeCriptografiaLocal() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			MainCriptoDll.main(new String[0]);
		} finally {
			// Restored in finally so that a throwing main cannot leave System.out pointing at the
			// buffer.
			System.setOut(original);
		}
		assertTrue(saida.toString("UTF-8").contains("result [0] senha["), saida.toString("UTF-8"));
	}

}
