package br.com.elnoza.comum.dll.client;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.Cripto;

import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoClient {
	
	private static final int PORT = 1118;
	
	private static final String JRE_32 = System.getenv().getOrDefault("JRE_32", "C:\\Program Files (x86)\\Java\\jre1.8.0_181\\bin\\java.exe"); 
	private static final String PATH_JAR = System.getenv().getOrDefault("PATH_JAR", "C:\\caic\\CriptoPwd\\yess_comum_dll.jar");

	private Logger logger = LogManager.getLogger(CriptoClient.class);
	
	private Process servidor;
	
	/**
	 * Looks up the server on the local registry and falls back to starting it when the message
	 * shows the connection was refused or reset; any other failure becomes an error model with
	 * result 1.
	 */
	public synchronized CriptoModel cripto(String valor){
		try {
			Registry registry = LocateRegistry.getRegistry(PORT);
			Cripto stub = (Cripto) registry.lookup("CriptoServer");
			return stub.cripto(valor);	
		} catch (Exception e) {
			logger.error(e.getMessage());
			if(e.getMessage() != null && e.getMessage().contains("Connection refused")){
				return connectionRefused(valor);
			} else if(e.getMessage() != null && e.getMessage().contains("Connection reset")){
				return connectionReset(valor);
			}
			return createErrorModel(e.getMessage());
		}
	}

	/**
	 * Retries once by starting the server; a second refused or reset goes to connectionReset,
	 * which tries one more time.
	 */
	private CriptoModel connectionRefused(String valor)  {
		try {
			logger.info("Iniciando connectionRefused()");
			return reconnect(valor);
		} catch (Exception e) {
			logger.error(e);
			if(e.getMessage() != null && ( e.getMessage().contains("Connection reset") || e.getMessage().contains("Connection refused")) ){
				return connectionReset(valor);
			}
			return createErrorModel(e.getMessage());
		}
		
		
	}
	
	/**
	 * Last retry: any failure here ends as an error model with result 1.
	 */
	private CriptoModel connectionReset(String valor){
		try {
			logger.info("Iniciando connectionReset()");
			return reconnect(valor);
		} catch (Exception e) {
			logger.error(e);
			return createErrorModel(e.getMessage());
		}
	}
	
	
	// Inicia o servidor RMI em um processo JRE 32 bits e tenta novamente
	private CriptoModel reconnect(String valor) throws Exception{
		// Passes PORT as the server's only argument, so CriptoServer binds its registry on the
		// same port this client looks up. A new process is started only if the last one has
		// ended, and its output goes to this console, where it cannot fill an unread pipe.
		if(servidor == null || !servidor.isAlive()){
			servidor = new ProcessBuilder(JRE_32, "-jar", PATH_JAR, String.valueOf(PORT)).inheritIO().start();
		}
		
		Registry registry = LocateRegistry.getRegistry(PORT);
		// Waits up to 10 seconds, while the process lives, for the server to bind its name.
		Cripto stub = null;
		for(int i = 0; stub == null; i++){
			try {
				stub = (Cripto) registry.lookup("CriptoServer");
			} catch (ConnectException | NotBoundException e) {
				if(!servidor.isAlive() || i >= 50){
					throw e;
				}
				Thread.sleep(200);
			}
		}
		return stub.cripto(valor);
	}
	
	/**
	 * Result 1 marks failure, the same value CriptoPwd uses before a call succeeds.
	 */
	private CriptoModel createErrorModel(String message){
		CriptoModel model = new CriptoModel();
		model.setResult(1);
		model.setMessage(message);
		return model;
	}
	
}
