/*
 * Checks CriptoPwd.cripto through the CriptoModel it returns: rejected input gives result 1 with a
 * message, and valid input gives result 0 with a senha.
 */
package br.com.elnoza.yess.comum.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.elnoza.yess.comum.model.CriptoModel;

import org.junit.jupiter.api.Test;

/**
 * Regras de CriptoPwd.cripto.
 */
public class CriptoPwdTest {

	private final CriptoPwd criptoPwd = new CriptoPwd();

	@Test
	public void recusaValorNuloOuInvalido() {
		// Null, empty and blank input must all give the null-value message, so whitespace-only
		// text is treated like null.
		for (String valor : new String[] { null, "", "   " }) {
			CriptoModel model = criptoPwd.cripto(valor);
			assertEquals(1, model.getResult());
			assertEquals("Valor informado é nulo", model.getMessage());
		}
		// Shorter, longer, lettered or space-padded values must get the invalid message, even "
		// 1234", which contains four digits.
		for (String valor : new String[] { "123", "12345", "12a4", " 1234" }) {
			CriptoModel model = criptoPwd.cripto(valor);
			assertEquals(1, model.getResult());
			assertEquals("Valor informado inválido", model.getMessage());
		}
	}

	@Test
	public void criptografaValorValido() {
		CriptoModel model = criptoPwd.cripto("1234");
		assertEquals(0, model.getResult());
		assertTrue(model.getSenha().matches("[0-9A-F]{16}"), model.getSenha());
		assertEquals("Função Cripto4 executada com sucesso", model.getMessage());
		// The same input must give the same senha on a second call.
		assertEquals(model.getSenha(), criptoPwd.cripto("1234").getSenha());
	}

}
