/*
 * Checked exception that carries only a message, which CriptoPwd copies into its error model.
 */
package br.com.elnoza.yess.comum.exception;

public class CriptoPwdException extends Exception{
	
	private static final long serialVersionUID = -1565255735750635231L;

	public CriptoPwdException(String msg) {
		super(msg);
	}

}
