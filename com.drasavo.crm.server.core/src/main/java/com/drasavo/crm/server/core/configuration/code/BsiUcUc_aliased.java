/*
 * Gives the BsiUcUc entity and property names, optionally prefixed by an alias. Alias "u" yields
 * TABLE "BsiUcUc AS u" and uc1Uid "u.uc1Uid", while null keeps the bare names; toString returns
 * TABLE for use in a from clause.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcUc_aliased {

  public final String ALIAS, TABLE, attributeMappingKey, compositeKey, text, uc1Uid, uc2Uid, versionId;
	
	public BsiUcUc_aliased() {
		this(null);
	}
	public BsiUcUc_aliased(String alias) {
		String tableAlias = (""), attributeAlias = ("");
		if (alias != null) {
		  tableAlias = (" AS " + alias);
		  attributeAlias = (alias + ".");
		}
		ALIAS = alias;
    TABLE = "BsiUcUc" + tableAlias;
  
    attributeMappingKey = attributeAlias + "attributeMappingKey";
    compositeKey = attributeAlias + "compositeKey";
    text = attributeAlias + "text";
    uc1Uid = attributeAlias + "uc1Uid";
    uc2Uid = attributeAlias + "uc2Uid";
    versionId = attributeAlias + "versionId";	
	}
	@Override
	public String toString() {
	  return TABLE;
	}
}
