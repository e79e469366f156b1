/*
 * String constants naming the entity and its persistent properties, which find uses to build
 * queries instead of literal strings.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserAcl_ {

/**
 * Holds the entity name, not the BSI_USER_ACL table name.
 */
public static String TABLE = "BsiUserAcl";
public static String compositeKey = "compositeKey";
public static String partitionUid = "partitionUid";
public static String permissionLevel = "permissionLevel";
public static String permissionName = "permissionName";
public static String userKey = "userKey";
public static String versionId = "versionId";
public static String joinPerson = "joinPerson";
public static String joinUser = "joinUser";

}
