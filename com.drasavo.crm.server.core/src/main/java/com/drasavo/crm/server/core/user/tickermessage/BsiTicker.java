/*
 * JPA entity for a ticker message row in BSI_TICKER: creator, recipient, title, text, end of
 * validity, a confirmation flag and a version. Every property is kept through getPropertyImpl and
 * setPropertyImpl under a property name, either a BsiTicker_ constant or the same literal string,
 * and the primitive getters turn a missing value into false or 0. The key comes from a sequence
 * through DomainKeySequenceGenerator. The creator's user and person are fetched on demand through
 * JPA.get by the transient getters. The private join getters carry only join mapping metadata on
 * CREATE_USER_NR and always return null.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;

@javax.persistence.Table(name = "BSI_TICKER")
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("0")
@javax.persistence.Entity
public class BsiTicker extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey<TickerKey> implements IBsiTicker {

  private static final long serialVersionUID = 1L;

  @javax.persistence.Id
  @javax.persistence.Column(name = "TICKER_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
          @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
      }
      )
  @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public TickerKey getKey() {
    // The literal "key" equals BsiTicker_.key, so both spellings address the same stored property.
    return (TickerKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(TickerKey key) {
    setPropertyImpl("key", key);
  }

  @javax.persistence.Column(name = "IS_CONFIRMATION_NEEDED", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isConfirmationNeeded() {
    java.lang.Boolean value = (java.lang.Boolean) getPropertyImpl(BsiTicker_.confirmationNeeded);
    // An unset flag reads as false, even though the column itself is not nullable.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setConfirmationNeeded(boolean confirmationNeeded) {
    setPropertyImpl(BsiTicker_.confirmationNeeded, confirmationNeeded);
  }

  @javax.persistence.Column(name = "CREATE_USER_NR", nullable = false)
  @Override
  public UserKey getCreateUserKey() {
    return (UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl("createUserKey", createUserKey);
  }

  @javax.persistence.Column(name = "EVT_VALID_UNTIL")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @Override
  public java.util.Date getEvtValidUntil() {
    return (java.util.Date) getPropertyImpl(BsiTicker_.evtValidUntil);
  }

  @Override
  public void setEvtValidUntil(java.util.Date evtValidUntil) {
    setPropertyImpl(BsiTicker_.evtValidUntil, evtValidUntil);
  }

  /**
   * The recipient is a composite of a type id and key0 mapped by the DynamicDomainRootKey type, so
   * any IDomainRootKey can be stored; ColumnPropertyNames exposes the parts as recipientKey.typeId
   * and recipientKey.key0.
   */
  @org.hibernate.annotations.Columns(
      columns = {
          @javax.persistence.Column(name = "RECIPIENT_TYPE_ID", nullable = false),
          @javax.persistence.Column(name = "RECIPIENT_KEY0_NR", nullable = false)
      }
      )
  @org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames(
      {
          "typeId",
          "key0"
      }
      )
  @org.hibernate.annotations.Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getRecipientKey() {
    return (IDomainRootKey) getPropertyImpl("recipientKey");
  }

  @Override
  public void setRecipientKey(IDomainRootKey recipientKey) {
    setPropertyImpl("recipientKey", recipientKey);
  }

  /**
   * The text is a lazily fetched LOB, marked for full-text search.
   */
  @javax.persistence.Column(name = "TEXT_LOB", length = 2000000000)
  @javax.persistence.Lob
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getTextLob() {
    return (String) getPropertyImpl(BsiTicker_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiTicker_.textLob, textLob);
  }

  @javax.persistence.Column(name = "TITLE", length = 250)
  @Override
  public String getTitle() {
    return (String) getPropertyImpl("title");
  }

  @Override
  public void setTitle(String title) {
    setPropertyImpl("title", title);
  }

  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    java.lang.Long value = (java.lang.Long) getPropertyImpl(BsiTicker_.versionId);
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0l;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiTicker_.versionId, versionId);
  }

  @javax.persistence.Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiCreatePerson() {
    // Without a creator key there is nothing to load; otherwise the user key is converted to a
    // person key and the person is fetched, with nothing cached in this entity.
    if (getCreateUserKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.person.BsiPerson.class, getCreateUserKey().toPersonKey());
  }

  @javax.persistence.ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinCreatePerson() {
    return null;
  }

  private void setJoinCreatePerson(com.drasavo.crm.server.core.person.BsiPerson joinCreatePerson) {
  }

  @javax.persistence.Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiCreateUser() {
    if (getCreateUserKey() == null) {
      return null;
    }
    // The creator user is loaded by the user key itself, not a person key.
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.user.BsiUser.class, getCreateUserKey());
  }

  @javax.persistence.ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinCreateUser() {
    return null;
  }

  private void setJoinCreateUser(com.drasavo.crm.server.core.user.BsiUser joinCreateUser) {
  }
}
