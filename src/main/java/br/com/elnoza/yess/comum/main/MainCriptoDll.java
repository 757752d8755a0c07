/*
 * Runs one encryption in this process by calling CriptoPwd directly, with no RMI, so the native
 * libraries must load in this JVM. It prints and logs the result code, the encrypted value and the
 * message.
 */
package br.com.elnoza.yess.comum.main;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.util.CriptoPwd;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MainCriptoDll {
	
	private Logger logger = LogManager.getLogger(CriptoPwd.class);

	public static void main(String[] args) {
		MainCriptoDll main = new MainCriptoDll();
		main.cripto();
	}
		
	private void cripto() {
		String valor = getSenhaAleatoria();
		CriptoPwd criptoPwd = new CriptoPwd();
		CriptoModel model = criptoPwd.cripto(valor);
		String log = String.format("result [%d] senha[%s] message[%s]", model.getResult(), model.getSenha(), model.getMessage());
		logger.info(log);
		System.out.println(log);
	}
	
	/**
	 * Draws a value from 0 to 9998 and pads it on the right to four digits, so 7 becomes "7000".
	 */
	private String getSenhaAleatoria() {
		Random gerador = new Random();
		int nextInt = gerador.nextInt(9999);
		String senha = String.valueOf(nextInt);
		while(senha.length() < 4){
			senha = senha + "0";
		}
		System.out.println(String.format("valor [%s] ", senha));
		return senha;
	}

}
