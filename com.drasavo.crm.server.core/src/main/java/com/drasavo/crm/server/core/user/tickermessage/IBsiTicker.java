/*
 * Defines how a ticker message is stored in table BSI_TICKER. It holds a title, a lazily loaded
 * large text body, an optional valid-until timestamp, a confirmation flag, the creating user and a
 * recipient key spread over two columns. The key comes from a sequence when the row is persisted,
 * and the service reads it right after persisting so it can key the per-user rows in
 * BSI_TICKER_USER.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Both joins start from CREATE_USER_NR, matching the creator number against person numbers and
 * against user numbers, and neither needs a reverse join. Single-table inheritance keeps subtypes
 * in this same table, told apart by the integer DTYPE column, with 0 for this base type.
 */
@Table(name = "BSI_TICKER")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinCreatePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinCreateUser", requiresReverseJoin = false)}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTicker extends IPersistenceEntity<TickerKey> {

  // Generated by DomainKeySequenceGenerator on sequence BSI_SEQ, starting at the configured
  // initial value and stepping by 1, so the key is unset until the entity is persisted.
  @Id
  @Column(name = "TICKER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TickerKey getKey();

  @Override
  void setKey(TickerKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required; create fills it from the session user, and storeFlat reuses it as the sender shown
  // in notifications.
  @Column(name = "CREATE_USER_NR", nullable = false)
  UserKey getCreateUserKey();

  void setCreateUserKey(UserKey createUserKey);

  @Column(name = "EVT_VALID_UNTIL")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtValidUntil();

  void setEvtValidUntil(Date evtValidUntil);

  @Column(name = "TITLE", length = 250)
  String getTitle();

  void setTitle(String title);

  // Holds the message body; it is fetched lazily, so reading it may need a separate load, and it
  // is marked for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  @Column(name = "IS_CONFIRMATION_NEEDED", nullable = false, scale = 0, precision = 1)
  boolean isConfirmationNeeded();

  void setConfirmationNeeded(boolean confirmationNeeded);

  // The recipient key is a domain root key split into a type id and a first key number; loadFlat
  // turns it back into display text only when its descriptor is Uid or UserKey.
  @Columns(columns = { @Column(name = "RECIPIENT_TYPE_ID", nullable = false),
      @Column(name = "RECIPIENT_KEY0_NR", nullable = false) })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getRecipientKey();

  void setRecipientKey(IDomainRootKey recipientKey);

}
