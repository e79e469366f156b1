/*
 * Builds the parameter entity's property names prefixed with an optional alias; toString returns
 * the table clause for use in query text.
 */
package com.drasavo.crm.server.core.configuration.parameter;

public class BsiParameter_aliased {

  public final String ALIAS;
  public final String TABLE;
  // key
  public final String key;
  // columns
  public final String valueDecimal;
  public final String valueInteger;
  public final String valueLob;
  public final String versionId;

  public BsiParameter_aliased() {
    this(null);
  }

  public BsiParameter_aliased(String alias) {
    // With alias "b", TABLE becomes "BsiParameter AS b" and key becomes "b.key"; a null alias
    // leaves every name unprefixed.
    String tableSuffix = (alias != null ? (" AS " + alias) : "");
    String attributePrefix = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiParameter" + tableSuffix;
    key = attributePrefix + "key";
    valueDecimal = attributePrefix + "valueDecimal";
    valueInteger = attributePrefix + "valueInteger";
    valueLob = attributePrefix + "valueLob";
    versionId = attributePrefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
