/*
 * Maps one ticket row of the BSI_TICKET table to a persistent entity whose key is a TicketKey.
 * Each mapped value is kept by property name in the base class through getPropertyImpl and
 * setPropertyImpl, and the column mappings sit on the getters. Related rows are reached in two
 * ways. Private join getters carry the relationship annotations but return null. Public @Transient
 * getBsi* methods load the related entity on demand with JPA.get, using the matching key property.
 * The currency key is not stored as its own column; it is rebuilt from the currency Uid and
 * currency date each time it is read.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.employee.resource.BsiResource;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket;
import com.drasavo.crm.server.core.user.BsiUser;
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
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: this class and every subclass share BSI_TICKET, told apart by the
 * integer DTYPE column, where plain tickets carry 0. Eight single-column indexes cover the key and
 * Uid columns used for lookups, and one full-text index spans nine text columns, including the
 * three LOBs, the ticket number, display name, reference, topic and business priority.
 */
@Entity
@Table(name = "BSI_TICKET")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKETX1", columnNames = {"PRODUCT_UID"}),
    @DatabaseIndex(name = "BSI_TICKETX2", columnNames = {"RESPONSIBLE_PERSON_NR"}),
    @DatabaseIndex(name = "BSI_TICKETX3", columnNames = {"BUSINESS_NR"}),
    @DatabaseIndex(name = "BSI_TICKETX4", columnNames = {"REPORT_PERSON_NR"}),
    @DatabaseIndex(name = "BSI_TICKETX5", columnNames = {"PHASE_UID"}),
    @DatabaseIndex(name = "BSI_TICKETX6", columnNames = {"CLASSIFICATION_UID"}),
    @DatabaseIndex(name = "BSI_TICKETX7", columnNames = {"REFERENCE_TICKET_NR"}),
    @DatabaseIndex(name = "BSI_TICKETX8", columnNames = {"ACTIVITY_NR"}),
    @DatabaseIndex(name = "BSI_TICKETXF9", fullText = true, columnNames = { "TEXT_LOB", "ATTACHMENTS", "ACCEPTANCE_CRITERIA", "TICKET_NO"
        , "DISPLAY_NAME", "REFERENCE", "TOPIC", "PRIORITY_BUSINESS", "DESCRIPTION_LOB" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
public class BsiTicket extends AbstractPersistenceEntityWithSingleKey<TicketKey> implements IBsiTicket {

  private static final long serialVersionUID = 1L;

  // The ticket number comes from sequence BSI_SEQ through the custom DomainKeySequenceGenerator,
  // starting at 1000000000 and stepping by 1, so a new entity gets its key when it is persisted
  // rather than from the caller.
  @Override
  @Id
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
    })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "TICKET_NR", nullable = false)
  public TicketKey getKey() {
    // The property name string here must match the one in the paired setter; a mismatch would make
    // the getter read a different slot than the setter writes.
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(TicketKey key) {
    setPropertyImpl("key", key);
  }

  // The three LOB text properties are fetched lazily, so loading a ticket does not read them until
  // the getter is called; they differ only in the ColumnContent type they declare.
  @Override
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Column(name = "ACCEPTANCE_CRITERIA", length = 2000000000)
  public String getAcceptanceCriteria() {
    return getPropertyImpl("acceptanceCriteria");
  }

  @Override
  public void setAcceptanceCriteria(String acceptanceCriteria) {
    setPropertyImpl("acceptanceCriteria", acceptanceCriteria);
  }

  // Non-null column; getBsiActivity returns null without a lookup when this property has not been
  // set on the object.
  @Override
  @Column(name = "ACTIVITY_NR", nullable = false)
  public ProjectActivityKey getActivityKey() {
    return getPropertyImpl("activityKey");
  }

  @Override
  public void setActivityKey(ProjectActivityKey activityKey) {
    setPropertyImpl("activityKey", activityKey);
  }

  @Override
  @Column(name = "ATTACHMENTS", length = 250)
  public String getAttachments() {
    return getPropertyImpl("attachments");
  }

  @Override
  public void setAttachments(String attachments) {
    setPropertyImpl("attachments", attachments);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // The Hibernate type named in @Type decides how this Uid is written to its column; the
  // classification, phase, product and currency Uids each name a different type, so these
  // annotations cannot be swapped between properties.
  @Override
  @Type(type = "Uid_71087")
  @Column(name = "CLASSIFICATION_UID", nullable = false)
  public Uid getClassificationUid() {
    return getPropertyImpl("classificationUid");
  }

  @Override
  public void setClassificationUid(Uid classificationUid) {
    setPropertyImpl("classificationUid", classificationUid);
  }

  // Together with CURRENCY_UID this date forms the UcCurrencyKey, so changing either one changes
  // which currency row getBsiUcCurrency loads.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "CURRENCY_DATE")
  public Date getCurrencyDate() {
    return getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date currencyDate) {
    setPropertyImpl("currencyDate", currencyDate);
  }

  // This property is the writable mapping of CURRENCY_UID; the composite currency mapping reads
  // the same column with insert and update turned off, so only this property writes it.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  @Override
  @Column(name = "DELIVERY_NR", nullable = false)
  public DeliveryKey getDeliveryKey() {
    return getPropertyImpl("deliveryKey");
  }

  @Override
  public void setDeliveryKey(DeliveryKey deliveryKey) {
    setPropertyImpl("deliveryKey", deliveryKey);
  }

  // Declared with content type OTHER, unlike the acceptance criteria (PLAIN_TEXT) and the text LOB
  // (FULL_TEXT_SEARCH).
  @Override
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Column(name = "DESCRIPTION_LOB", length = 2000000000)
  public String getDescriptionLob() {
    return getPropertyImpl("descriptionLob");
  }

  @Override
  public void setDescriptionLob(String descriptionLob) {
    setPropertyImpl("descriptionLob", descriptionLob);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DELIVERY")
  public Date getEvtDelivery() {
    return getPropertyImpl("evtDelivery");
  }

  @Override
  public void setEvtDelivery(Date evtDelivery) {
    setPropertyImpl("evtDelivery", evtDelivery);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DUE")
  public Date getEvtDue() {
    return getPropertyImpl("evtDue");
  }

  @Override
  public void setEvtDue(Date evtDue) {
    setPropertyImpl("evtDue", evtDue);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_PHASE_START")
  public Date getEvtPhaseStart() {
    return getPropertyImpl("evtPhaseStart");
  }

  @Override
  public void setEvtPhaseStart(Date evtPhaseStart) {
    setPropertyImpl("evtPhaseStart", evtPhaseStart);
  }

  // Stored as a one-digit number column; the setter boxes the primitive, and the getter unboxes it
  // back.
  @Override
  @Column(name = "IS_MAINTENANCE", nullable = false, precision = 1, scale = 0)
  public boolean isMaintenance() {
    Boolean ret = (Boolean) getPropertyImpl("maintenance");
    // A ticket whose flag was never set reports false rather than throwing on unboxing a null
    // Boolean; for example a fresh entity gives isMaintenance() == false before setMaintenance is
    // called.
    return (ret != null ? ret : false);
  }

  @Override
  public void setMaintenance(boolean maintenance) {
    setPropertyImpl("maintenance", maintenance);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal netPrice) {
    setPropertyImpl("netPrice", netPrice);
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "PHASE_UID", nullable = false)
  public Uid getPhaseUid() {
    return getPropertyImpl("phaseUid");
  }

  @Override
  public void setPhaseUid(Uid phaseUid) {
    setPropertyImpl("phaseUid", phaseUid);
  }

  @Override
  @Column(name = "PRIORITY_BUSINESS", length = 60)
  public String getPriorityBusiness() {
    return getPropertyImpl("priorityBusiness");
  }

  @Override
  public void setPriorityBusiness(String priorityBusiness) {
    setPropertyImpl("priorityBusiness", priorityBusiness);
  }

  // Precision 19 with scale 0 matches the range of a Long; unlike the boolean and version getters,
  // null is returned as is when unset.
  @Override
  @Column(name = "PRIORITY", precision = 19, scale = 0)
  public Long getPriority() {
    return getPropertyImpl("priority");
  }

  @Override
  public void setPriority(Long priority) {
    setPropertyImpl("priority", priority);
  }

  @Override
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false)
  public Uid getProductUid() {
    return getPropertyImpl("productUid");
  }

  @Override
  public void setProductUid(Uid productUid) {
    setPropertyImpl("productUid", productUid);
  }

  // Self-reference to another ticket's TICKET_NR; the same column backs getBsiReferenceTicket for
  // the forward direction and getJoinReferencingTickets for the reverse one.
  @Override
  @Column(name = "REFERENCE_TICKET_NR", nullable = false)
  public TicketKey getReferenceTicketKey() {
    return getPropertyImpl("referenceTicketKey");
  }

  @Override
  public void setReferenceTicketKey(TicketKey referenceTicketKey) {
    setPropertyImpl("referenceTicketKey", referenceTicketKey);
  }

  @Override
  @Column(name = "REFERENCE", length = 60)
  public String getReference() {
    return getPropertyImpl("reference");
  }

  @Override
  public void setReference(String reference) {
    setPropertyImpl("reference", reference);
  }

  @Override
  @Column(name = "REPORT_DELIVERY_NR", nullable = false)
  public DeliveryKey getReportDeliveryKey() {
    return getPropertyImpl("reportDeliveryKey");
  }

  @Override
  public void setReportDeliveryKey(DeliveryKey reportDeliveryKey) {
    setPropertyImpl("reportDeliveryKey", reportDeliveryKey);
  }

  @Override
  @Column(name = "REPORT_PERSON_NR", nullable = false)
  public PersonKey getReportPersonKey() {
    return getPropertyImpl("reportPersonKey");
  }

  @Override
  public void setReportPersonKey(PersonKey reportPersonKey) {
    setPropertyImpl("reportPersonKey", reportPersonKey);
  }

  @Override
  @Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
  public PersonKey getResponsiblePersonKey() {
    return getPropertyImpl("responsiblePersonKey");
  }

  @Override
  public void setResponsiblePersonKey(PersonKey responsiblePersonKey) {
    setPropertyImpl("responsiblePersonKey", responsiblePersonKey);
  }

  // Same null-to-false rule as isMaintenance: an unset value reads as false.
  @Override
  @Column(name = "IS_SHOW_ON_WEB", nullable = false, precision = 1, scale = 0)
  public boolean isShowOnWeb() {
    Boolean ret = (Boolean) getPropertyImpl("showOnWeb");
    return (ret != null ? ret : false);
  }

  @Override
  public void setShowOnWeb(boolean showOnWeb) {
    setPropertyImpl("showOnWeb", showOnWeb);
  }

  @Override
  @Column(name = "SPRINT", precision = 19, scale = 0)
  public Long getSprint() {
    return getPropertyImpl("sprint");
  }

  @Override
  public void setSprint(Long sprint) {
    setPropertyImpl("sprint", sprint);
  }

  @Override
  @Column(name = "STORY_POINTS", precision = 19, scale = 0)
  public Long getStoryPoints() {
    return getPropertyImpl("storyPoints");
  }

  @Override
  public void setStoryPoints(Long storyPoints) {
    setPropertyImpl("storyPoints", storyPoints);
  }

  // Marked FULL_TEXT_SEARCH and listed first among the columns of the BSI_TICKETXF9 full-text
  // index.
  @Override
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Column(name = "TEXT_LOB", length = 2000000000)
  public String getTextLob() {
    return getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // The ticket number is a separate string column of at most 60 characters, annotated to draw from
  // its own sequence BSI_TICKET_NO_SEQ (start 1000000000, step 1), independent of the BSI_SEQ
  // sequence behind the key.
  @Override
  @GenericGenerator(
    name = "BsiTicketNoSequence",
    strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator",
    parameters = {
      @Parameter(name = "sequence_name", value = "BSI_TICKET_NO_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
    })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiTicketNoSequence")
  @Column(name = "TICKET_NO", length = 60)
  public String getTicketNo() {
    return getPropertyImpl("ticketNo");
  }

  @Override
  public void setTicketNo(String ticketNo) {
    setPropertyImpl("ticketNo", ticketNo);
  }

  @Override
  @Column(name = "TOPIC", length = 60)
  public String getTopic() {
    return getPropertyImpl("topic");
  }

  @Override
  public void setTopic(String topic) {
    setPropertyImpl("topic", topic);
  }

  // Non-null column mapped to a primitive long; when the property slot is still empty the getter
  // yields 0 instead of failing on unboxing.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long ret = (Long) getPropertyImpl("versionId");
    // Example: a new ticket before setVersionId reads 0, and after setVersionId(5) reads 5.
    return (ret != null ? ret : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Column(name = "WORK_TOTAL")
  public BigDecimal getWorkTotal() {
    return getPropertyImpl("workTotal");
  }

  @Override
  public void setWorkTotal(BigDecimal workTotal) {
    setPropertyImpl("workTotal", workTotal);
  }

  // Maps the composite currency key onto CURRENCY_UID and CURRENCY_DATE with insert and update
  // disabled, so the database columns are written only through the separate Uid and date
  // properties.
  @Columns(columns = {@Column(name = "CURRENCY_UID", insertable = false, updatable = false), @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)})
  @Override
  public UcCurrencyKey getUcCurrencyKey() {
    // Built fresh from the two stored properties on every call, so it always follows the latest
    // setCurrencyUid and setCurrencyDate values.
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  // Intentionally empty: any value handed in is dropped, because the key is always derived from
  // the currency Uid and date.
  @SuppressWarnings("unused")
	private void setUcCurrencyKey(UcCurrencyKey ucCurrencyKey) {
  }
  
  //generic getter and setter of joins



  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "REFERENCE_TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiTicket> getJoinReferencingTickets() {
    // The annotations on this getter declare the reverse of the reference link: all tickets whose
    // REFERENCE_TICKET_NR equals this ticket's TICKET_NR, read-only and lazy. The Java body
    // returns null, so the list is not reachable from an entity object.
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinReferencingTickets(List<BsiTicket> joinReferencingTickets) {
  }

  // Read-only lazy join to resource rows carrying this ticket's TICKET_NR; like the other join
  // getters it returns null in Java and only supplies mapping metadata.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiResource> getJoinResources() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinResources(List<BsiResource> joinResources) {
  }

  // Read-only lazy join to testcase-ticket rows that share this ticket's TICKET_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiTestcaseTicket> getJoinTestcaseTickets() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinTestcaseTickets(List<BsiTestcaseTicket> joinTestcaseTickets) {
  }

  // Read-only lazy join to the history rows of this ticket, matched on TICKET_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiTicketHistory> getJoinTicketHistories() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinTicketHistories(List<BsiTicketHistory> joinTicketHistories) {
  }

  // Unlike the joins above, ticket lists point back through their ITEM_NR column rather than a
  // TICKET_NR column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiTicketList> getJoinTicketLists() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinTicketLists(List<BsiTicketList> joinTicketLists) {
  }

  // Ticket tokens also match on ITEM_NR against this ticket's TICKET_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private List<BsiTicketToken> getJoinTicketTokens() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinTicketTokens(List<BsiTicketToken> joinTicketTokens) {
  }
  
  // Not a mapped property; each call runs a fresh JPA.get by the activity key instead of reading a
  // cached association, so repeated calls repeat the lookup.
  @Transient
  public BsiProjectActivity getBsiActivity() {
    // Guards the lookup so a ticket with no activity key yields null without calling JPA.get.
    if (getActivityKey() == null) return null;
    return JPA.get(BsiProjectActivity.class, getActivityKey());
  }

  // Many-to-one metadata from ACTIVITY_NR to PROJECT_ACTIVITY_NR, read-only; the object itself is
  // obtained through getBsiActivity.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTIVITY_NR", referencedColumnName = "PROJECT_ACTIVITY_NR", insertable = false, updatable = false)
  private BsiProjectActivity getJoinActivity() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinActivity(BsiProjectActivity joinActivity) {
  }
  
  // Loads the business by BUSINESS_NR on each call, with the same null-key short-circuit as the
  // other getBsi* methods.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) return null;
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Read-only join metadata from BUSINESS_NR to the business table's BUSINESS_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinBusiness(BsiBusiness joinBusiness) {
  }
  
  // Resolves the changing user as a person: the user key is converted with toPersonKey before the
  // lookup, matching the join below, which ties CHANGE_USER_NR to PERSON_NR.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) return null;
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // CHANGE_USER_NR is joined here to PERSON_NR and again below to USER_NR, so the same column
  // value serves as both a person number and a user number.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }
  
  // Same change-user key as getBsiChangePerson, but looked up directly as a BsiUser with no key
  // conversion.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) return null;
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinChangeUser(BsiUser joinChangeUser) {
  }
  
  // Loads the delivery from DELIVERY_NR; getBsiReportDelivery uses the separate REPORT_DELIVERY_NR
  // column for the report delivery.
  @Transient
  public BsiDelivery getBsiDelivery() {
    if (getDeliveryKey() == null) return null;
    return JPA.get(BsiDelivery.class, getDeliveryKey());
  }

  // Read-only join metadata from DELIVERY_NR to the delivery table's DELIVERY_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DELIVERY_NR", referencedColumnName = "DELIVERY_NR", insertable = false, updatable = false)
  private BsiDelivery getJoinDelivery() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinDelivery(BsiDelivery joinDelivery) {
  }
  
  // Loads the referenced ticket of the same entity type; a chain of references can be walked by
  // calling this method again on the result.
  @Transient
  public BsiTicket getBsiReferenceTicket() {
    if (getReferenceTicketKey() == null) return null;
    return JPA.get(BsiTicket.class, getReferenceTicketKey());
  }

  // Forward side of the self-reference; getJoinReferencingTickets declares the reverse side on the
  // same column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "REFERENCE_TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private BsiTicket getJoinReferenceTicket() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinReferenceTicket(BsiTicket joinReferenceTicket) {
  }
  
  // Same lookup as getBsiDelivery but keyed by the report delivery number, so a ticket can point
  // at two different deliveries.
  @Transient
  public BsiDelivery getBsiReportDelivery() {
    if (getReportDeliveryKey() == null) return null;
    return JPA.get(BsiDelivery.class, getReportDeliveryKey());
  }

  // Joins REPORT_DELIVERY_NR to the same DELIVERY_NR column used by the delivery join above.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "REPORT_DELIVERY_NR", referencedColumnName = "DELIVERY_NR", insertable = false, updatable = false)
  private BsiDelivery getJoinReportDelivery() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinReportDelivery(BsiDelivery joinReportDelivery) {
  }
  
  // Loads the reporting person from REPORT_PERSON_NR; the responsible person below uses its own
  // column and lookup.
  @Transient
  public BsiPerson getBsiReportPerson() {
    if (getReportPersonKey() == null) return null;
    return JPA.get(BsiPerson.class, getReportPersonKey());
  }

  // Read-only join from REPORT_PERSON_NR to PERSON_NR, one of three joins into the person table.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "REPORT_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinReportPerson() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinReportPerson(BsiPerson joinReportPerson) {
  }
  
  // Loads the responsible person from RESPONSIBLE_PERSON_NR, with the usual null-key
  // short-circuit.
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
    if (getResponsiblePersonKey() == null) return null;
    return JPA.get(BsiPerson.class, getResponsiblePersonKey());
  }

  // Read-only join from RESPONSIBLE_PERSON_NR to PERSON_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
	private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
  }
  
  // Loads the currency row addressed by both the currency Uid and the currency date, so two
  // tickets with the same Uid but different dates can resolve to different currency rows.
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    // The key comes from UcCurrencyKey.createEx; the lookup is skipped only when that call itself
    // returns null.
    if (getUcCurrencyKey() == null) return null;
    return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
  }

  // Two-column join: both CURRENCY_UID and CURRENCY_DATE must match the currency row, mirroring
  // the two columns of getUcCurrencyKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns({@JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false, updatable = false), @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE", insertable = false, updatable = false)})
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  // Empty like the other join setters, so assigning a currency object here has no effect on the
  // stored Uid or date.
  @SuppressWarnings("unused")
	private void setJoinUcCurrency(BsiUcCurrency joinUcCurrency) {
  }
}
