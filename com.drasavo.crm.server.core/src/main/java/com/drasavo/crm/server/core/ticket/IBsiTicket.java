/*
 * Maps the ticket entity onto table BSI_TICKET through JPA and Hibernate annotations placed on the
 * getters of an interface of accessor pairs. Extra annotations declare the indexes, including one
 * full-text index, and the named joins to businesses, deliveries, persons, users, activities,
 * currencies and other tickets. Currency appears twice: as separate uid and date columns that are
 * written, and as a read-only composite key over the same columns. Single-table inheritance keeps
 * subtypes in the same table, told apart by an integer discriminator.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.business.delivery.IBsiDelivery;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.employee.activity.IBsiProjectActivity;
import com.drasavo.crm.server.core.employee.resource.IBsiResource;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.ticket.testcase.IBsiTestcaseTicket;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * BSI_TICKETX1 to X8 each index one column, while BSI_TICKETXF9 is a single full-text index over
 * nine text columns, so a new searchable text column has to be added to its columnNames.
 * CHANGE_USER_NR serves two joins, to persons and to users, and the currency join matches on the
 * column pair. The one-to-many joins run in reverse: joinReferencingTickets finds tickets whose
 * REFERENCE_TICKET_NR equals this TICKET_NR, and ticket lists and tokens match on ITEM_NR. DTYPE
 * holds 0 for this base type.
 */
@Table(name = "BSI_TICKET")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(name = "BSI_TICKETX1", columnNames = {"PRODUCT_UID"}),
        @DatabaseIndex(name = "BSI_TICKETX2", columnNames = {"RESPONSIBLE_PERSON_NR"}),
        @DatabaseIndex(name = "BSI_TICKETX3", columnNames = {"BUSINESS_NR"}),
        @DatabaseIndex(name = "BSI_TICKETX4", columnNames = {"REPORT_PERSON_NR"}),
        @DatabaseIndex(name = "BSI_TICKETX5", columnNames = {"PHASE_UID"}),
        @DatabaseIndex(name = "BSI_TICKETX6", columnNames = {"CLASSIFICATION_UID"}),
        @DatabaseIndex(name = "BSI_TICKETX7", columnNames = {"REFERENCE_TICKET_NR"}),
        @DatabaseIndex(name = "BSI_TICKETX8", columnNames = {"ACTIVITY_NR"}),

        @DatabaseIndex(name = "BSI_TICKETXF9", columnNames = {"TEXT_LOB", "ATTACHMENTS", "ACCEPTANCE_CRITERIA", "TICKET_NO", "DISPLAY_NAME", "REFERENCE", "TOPIC", "PRIORITY_BUSINESS", "DESCRIPTION_LOB"}, fullText = true)

    }


)

@MetaJoins(
    manyToOne = {
        @MetaManyToOne(property = "joinActivity", fromColumn = "ACTIVITY_NR", toEntity = IBsiProjectActivity.class, toColumn = "PROJECT_ACTIVITY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinBusiness", fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR"),
        @MetaManyToOne(property = "joinDelivery", fromColumn = "DELIVERY_NR", toEntity = IBsiDelivery.class, toColumn = "DELIVERY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinReportDelivery", fromColumn = "REPORT_DELIVERY_NR", toEntity = IBsiDelivery.class, toColumn = "DELIVERY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinResponsiblePerson", fromColumn = "RESPONSIBLE_PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinReportPerson", fromColumn = "REPORT_PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinChangePerson", fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinChangeUser", fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinReferenceTicket", fromColumn = "REFERENCE_TICKET_NR", toEntity = IBsiTicket.class, toColumn = "TICKET_NR"),
        @MetaManyToOne(property = "joinUcCurrency", fromColumn = {"CURRENCY_UID", "CURRENCY_DATE"}, toEntity = IBsiUcCurrency.class, toColumn = {"CURRENCY_UID", "CURRENCY_DATE"}, requiresReverseJoin = false)
    },
    oneToMany = {
        @MetaOneToMany(property = "joinReferencingTickets", fromColumn = "TICKET_NR", toEntity = IBsiTicket.class, toColumn = "REFERENCE_TICKET_NR"),
        @MetaOneToMany(property = "joinTicketHistories", fromColumn = "TICKET_NR", toEntity = IBsiTicketHistory.class, toColumn = "TICKET_NR"),
        @MetaOneToMany(property = "joinTicketLists", fromColumn = "TICKET_NR", toEntity = IBsiTicketList.class, toColumn = "ITEM_NR"),
        @MetaOneToMany(property = "joinTicketTokens", fromColumn = "TICKET_NR", toEntity = IBsiTicketToken.class, toColumn = "ITEM_NR"),
        @MetaOneToMany(property = "joinResources", fromColumn = "TICKET_NR", toEntity = IBsiResource.class, toColumn = "TICKET_NR"),
        @MetaOneToMany(property = "joinTestcaseTickets", fromColumn = "TICKET_NR", toEntity = IBsiTestcaseTicket.class, toColumn = "TICKET_NR")
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@SuppressWarnings("unchecked")
public interface IBsiTicket extends IPersistenceEntity<TicketKey> {
  // id
  @Id
  @Column(name = "TICKET_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TicketKey getKey();

  // The key is generated by DomainKeySequenceGenerator over BSI_SEQ, starting at 1000000000 with
  // step 1.
  void setKey(TicketKey key);

  // version
  void setVersionId(long versionId);

  // VERSION_ID is required and mapped as a primitive long, so it cannot hold null.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // PersonKey (person who is reporting the ticket)
  @Column(name = "REPORT_PERSON_NR", nullable = false)
  PersonKey getReportPersonKey();

  // REPORT_PERSON_NR is non-nullable, so every ticket needs a reporting person before it is
  // written.
  void setReportPersonKey(PersonKey reportPersonKey);

  // TICKET_NO is a String of at most 60 characters, annotated with its own sequence
  // BSI_TICKET_NO_SEQ apart from the BSI_SEQ key sequence, and it is part of the full-text index.
  @GenericGenerator(name = "BsiTicketNoSequence", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_TICKET_NO_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiTicketNoSequence")
  @Column(name = "TICKET_NO", length = 60)
  String getTicketNo();

  void setTicketNo(String ticketNo);

  // BusinessKey (where the ticket belongs to)
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  // BUSINESS_NR is required, indexed by BSI_TICKETX3 and followed by joinBusiness.
  void setBusinessKey(BusinessKey businessKey);

  // name
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  // DISPLAY_NAME holds up to 250 characters; REFERENCE, TOPIC and PRIORITY_BUSINESS hold 60, and
  // all four are in the full-text index.
  void setDisplayName(String name);

  // reference
  @Column(name = "REFERENCE", length = 60)
  String getReference();

  void setReference(String reference);

  // attachments
  @Column(name = "ATTACHMENTS", length = 250)
  String getAttachments();

  // ATTACHMENTS is a single String of up to 250 characters, not a LOB, and is searched through the
  // full-text index.
  void setAttachments(String attachments);

  // ClassificationUid
  @Type(type = "Uid_71087")
  @Column(name = "CLASSIFICATION_UID", nullable = false)
  Uid getClassificationUid();

  // CLASSIFICATION_UID is required and converted to a Uid by the Hibernate type named Uid_71087;
  // each Uid column below names its own type in the same way.
  void setClassificationUid(Uid classificationUid);

  // EventDelivery
  @Column(name = "EVT_DELIVERY")
  @Temporal(TemporalType.DATE)
  Date getEvtDelivery();

  // Every Date column here uses TemporalType.DATE, so only the calendar day is stored and any time
  // of day is dropped.
  void setEvtDelivery(Date evtDelivery);

  // EventEnd
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // description
  @Column(name = "DESCRIPTION_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  String getDescriptionLob();

  // DESCRIPTION_LOB is a lazily fetched LOB of up to 2000000000 characters, tagged OTHER, unlike
  // the PLAIN_TEXT acceptance criteria and the FULL_TEXT_SEARCH text.
  void setDescriptionLob(String description);

  // show on web
  @Column(name = "IS_SHOW_ON_WEB", nullable = false, precision = 1, scale = 0)
  boolean isShowOnWeb();

  // IS_SHOW_ON_WEB and IS_MAINTENANCE are required one-digit numbers read as primitive booleans.
  void setShowOnWeb(boolean showOnWeb);

  // DeliveryKey
  @Column(name = "DELIVERY_NR", nullable = false)
  DeliveryKey getDeliveryKey();

  void setDeliveryKey(DeliveryKey deliveryKey);

  // ProductUid
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false)
  Uid getProductUid();

  void setProductUid(Uid productUid);

  // ActivityKey
  @Column(name = "ACTIVITY_NR", nullable = false)
  ProjectActivityKey getActivityKey();

  // ACTIVITY_NR is required, indexed by BSI_TICKETX8 and joined to PROJECT_ACTIVITY_NR through
  // joinActivity.
  void setActivityKey(ProjectActivityKey activityKey);

  // DeliveryKey (whith which delivery the ticket will be resolved)
  @Column(name = "REPORT_DELIVERY_NR", nullable = false)
  DeliveryKey getReportDeliveryKey();

  // REPORT_DELIVERY_NR is a second, independent required delivery reference, joined through
  // joinReportDelivery.
  void setReportDeliveryKey(DeliveryKey reportDeliveryKey);

  // PersonKey (Person which is reponsible for the ticket)
  @Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
  PersonKey getResponsiblePersonKey();

  void setResponsiblePersonKey(PersonKey responsiblePersonKey);

  // User
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  // CHANGE_USER_NR is required, and the same value is matched against USER_NR by joinChangeUser
  // and against PERSON_NR by joinChangePerson.
  void setChangeUserKey(UserKey changeUserKey);

  // TicketPhase
  @Type(type = "Uid_71088")
  @Column(name = "PHASE_UID", nullable = false)
  Uid getPhaseUid();

  void setPhaseUid(Uid phaseUid);

  // This composite key reads CURRENCY_UID and CURRENCY_DATE but never inserts or updates them, and
  // it has no setter, so the currency is changed through setCurrencyUid and setCurrencyDate.
  @Columns(columns = {
      @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
      @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  UcCurrencyKey getUcCurrencyKey();

  // CURRENCY_UID is required, whereas CURRENCY_DATE may be null.
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // netprice
  @Column(name = "NET_PRICE")
  BigDecimal getNetPrice();

  // NET_PRICE and WORK_TOTAL are BigDecimal columns with no declared precision or scale and may be
  // null.
  void setNetPrice(BigDecimal netPrice);

  // worktotal
  @Column(name = "WORK_TOTAL")
  BigDecimal getWorkTotal();

  void setWorkTotal(BigDecimal workTotal);

  // Start phase
  @Column(name = "EVT_PHASE_START")
  @Temporal(TemporalType.DATE)
  Date getEvtPhaseStart();

  void setEvtPhaseStart(Date evtPhaseStart);

  // Reference Ticket
  @Column(name = "REFERENCE_TICKET_NR", nullable = false)
  TicketKey getReferenceTicketKey();

  // REFERENCE_TICKET_NR is required even though it points at another ticket, so every ticket
  // stores some reference key; joinReferenceTicket and joinReferencingTickets both use it.
  void setReferenceTicketKey(TicketKey referenceTicketKey);

  // acceptance criteria
  @Column(name = "ACCEPTANCE_CRITERIA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getAcceptanceCriteria();

  void setAcceptanceCriteria(String acceptanceCriteria);

  // maintenance
  @Column(name = "IS_MAINTENANCE", nullable = false, precision = 1, scale = 0)
  boolean isMaintenance();

  void setMaintenance(boolean maintenance);

  // text
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  // TEXT_LOB is the only column tagged FULL_TEXT_SEARCH; like the other LOBs it is fetched lazily.
  void setTextLob(String text);

  // EventDue
  @Column(name = "EVT_DUE")
  @Temporal(TemporalType.DATE)
  Date getEvtDue();

  void setEvtDue(Date evtDue);

  // Topic
  @Column(name = "TOPIC", length = 60)
  String getTopic();

  void setTopic(String topic);

  // Priority
  @Column(name = "PRIORITY_BUSINESS", length = 60)
  String getPriorityBusiness();

  void setPriorityBusiness(String priorityBusiness);

  // Sprint
  @Column(name = "SPRINT", precision = 19, scale = 0)
  Long getSprint();

  // SPRINT, PRIORITY and STORY_POINTS are whole numbers of precision 19 and scale 0, read as Long
  // so that null marks an unset value; unboxing a null one throws NullPointerException.
  void setSprint(Long sprint);

  // Priority 2
  @Column(name = "PRIORITY", precision = 19, scale = 0)
  Long getPriority();

  void setPriority(Long priority);

  // Story Points
  @Column(name = "STORY_POINTS", precision = 19, scale = 0)
  Long getStoryPoints();

  void setStoryPoints(Long storyPoints);
}
