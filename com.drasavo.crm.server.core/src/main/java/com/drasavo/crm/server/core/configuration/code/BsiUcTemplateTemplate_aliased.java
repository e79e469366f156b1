/*
 * Builds the BsiUcTemplateTemplate entity name and property names for queries, optionally
 * qualified by an alias. Given alias "t", TABLE becomes "BsiUcTemplateTemplate AS t" and
 * templateUid becomes "t.templateUid"; given null, the bare names are used. toString returns TABLE
 * so that an instance can be put directly into a from clause.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcTemplateTemplate_aliased {

  public final String ALIAS, TABLE, compositeKey, defaultSelection, refTemplateUid, templateUid, versionId;
	
	public BsiUcTemplateTemplate_aliased() {
		this(null);
	}
	public BsiUcTemplateTemplate_aliased(String alias) {
		String tableAlias = (""), attributeAlias = ("");
		if (alias != null) {
		  tableAlias = (" AS " + alias);
		  attributeAlias = (alias + ".");
		}
		ALIAS = alias;
    TABLE = "BsiUcTemplateTemplate" + tableAlias;
  
    compositeKey = attributeAlias + "compositeKey";
    defaultSelection = attributeAlias + "defaultSelection";
    refTemplateUid = attributeAlias + "refTemplateUid";
    templateUid = attributeAlias + "templateUid";
    versionId = attributeAlias + "versionId";	
	}
	@Override
	public String toString() {
	  return TABLE;
	}
}
