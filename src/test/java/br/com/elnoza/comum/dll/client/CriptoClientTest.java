package br.com.elnoza.comum.dll.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.CriptoServer;
import br.com.elnoza.yess.comum.util.CriptoPwd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Cliente RMI na porta 1118; o servidor iniciado pelo cliente é encerrado, e depois roda na JVM do teste.
 */
@TestMethodOrder(OrderAnnotation.class)
public class CriptoClientTest {

	@Test
	@Order(1)
	public void criptografaPeloServidor() throws Exception {
		CriptoClient client = new CriptoClient();
		// Sem servidor, o cliente o inicia (JRE_32 -jar PATH_JAR 1118) e espera o registro do nome
		Field servidor = CriptoClient.class.getDeclaredField("servidor");
		// Gives access to the private spawned Process so the finally block can stop it.
		servidor.setAccessible(true);
		try {
			CriptoModel iniciado = client.cripto("1234");
			assertEquals(0, iniciado.getResult(), iniciado.getMessage());
			// A saída do servidor iniciado não pode travá-lo depois de muitas chamadas
			assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
				for (int i = 0; i < 1000; i++) {
					assertEquals(0, client.cripto("1234").getResult());
				}
			});
		} finally {
			Process processo = (Process) servidor.get(client);
			// Waiting for exit frees port 1118 before the server is started inside this JVM.
			processo.destroy();
			processo.waitFor();
		}

		CriptoServer.main(new String[] { "1118" });
		CriptoModel model = client.cripto("1234");
		assertEquals(0, model.getResult());
		// The remote value must equal the local CriptoPwd result, so both paths give the same
		// output.
		assertEquals(new CriptoPwd().cripto("1234").getSenha(), model.getSenha());

		// A non-digit makes the input invalid, and the server sends back result 1.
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
