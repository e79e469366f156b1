package com.drasavo.crm.server.core.communication;

/**
 * Entity QL constants for entity com.drasavo.crm.server.core.communication.BsiCommunicationPerson.
 */
public interface BsiCommunicationPerson_ {

  /**
   * Entity name for QL, not the SQL table name BSI_COMMUNICATION_PERSON.
   */
  public static final String TABLE = "BsiCommunicationPerson";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getCommunicationKey()}.
   */
  public static final String communicationKey = "communicationKey";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getCompositeKey()}.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getPersonKey()}.
   */
  public static final String personKey = "personKey";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getRoleUid()}.
   */
  public static final String roleUid = "roleUid";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#isToBeInformed()}.
   */
  public static final String toBeInformed = "toBeInformed";

  /**
   * Key property constant for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getVersionId()}.
   */
  public static final String versionId = "versionId";

  /**
   * Entity reference alias for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getBsiCommunication()}
   */
  public static final String joinCommunication = "joinCommunication";

  /**
   * Entity reference alias for property {@link com.drasavo.crm.server.core.communication.BsiCommunicationPerson#getBsiPerson()}
   */
  public static final String joinPerson = "joinPerson";

}
