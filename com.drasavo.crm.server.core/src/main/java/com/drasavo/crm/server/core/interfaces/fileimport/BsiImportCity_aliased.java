/*
 * Alias-qualified query names for BsiImportCity; toString yields TABLE so the object can be used
 * directly in query text.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiImportCity_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String city;

  public final String key;

  public final String state;

  public final String versionId;

  public final String zipCode;

  public BsiImportCity_aliased() {
    this((String)null);
  }

  /**
   * For alias "c", TABLE is "BsiImportCity AS c" and zipCode is "c.zipCode"; a null alias leaves
   * every name unqualified.
   */
  public BsiImportCity_aliased(String alias) {
    String tableSuffix = alias!=null ? (" AS "+alias) : "";
    String attributePrefix = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = BsiImportCity_.TABLE+tableSuffix;

    this.city = attributePrefix+BsiImportCity_.city;
    this.key = attributePrefix+BsiImportCity_.key;
    this.state = attributePrefix+BsiImportCity_.state;
    this.versionId = attributePrefix+BsiImportCity_.versionId;
    this.zipCode = attributePrefix+BsiImportCity_.zipCode;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
