/*
 * Maps one ticket history record for JPA and Hibernate as an annotated interface. The getters
 * carry the column mappings and each setter pairs with its getter to form one persisted property.
 * A record holds its ticket, responsible person, phase, classification, sprint, priority, story
 * points, event start and end, total work, net price, the changing user and a text body.
 * Single-table inheritance with an integer DTYPE column lets subtypes share the table, and this
 * type takes discriminator 0. The join metadata exposes named many-to-one properties from this row
 * to person, user and ticket entities.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.TicketHistoryKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The ticket key and event start are indexed, and the text body gets a full-text index.
 * CHANGE_USER_NR is joined twice, once to PERSON_NR of the person entity and once to USER_NR of
 * the user entity, so one stored value backs both joinChangePerson and joinChangeUser. Only the
 * ticket join leaves requiresReverseJoin at its default.
 */
@Table(name = "BSI_TICKET_HISTORY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKET_HISTORYX1", columnNames = {"TICKET_NR"}),
    @DatabaseIndex(name = "BSI_TICKET_HISTORYX2", columnNames = {"EVT_START"}),
    @DatabaseIndex(name = "BSI_TICKET_HISTORYXF3", columnNames = {"TEXT_LOB"}, fullText = true)
})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinResponsiblePerson",
          fromColumn = "RESPONSIBLE_PERSON_NR",
          toColumn = "PERSON_NR",
          toEntity = IBsiPerson.class,
          requiresReverseJoin = false),
      @MetaManyToOne(
          property = "joinChangePerson",
          fromColumn = "CHANGE_USER_NR",
          toColumn = "PERSON_NR",
          toEntity = IBsiPerson.class,
          requiresReverseJoin = false),
      @MetaManyToOne(
          property = "joinChangeUser",
          fromColumn = "CHANGE_USER_NR",
          toColumn = "USER_NR",
          toEntity = IBsiUser.class,
          requiresReverseJoin = false),
      @MetaManyToOne(
          property = "joinTicket",
          fromColumn = "TICKET_NR",
          toColumn = "TICKET_NR",
          toEntity = IBsiTicket.class)
    },
    oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    bindsClass = CoreBinds.class,
    jpaWrapperClass = JPA.class)
public interface IBsiTicketHistory extends IPersistenceEntity<TicketHistoryKey> {

  // The key is drawn from the sequence BSI_SEQ through the custom generator named here. Its
  // parameters give the start value 1000000000 and a step of 1, so two inserts in a row receive
  // consecutive keys.
  @Id
  @Column(name = "TICKET_HISTORY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
        @Parameter(name = "sequence_name", value = "BSI_SEQ"),
        @Parameter(name = "initial_value", value = "1000000000"),
        @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TicketHistoryKey getKey();

  void setKey(TicketHistoryKey ticketHistoryNr);

  // The version id is a primitive long on a non-null column, so an entity whose version is never
  // set stores 0 rather than null.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The text body is a LOB of up to 2000000000 characters with a lazy fetch hint, so loading a row
  // need not read the text. It is marked as full-text search content, in line with the full-text
  // index on TEXT_LOB.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Sprint, priority and story points are nullable boxed Longs stored as whole numbers of up to 19
  // digits, because their scale is 0.
  @Column(name = "SPRINT", precision = 19, scale = 0)
  Long getSprint();

  void setSprint(Long sprint);

  @Column(name = "PRIORITY", precision = 19, scale = 0)
  Long getPriority();

  void setPriority(Long priority);

  @Column(name = "STORY_POINTS", precision = 19, scale = 0)
  Long getStoryPoints();

  void setStoryPoints(Long storyPoints);

  // The ticket reference is required and is the only column used by joinTicket.
  @Column(name = "TICKET_NR", nullable = false)
  TicketKey getTicketKey();

  void setTicketKey(TicketKey ticketNr);

  // The responsible person is required and feeds joinResponsiblePerson.
  @Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
  PersonKey getResponsiblePersonKey();

  void setResponsiblePersonKey(PersonKey responsiblePersonKey);

  // Phase and classification Uids are stored through differently named Hibernate custom types, so
  // each column has its own conversion between Uid and the stored value.
  @Column(name = "PHASE_UID", nullable = false)
  @Type(type = "Uid_71088")
  Uid getPhaseUid();

  void setPhaseUid(Uid wfTicketPhaseNr);

  // Event start and end keep date and time, and both may be null. Only the start is indexed.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStart();

  void setEvtStart(Date eventStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date eventEnd);

  // No precision or scale is given for total work, so the column size comes from the provider's
  // default.
  @Column(name = "WORK_TOTAL")
  BigDecimal getWorkTotal();

  void setWorkTotal(BigDecimal workTotal);

  // The changing user is required and is the single source column for both change joins.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUser);

  @Column(name = "CLASSIFICATION_UID", nullable = false)
  @Type(type = "Uid_71087")
  Uid getClassificationUid();

  void setClassificationUid(Uid classificationUid);

  // Net price is optional and also uses default BigDecimal sizing.
  @Column(name = "NET_PRICE")
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);
}
