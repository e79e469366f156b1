/*
 * Gives the entity name and property names of BsiActionList as string constants, so query building
 * and setPropertyImpl keys share one spelling.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionList_ {
  public static final String TABLE="BsiActionList";
  public static final String attributeUid="attributeUid";
  public static final String attributeValueKey="attributeValueKey";
  public static final String compositeKey="compositeKey";
  public static final String itemKey="itemKey";
  public static final String versionId="versionId";
  public static final String joinItem="joinItem";
}
