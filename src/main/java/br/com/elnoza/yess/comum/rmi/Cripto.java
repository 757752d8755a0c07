/*
 * Remote contract that CriptoServer exports and CriptoClient looks up by name.
 */
package br.com.elnoza.yess.comum.rmi;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Cripto extends Remote{
	
	CriptoModel cripto(String valor) throws RemoteException;

}
