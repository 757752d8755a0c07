/*
 * Loads the two native libraries on first use and forwards Cripto4 to the loaded Cripto library.
 * Callers obtain the object through getInstance and call Cripto4 on it as if it were the library
 * itself.
 */
package br.com.elnoza.yess.comum.dll;

import br.com.elnoza.yess.comum.exception.CriptoPwdException;

import com.sun.jna.Native;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoPwdNative implements CriptoPwdLibrary {
	
	private Logger logger = LogManager.getLogger(CriptoPwdNative.class);
	
	private CriptoPwdLibrary functionsNative;
    
    private static final String PATH_CRIPTO_DLL = System.getenv().getOrDefault("PATH_CRIPTO_DLL", "C:\\caic\\CriptoPwd\\CriptoPwd.dll");
    private static final String PATH_DES_DLL = System.getenv().getOrDefault("PATH_DES_DLL", "C:\\caic\\CriptoPwd\\DesDllUra.dll");
    
    private static CriptoPwdNative instance = null;

    //Construtor privado
    private CriptoPwdNative() {
    	
        //Carrega DLLs de Criptografia
    	Native.loadLibrary(PATH_DES_DLL, DessDllUraLibrary.class);
    	// The DES library is loaded first, but its proxy is not kept; only this proxy serves
    	// calls.
    	functionsNative = Native.loadLibrary( PATH_CRIPTO_DLL, CriptoPwdLibrary.class);
        logger.info("Carregou DLLs");
    }

    /**
     * A missing or unloadable DLL is turned into CriptoPwdException; synchronized, so concurrent
     * calls build a single instance.
     */
    public static synchronized CriptoPwdNative getInstance() throws CriptoPwdException{
        if (instance == null) {
           try {
				// If loading throws, instance stays null, so the next call retries the load
				// instead of reusing a half-built object.
				instance = new CriptoPwdNative();
			} catch (UnsatisfiedLinkError e) {
				throw new CriptoPwdException(e.getMessage());
			}
        }
        return instance;
    }

	@Override
	public int Cripto4(String valor, byte[] buffer) {
		try {
			int result = functionsNative.Cripto4(valor, buffer);
			logger.info(String.format("Cripto4 - Result: [%d]", result));
			return result;
		} catch (Throwable e) {
			logger.error(e);
			return 1;
		}
		
	}
}
