/*
 * Load-test driver for CriptoClient. It runs the number of calls given by the second argument,
 * each with a new client and a random four-digit value. It prints each result and its time, then
 * the totals for calls, errors, overall time, average time and slowest time.
 */
package br.com.elnoza.comum.dll.client;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MainCriptoClient {
	
	private static Logger logger = LogManager.getLogger(CriptoClient.class);
	
	public static void main(String[] args) {
		
		String port = args.length < 1 ? null : args[0];
		if(port != null && port.matches("^\\d+$")){
			long maiorTempo = 0;
			int erros = 0;
			int qtde = 3;
			// A missing or non-numeric count keeps the default of 3, and "0" runs no calls.
			if(args.length > 1 && args[1].matches("^\\d+$")){
				qtde = Integer.parseInt(args[1]);
			}
			long inicial =  System.currentTimeMillis();
			for (int i = 0; i < qtde; i++) {
				
				long init = System.currentTimeMillis();
				String valor = getSenhaAleatoria();
				CriptoClient client = new CriptoClient();

				CriptoModel cripto = client.cripto(valor);
				long end = System.currentTimeMillis();
				long total = end - init;
				maiorTempo = total > maiorTempo ? total : maiorTempo;
				System.out.println("**************************************");
				System.out.println(String.format("valor [%s] ", valor));
				System.out.println("result: " + cripto.getResult());
				System.out.println("senha: " + cripto.getSenha());
				System.out.println("message: " +cripto.getMessage());
				System.out.println(total + " milissegundos");
				System.out.println();

				logger.info(String.format("result [%d] senha [%s] message [%s]", cripto.getResult(), cripto.getSenha(),
						cripto.getMessage()));
				logger.info(total + " milisegundos");
				// Any non-zero result counts as an error, including the 1 that CriptoClient
				// returns for failures it catches.
				if (cripto.getResult() != 0) {
					erros++;
				}

			}
			long fim = System.currentTimeMillis();
			long totalGeral = fim - inicial;
			// This is integer division, so 1000 ms over 3 calls gives 333. The guard avoids
			// dividing by zero when no calls ran.
			long tempoMedio = qtde > 0 ? totalGeral / qtde : 0;
			System.out.println(String.format("Qtde Execuções [%d] Qtde Erros [%d]", qtde, erros));
			System.out.println(String.format("Total Geral [%d] milisegundos", totalGeral));
			System.out.println(String.format("Tempo Médio [%d] milisegundos", tempoMedio));
			System.out.println(String.format("Maior Tempo [%d] milisegundos", maiorTempo));

		}else{
			logger.error("Porta inválida ou não informada!");
		}
	
	}
	
	private static String getSenhaAleatoria() {
		Random gerador = new Random();
		// The draw gives 0 to 9998, and short numbers are padded on the right, so 42 becomes
		// "4200" and 0 becomes "0000". This matches the four digits CriptoPwd requires.
		int nextInt = gerador.nextInt(9999);
		String senha = String.valueOf(nextInt);
		while(senha.length() < 4){
			senha = senha + "0";
		}
		return senha;
	}

}
