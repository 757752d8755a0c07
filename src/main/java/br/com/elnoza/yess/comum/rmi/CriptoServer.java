/*
 * Starts an RMI server from the port given as the first argument. The port must be all digits,
 * otherwise only an error is logged. It creates a registry on that port in this process and binds
 * the exported CriptoImpl under the name CriptoServer, which clients look up.
 */
package br.com.elnoza.yess.comum.rmi;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoServer {
	
	private static Logger logger = LogManager.getLogger(CriptoServer.class);
	
	
	public static void main(String[] args) {
		
		String port = args.length < 1 ? null : args[0];
		
		if(port != null && port.matches("^\\d+$")){
			try {
				CriptoImpl obj = new CriptoImpl();
				// Port 0 lets RMI choose any free port for the object itself, separate from the
				// registry port.
				Cripto stub = (Cripto) UnicastRemoteObject.exportObject(obj, 0);
				Registry registry = LocateRegistry.createRegistry(Integer.parseInt(port));
				registry.bind("CriptoServer", stub);
				logger.info( String.format("Servidor iniciado na porta [%s]", port));
			} catch (Exception e) {
				logger.error(e);
			}	
		}else {
			logger.error(String.format("Porta [%s] inválida ou não informada!", port));
		}
	}
	
}
