package com.drasavo.crm.server.core.communication;

/**
 * Aliased entity QL constants for entity com.drasavo.crm.server.core.communication.BsiCommunicationPerson.
 */
public class BsiCommunicationPerson_aliased {

  /**
   * Null when built without an alias.
   */
  public final String ALIAS;

  public final String TABLE;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getCommunicationKey()}.
   */
  public final String communicationKey;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getCompositeKey()}.
   */
  public final String compositeKey;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getPersonKey()}.
   */
  public final String personKey;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getRoleUid()}.
   */
  public final String roleUid;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#isToBeInformed()}.
   */
  public final String toBeInformed;

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getVersionId()}.
   */
  public final String versionId;

  /**
   * Entity reference alias for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getBsiCommunication()}
   */
  public final String joinCommunication;

  /**
   * Entity reference alias for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getBsiPerson()}
   */
  public final String joinPerson;

  /**
   * Without an alias every constant equals the plain one in BsiCommunicationPerson_.
   */
  public BsiCommunicationPerson_aliased() {
    this(null);
  }

  /**
   * Prefixes each property with the alias, so the entity can appear more than once in one query.
   * For alias "p": TABLE is "BsiCommunicationPerson AS p" and personKey is "p.personKey".
   */
  public BsiCommunicationPerson_aliased(String alias) {
    final String aliasPart = (alias != null ? " AS " + alias : "");
    final String dot = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiCommunicationPerson_.TABLE + aliasPart;
    communicationKey = dot + BsiCommunicationPerson_.communicationKey;
    compositeKey = dot + BsiCommunicationPerson_.compositeKey;
    personKey = dot + BsiCommunicationPerson_.personKey;
    roleUid = dot + BsiCommunicationPerson_.roleUid;
    toBeInformed = dot + BsiCommunicationPerson_.toBeInformed;
    versionId = dot + BsiCommunicationPerson_.versionId;
    joinCommunication = dot + BsiCommunicationPerson_.joinCommunication;
    joinPerson = dot + BsiCommunicationPerson_.joinPerson;
  }

  /**
   * Returns TABLE so the object can be put straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
