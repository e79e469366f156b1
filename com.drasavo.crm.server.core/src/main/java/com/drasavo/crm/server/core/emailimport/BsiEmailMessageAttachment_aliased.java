/*
 * Builds query fragments for the attachment entity under an optional alias. The constructor
 * prefixes every property name from BsiEmailMessageAttachment_ with the alias and a dot, and
 * appends the alias to the entity name. All fields are final and set once, so an instance can be
 * reused across queries.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessageAttachment_aliased {

  /**
   * alias
   */
  public final String ALIAS;

  /**
   * 'BsiEmailMessageAttachment' or 'BsiEmailMessageAttachment AS {ALIAS}'
   */
  public final String TABLE;

  /**
   * '{ALIAS}.emailMessageKey'
   */
  public final String emailMessageKey;

  /**
   * '{ALIAS}.fileContent'
   */
  public final String fileContent;

  /**
   * '{ALIAS}.fileExtension'
   */
  public final String fileExtension;

  /**
   * '{ALIAS}.fileName'
   */
  public final String fileName;

  /**
   * '{ALIAS}.fileSize'
   */
  public final String fileSize;

  /**
   * '{ALIAS}.key'
   */
  public final String key;

  /**
   * '{ALIAS}.versionId'
   */
  public final String versionId;

  /**
   * '{ALIAS}.joinEmailMessage'
   */
  public final String joinEmailMessage;

  public BsiEmailMessageAttachment_aliased() {
    // With no alias, the fields hold the bare names: TABLE is 'BsiEmailMessageAttachment' and
    // fileName is 'fileName'.
    this(null);
  }

  /**
   * @param alias
   *     the query alias of the entity, or null for none.
   */
  public BsiEmailMessageAttachment_aliased(final String alias) {
    // Only null means no alias. The alias 'a' gives TABLE 'BsiEmailMessageAttachment AS a' and
    // fileName 'a.fileName', while an empty string still adds ' AS ' to TABLE and a leading dot to
    // each property.
    final String tableWithAlias = (alias != null ? " AS " + alias : "");
    final String tableDotAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiEmailMessageAttachment_.TABLE + tableWithAlias;
    emailMessageKey = tableDotAlias + BsiEmailMessageAttachment_.emailMessageKey;
    fileContent = tableDotAlias + BsiEmailMessageAttachment_.fileContent;
    fileExtension = tableDotAlias + BsiEmailMessageAttachment_.fileExtension;
    fileName = tableDotAlias + BsiEmailMessageAttachment_.fileName;
    fileSize = tableDotAlias + BsiEmailMessageAttachment_.fileSize;
    key = tableDotAlias + BsiEmailMessageAttachment_.key;
    versionId = tableDotAlias + BsiEmailMessageAttachment_.versionId;
    joinEmailMessage = tableDotAlias + BsiEmailMessageAttachment_.joinEmailMessage;
  }

  @Override
  public String toString() {
    // Returning TABLE lets the instance be concatenated straight into a FROM clause with its
    // alias.
    return TABLE;
  }
}
