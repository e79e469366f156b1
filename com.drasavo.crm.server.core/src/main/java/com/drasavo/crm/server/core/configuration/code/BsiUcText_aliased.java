/*
 * Gives the BsiUcText entity and property names, prefixed by an alias when one is given. With
 * alias "t", TABLE is "BsiUcText AS t" and text is "t.text"; with null, the names stay bare.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcText_aliased {

  public final String ALIAS, TABLE, compositeKey, languageUid, text, ucUid, versionId;
	
	public BsiUcText_aliased() {
		this(null);
	}
	public BsiUcText_aliased(String alias) {
		String tableAlias = (""), attributeAlias = ("");
		if (alias != null) {
		  tableAlias = (" AS " + alias);
		  attributeAlias = (alias + ".");
		}
		ALIAS = alias;
    TABLE = "BsiUcText" + tableAlias;
  
    compositeKey = attributeAlias + "compositeKey";
    languageUid = attributeAlias + "languageUid";
    text = attributeAlias + "text";
    ucUid = attributeAlias + "ucUid";
    versionId = attributeAlias + "versionId";	
	}
	@Override
	public String toString() {
	  return TABLE;
	}
}
