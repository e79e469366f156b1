/*
 * Property-name constants for building queries on the favorite entity, matching the names its find
 * method uses.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcProcessFavorite_{
	String TABLE = "BsiUcProcessFavorite";
	String compositeKey = "compositeKey";
	String partitionUid = "partitionUid";
	String primaryProcessId = "primaryProcessId";
	String versionId = "versionId";
}
