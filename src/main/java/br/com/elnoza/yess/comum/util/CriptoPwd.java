package br.com.elnoza.yess.comum.util;

import br.com.elnoza.yess.comum.dll.CriptoPwdNative;
import br.com.elnoza.yess.comum.exception.CriptoPwdException;
import br.com.elnoza.yess.comum.model.CriptoModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoPwd {
	
	private Logger logger = LogManager.getLogger(CriptoPwd.class);

	/**
	 * Returns result 1 with a message for invalid input or load failure; on success the result and
	 * 16-character value come from Cripto4.
	 */
	public CriptoModel cripto(String valor) {
		
		CriptoModel model = new CriptoModel();
		model.setResult(1);
		try{
			//Ignora caso o valor seja nulo ou vazio
			if(valor == null || "".equals(valor.trim())) {
				model.setMessage("Valor informado é nulo");
				logger.warn("Valor informado é nulo");
				return model;
			}
			
			//Valida que o valor contem 4 dígitos e que sejam números
			boolean isValid = valor.matches("^\\d{4}+$");
			if(!isValid) {
				model.setMessage("Valor informado inválido");
				logger.warn("Valor informado inválido");
				return model;
			}
			
			//Inicia o buffer do function para poder recuperar a senha criptografada
			byte [] buffer = new byte[16];
			// Buffer prefilled with spaces (ASCII 32), so any positions the native call does not
			// write read back as spaces.
			buffer[0] = 32;
			buffer[1] = 32;
			buffer[2] = 32;
			buffer[3] = 32;
			buffer[4] = 32;
			buffer[5] = 32;
			buffer[6] = 32;
			buffer[7] = 32;
			buffer[8] = 32;
			buffer[9] = 32;
			buffer[10] = 32;
			buffer[11] = 32;
			buffer[12] = 32;
			buffer[13] = 32;
			buffer[14] = 32;
			buffer[15] = 32;
			
			//Executa o function
			int result = CriptoPwdNative.getInstance().Cripto4(valor,  buffer);
		
			//Recupera senha criptografada
			String senhaCripto = new String(buffer).substring(0,16);
			
			//Dados de retorno
			model.setResult(result);
			// The value is kept only when the native call returns 0.
			if(model.getResult() == 0){
				model.setSenha(senhaCripto);
				model.setMessage("Função Cripto4 executada com sucesso");
			}else{
				model.setMessage("Erro ao executar função Cripto4");
			}
		} catch (CriptoPwdException e) {
			model.setMessage(e.getMessage());
			logger.error(e.getMessage());
		}
		return model;
	}
	

}
