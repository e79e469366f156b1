/*
 * String constants naming the BsiTask entity (TABLE), its sixteen properties and its eleven joins
 * as unqualified names for query text. BsiTask_aliased builds the same names prefixed by an alias.
 */
package com.drasavo.crm.server.core.task;

public interface BsiTask_ {
  
  public static final String TABLE = "BsiTask";
  
  public static final String actionKey = "actionKey";
  public static final String businessKey = "businessKey";
  public static final String companyKey = "companyKey";
  public static final String createUserKey = "createUserKey";
  public static final String displayName = "displayName";
  public static final String evtChange = "evtChange";
  public static final String evtEnd = "evtEnd";
  public static final String evtPlanned = "evtPlanned";
  public static final String key = "key";
  public static final String partitionUid = "partitionUid";
  public static final String personKey = "personKey";
  public static final String priority = "priority";
  public static final String redFlagKey = "redFlagKey";
  public static final String responsibleUserKey = "responsibleUserKey";
  public static final String textLob = "textLob";
  public static final String versionId = "versionId";
  
  /**
   * Join names, kept apart from the column properties above; as with every entry here, each value
   * equals its constant's name.
   */
  public static final String joinAction = "joinAction";
  public static final String joinBusiness = "joinBusiness";
  public static final String joinCompany = "joinCompany";
  public static final String joinCreatePerson = "joinCreatePerson";
  public static final String joinCreateUser = "joinCreateUser";
  public static final String joinPerson = "joinPerson";
  public static final String joinResponsiblePerson = "joinResponsiblePerson";
  public static final String joinResponsibleUser = "joinResponsibleUser";
  public static final String joinTaskChanges = "joinTaskChanges";
  public static final String joinTaskLists = "joinTaskLists";
  public static final String joinTaskTokens = "joinTaskTokens";
  
}
