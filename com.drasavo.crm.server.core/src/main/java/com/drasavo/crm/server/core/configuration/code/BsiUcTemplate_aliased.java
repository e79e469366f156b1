/*
 * Gives the BsiUcTemplate entity name and property names, optionally qualified by an alias, for
 * building queries; toString yields TABLE so that an instance can stand in a from clause.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcTemplate_aliased {

  public final String ALIAS, TABLE, documentDescriptor, documentTypeUid, itemKeyDescriptor, key, placeholder, preferredAddressUsageUid, senderRecipientRequired, versionId, joinUc;
	
	public BsiUcTemplate_aliased() {
		this(null);
	}
	public BsiUcTemplate_aliased(String alias) {
		// Both prefixes stay empty for a null alias; alias "x" gives TABLE "BsiUcTemplate AS x"
		// and key "x.key", and the same prefix also applies to joinUc.
		String tableAlias = (""), attributeAlias = ("");
		if (alias != null) {
		  tableAlias = (" AS " + alias);
		  attributeAlias = (alias + ".");
		}
		ALIAS = alias;
    TABLE = "BsiUcTemplate" + tableAlias;
  
    documentDescriptor = attributeAlias + "documentDescriptor";
    documentTypeUid = attributeAlias + "documentTypeUid";
    itemKeyDescriptor = attributeAlias + "itemKeyDescriptor";
    key = attributeAlias + "key";
    placeholder = attributeAlias + "placeholder";
    preferredAddressUsageUid = attributeAlias + "preferredAddressUsageUid";
    senderRecipientRequired = attributeAlias + "senderRecipientRequired";
    versionId = attributeAlias + "versionId";
    joinUc = attributeAlias + "joinUc";	
	}
	@Override
	public String toString() {
	  return TABLE;
	}
}
