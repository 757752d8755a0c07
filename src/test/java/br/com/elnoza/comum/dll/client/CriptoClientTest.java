package br.com.elnoza.comum.dll.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.CriptoServer;
import br.com.elnoza.yess.comum.util.CriptoPwd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Cliente RMI na porta 1118; o servidor roda na JVM do teste, que o encerra ao sair.
 */
@TestMethodOrder(OrderAnnotation.class)
public class CriptoClientTest {

	@Test
	@Order(1)
	public void criptografaPeloServidor() {
		CriptoClient client = new CriptoClient();
		// Sem servidor e com JRE_32 padrão, a tentativa de iniciá-lo falha
		CriptoModel semServidor = client.cripto("1234");
		assertEquals(1, semServidor.getResult());
		assertTrue(semServidor.getMessage().startsWith("Cannot run program"), semServidor.getMessage());

		CriptoServer.main(new String[] { "1118" });
		CriptoModel model = client.cripto("1234");
		assertEquals(0, model.getResult());
		assertEquals(new CriptoPwd().cripto("1234").getSenha(), model.getSenha());

		CriptoModel invalido = client.cripto("12a4");
		assertEquals(1, invalido.getResult());
		assertEquals("Valor informado inválido", invalido.getMessage());
	}

	@Test
	@Order(2)
	public void testeDeCargaSemErros() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			MainCriptoClient.main(new String[] { "1118", "2" });
		} finally {
			System.setOut(original);
		}
		assertTrue(saida.toString("UTF-8").contains("Qtde Execuções [2] Qtde Erros [0]"), saida.toString("UTF-8"));
	}

}
