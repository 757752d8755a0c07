/*
 * Server-side remote object that builds a new CriptoPwd for each call. All of them share the
 * single native instance held by CriptoPwdNative.
 */
package br.com.elnoza.yess.comum.rmi;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.util.CriptoPwd;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoImpl implements Cripto {

	private Logger logger = LogManager.getLogger(CriptoImpl.class);
	
	@Override
	public CriptoModel cripto(String valor) {
		logger.info("Iniciando execução do método cripto()");
		return new CriptoPwd().cripto(valor);
	}

}
