/*
 * String helpers: one strips the directory path from a file name, the other folds accented letters
 * to plain ASCII and drops a set of symbols.
 */
package com.pelverex.android.games.rodaaroda.scene.util;

import java.util.regex.Pattern;

public class UtilString {
    /**
     * Retorna o nome do arquivo, removendo o path
     */
    public static String getRemovePathNomeArquivo(String sPa_Arquivo){
		// lastIndexOf returns -1 when there is no separator, and Math.max turns that into 0, so
		// the whole string is kept. For example, /sdcard/a.png gives /a.png here and a.png after
		// the next step.
		String sNm_Arquivo = sPa_Arquivo.substring(Math.max(sPa_Arquivo.lastIndexOf(System.getProperty("file.separator")), 0),sPa_Arquivo.length());
		if (sNm_Arquivo.substring(0,1).equals(System.getProperty("file.separator"))){
			sNm_Arquivo = sNm_Arquivo.substring(1);
		}			
		return sNm_Arquivo;
	}		
    
    public static String trataCaracteres(String passa){ 
    	// Each replaceAll takes a regex character class, and ? is quoted because it is a regex
    	// metacharacter. For example, Ação? becomes Acao.
    	return passa.replaceAll("[ÂÀÁÄÃ]","A") 
    			.replaceAll("[âãàáä]","a") 
    			.replaceAll("[ÊÈÉË]","E") 
    			.replaceAll("[êèéë]","e") 
    			.replaceAll("[ÎÍÌÏ]","I") 
    			.replaceAll("[îíìï]","i") 
    			.replaceAll("[ÔÕÒÓÖ]","O") 
    			.replaceAll("[ôõòóö]","o") 
    			.replaceAll("[ÛÙÚÜ]","U") 
    			.replaceAll("[ûúùü]","u") 
    			.replaceAll("Ç","C") 
    			.replaceAll("ç","c") 
    			.replaceAll("[ýÿ]","y") 
    			.replaceAll("Ý","Y") 
    			.replaceAll("ñ","n") 
    			.replaceAll("Ñ","N") 
    			                        //segue o complemento para casos específicos 
    			.replaceAll("['<>\\|/]", "") //remover caractere 
    			.replaceAll("[ºª]", "") //ordinal masculino e feminino
    			.replaceAll("[¡²³¤€¼½½¾‘’()]", "") //remover simbolos
    			.replaceAll(Pattern.quote("?"), "")
    			.replaceAll("~","") ;
    } 
}
