package br.com.elnoza.yess.comum.model;

import java.io.Serializable;

/**
 * Retorno da criptografia: result 0 indica sucesso, senha é o valor criptografado e message
 * descreve o resultado. Trafega pelo RMI.
 */
public class CriptoModel implements Serializable {

	/**
	 * Fixed so instances serialized over RMI stay readable by peers holding this class; changing
	 * it breaks those peers.
	 */
	private static final long serialVersionUID = 4021547823415390127L;

	/**
	 * 0 means success; the tests expect 1 for rejected input.
	 */
	private int result;
	private String senha;
	private String message;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
