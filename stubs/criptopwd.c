/*
 * Stand-in for the Windows libraries CriptoPwd.dll and DesDllUra.dll, which cannot be had here.
 * Exports Cripto4 as CriptoPwdLibrary declares it: encrypts the value with DES (libcrypto) under
 * a key of this stand-in's own and writes the 8-byte block as 16 hexadecimal characters.
 * encode_des is never called, so the same library also serves as DesDllUra.
 */
#define OPENSSL_API_COMPAT 10100
#include <stdio.h>
#include <string.h>
#include <openssl/des.h>

static const_DES_cblock chave = { 0x5E, 0x1A, 0x07, 0xC3, 0x92, 0x4D, 0xB6, 0x2F };

/* Preenche os 16 bytes de buffer, sem terminador, e retorna 0. */
int Cripto4(const char *valor, char *buffer)
{
	DES_key_schedule agenda;
	DES_cblock entrada = { 0 }, saida;
	char hex[17];
	size_t tamanho = strlen(valor);
	int i;

	memcpy(entrada, valor, tamanho < sizeof entrada ? tamanho : sizeof entrada);
	DES_set_key_unchecked(&chave, &agenda);
	DES_ecb_encrypt(&entrada, &saida, &agenda, DES_ENCRYPT);
	for (i = 0; i < 8; i++)
		sprintf(hex + 2 * i, "%02X", saida[i]);
	memcpy(buffer, hex, 16);
	return 0;
}
