package br.com.elnoza.yess.comum.dll;

import com.sun.jna.Library;

/**
 * Interface de mapeamento das DLLs de criptografia
 */

public interface DessDllUraLibrary extends Library{
	 /**
	  * Loaded only so the library is in memory; this method is not called here.
	  */
	 String encode_des(String passw);
}
