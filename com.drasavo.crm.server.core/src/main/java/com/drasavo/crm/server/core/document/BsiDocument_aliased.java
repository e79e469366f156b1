/*
 * Builds alias-qualified names of the BsiDocument entity and its properties for QL query building,
 * in the same way the other _aliased classes are used in SoftPhoneProcessService. With alias null,
 * TABLE is the bare entity name and every property equals its BsiDocument_ constant. All fields
 * are final and set once in the constructor, so an instance can be reused across queries with the
 * same alias.
 */
package com.drasavo.crm.server.core.document;

public class BsiDocument_aliased {
  public final String TABLE;
  public final String ALIAS;
  //properties
  public final String changeUserKey;
  public final String content;
  public final String createUserKey;
  public final String documentTypeUid;
  public final String evtChange;
  public final String evtCreate;
  public final String evtOpen;
  public final String fileExtension;
  public final String fileSize;
  public final String globalKey;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_key1;
  public final String itemKey_key2;
  public final String itemKey_typeId;
  public final String key;
  public final String location;
  public final String openUserKey;
  public final String text;
  public final String versionId;
  //join properties
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinCreatePerson;
  public final String joinCreateUser;
  public final String joinOpenPerson;
  public final String joinOpenUser;

  /**
   * Equivalent to passing a null alias: names come out unqualified.
   */
  public BsiDocument_aliased(){
    this(null);
  }
  public BsiDocument_aliased(String alias) {
    // Example: alias "d" gives TABLE_ALIAS " AS d" and alias_dot "d.", so TABLE is "BsiDocument AS
    // d", key is "d.key" and itemKey_key0 is "d.itemKey.key0". With null, both prefixes are empty.
    String TABLE_ALIAS = (alias != null ? new StringBuilder(" AS ").append(alias).toString() : "");
    String alias_dot = (alias != null ? new StringBuilder(alias).append(".").toString() : "");
    // ALIAS keeps the raw argument and stays null when no alias was given.
    ALIAS = alias;
    // TABLE includes the " AS alias" suffix, so it fits a from or join clause directly.
    TABLE = new StringBuilder("BsiDocument").append(TABLE_ALIAS).toString();
    changeUserKey = new StringBuilder(alias_dot).append("changeUserKey").toString();
    content = new StringBuilder(alias_dot).append("content").toString();
    createUserKey = new StringBuilder(alias_dot).append("createUserKey").toString();
    documentTypeUid = new StringBuilder(alias_dot).append("documentTypeUid").toString();
    evtChange = new StringBuilder(alias_dot).append("evtChange").toString();
    evtCreate = new StringBuilder(alias_dot).append("evtCreate").toString();
    evtOpen = new StringBuilder(alias_dot).append("evtOpen").toString();
    fileExtension = new StringBuilder(alias_dot).append("fileExtension").toString();
    fileSize = new StringBuilder(alias_dot).append("fileSize").toString();
    globalKey = new StringBuilder(alias_dot).append("globalKey").toString();
    itemKey = new StringBuilder(alias_dot).append("itemKey").toString();
    itemKey_key0 = new StringBuilder(alias_dot).append("itemKey.key0").toString();
    itemKey_key1 = new StringBuilder(alias_dot).append("itemKey.key1").toString();
    itemKey_key2 = new StringBuilder(alias_dot).append("itemKey.key2").toString();
    itemKey_typeId = new StringBuilder(alias_dot).append("itemKey.typeId").toString();
    key = new StringBuilder(alias_dot).append("key").toString();
    location = new StringBuilder(alias_dot).append("location").toString();
    openUserKey = new StringBuilder(alias_dot).append("openUserKey").toString();
    text = new StringBuilder(alias_dot).append("text").toString();
    versionId = new StringBuilder(alias_dot).append("versionId").toString();
    // Join property names get the same prefix, so a path such as "d.joinChangeUser" can be used in
    // a query join.
    joinChangePerson = new StringBuilder(alias_dot).append("joinChangePerson").toString();
    joinChangeUser = new StringBuilder(alias_dot).append("joinChangeUser").toString();
    joinCreatePerson = new StringBuilder(alias_dot).append("joinCreatePerson").toString();
    joinCreateUser = new StringBuilder(alias_dot).append("joinCreateUser").toString();
    joinOpenPerson = new StringBuilder(alias_dot).append("joinOpenPerson").toString();
    joinOpenUser = new StringBuilder(alias_dot).append("joinOpenUser").toString();
  }
  /**
   * Returns TABLE, so an instance placed in string concatenation gives the from-clause text.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
