package br.com.elnoza.yess.comum.dll;

import com.sun.jna.Library;

/**
 * Interface de mapeamento das DLLs de criptografia
 */

public interface CriptoPwdLibrary extends Library {
	/**
	 * Fills buffer with the encrypted value and returns 0 on success.
	 */
	int Cripto4(String valor, byte[] buffer);
}
