/*
 * Holds the favorite entity's name and property names with an optional alias applied, for writing
 * aliased queries. With alias "f", TABLE becomes "BsiUcProcessFavorite AS f" and partitionUid
 * becomes "f.partitionUid"; a null alias leaves the bare names.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcProcessFavorite_aliased {
	public final String ALIAS;
	public final String TABLE;
	public final String compositeKey; 
	public final String partitionUid; 
	public final String primaryProcessId; 
	public final String versionId; 
	
	public BsiUcProcessFavorite_aliased(){
		this(null);
	}
	
	public BsiUcProcessFavorite_aliased(String alias){
		String tableAlias = alias == null ? "" : " AS "+alias;
		String fieldAlias = alias == null ? "" : alias+".";
		ALIAS = alias;
		TABLE = "BsiUcProcessFavorite"+tableAlias;
		compositeKey = fieldAlias+"compositeKey"; 
		partitionUid = fieldAlias+"partitionUid"; 
		primaryProcessId = fieldAlias+"primaryProcessId"; 
		versionId = fieldAlias+"versionId"; 
	}
	
	/**
	 * Returns TABLE, so the object can be concatenated straight into a from clause.
	 */
	@Override
	public String toString() {
		return TABLE;
	}
}
