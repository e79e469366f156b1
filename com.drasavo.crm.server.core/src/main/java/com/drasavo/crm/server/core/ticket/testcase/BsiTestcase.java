/*
 * Maps one row of BSI_TESTCASE to a test case entity whose values live in the property store of
 * the Scout base class. Each getter casts whatever is stored under its property name, and each
 * setter writes under the same name. The primary key comes from a sequence generator. Business,
 * responsible person and test cycle are kept as plain key columns. For each of them, a transient
 * getter loads the referenced entity through JPA.get, while a private null-returning getter only
 * declares a read-only join for queries. The property names match the constants in BsiTestcase_.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.ticket.testcycle.BsiTestcycle;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows of this class carry 0 in the integer DTYPE column; under single-table inheritance any
 * subclass shares BSI_TESTCASE and is told apart only by that value. BSI_TESTCASEX1 covers lookups
 * by BUSINESS_NR, such as the query in ChooseTestcaseBaseService.
 */
@Entity
@Table(name = "BSI_TESTCASE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TESTCASEX1", columnNames = {"BUSINESS_NR"}),
    @DatabaseIndex(name = "BSI_TESTCASEX2", columnNames = {"TESTCYCLE_NR"})
})

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiTestcase extends AbstractPersistenceEntityWithSingleKey<TestcaseKey> implements IBsiTestcase {
	private static final long serialVersionUID = 1L;

	// The generator class receives the sequence name BSI_SEQ, an initial value of 1000000000 and a
	// step of 1 as parameters, and the key is assigned by it when the entity is persisted.
	@Override
	@Id
	@Column(name = "TESTCASE_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
			@Parameter(name = "sequence_name", value = "BSI_SEQ"),
			@Parameter(name = "initial_value", value = "1000000000"),
			@Parameter(name = "increment_size", value = "1")
		})
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public TestcaseKey getKey() {
		// The property name used here must equal the one in setKey and in BsiTestcase_.key,
		// otherwise reads and writes go to different slots of the property store.
		return (TestcaseKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(TestcaseKey key) {
		setPropertyImpl("key", key);
	}

	@Override
	@Column(name = "BUSINESS_NR", nullable = false)
	public BusinessKey getBusinessKey() {
		return (BusinessKey) getPropertyImpl("businessKey");
	}

	@Override
	public void setBusinessKey(BusinessKey businessKey) {
		setPropertyImpl("businessKey", businessKey);
	}

	@Override
	@Column(name = "DISPLAY_NAME", length = 60)
	public String getDisplayName() {
		return (String) getPropertyImpl("displayName");
	}

	@Override
	public void setDisplayName(String displayName) {
		setPropertyImpl("displayName", displayName);
	}

	// Mapped with the DATE temporal type, so only the calendar day of the Date is stored and any
	// time of day set here is not kept.
	@Override
	@Column(name = "EVT_END")
	@Temporal(TemporalType.DATE)
	public Date getEvtEnd() {
		return (Date) getPropertyImpl("evtEnd");
	}

	@Override
	public void setEvtEnd(Date evtEnd) {
		setPropertyImpl("evtEnd", evtEnd);
	}

	@Override
	@Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
	public PersonKey getResponsiblePersonKey() {
		return (PersonKey) getPropertyImpl("responsiblePersonKey");
	}

	@Override
	public void setResponsiblePersonKey(PersonKey responsiblePersonKey) {
		setPropertyImpl("responsiblePersonKey", responsiblePersonKey);
	}

	// Converted between Uid and STATUS_UID by the custom Hibernate type registered as Uid_103940.
	@Override
	@Type(type = "Uid_103940")
	@Column(name = "STATUS_UID", nullable = false)
	public Uid getStatusUid() {
		return (Uid) getPropertyImpl("statusUid");
	}

	@Override
	public void setStatusUid(Uid statusUid) {
		setPropertyImpl("statusUid", statusUid);
	}

	@Override
	@Column(name = "TESTCYCLE_NR", nullable = false)
	public TestcycleKey getTestcycleKey() {
		return (TestcycleKey) getPropertyImpl("testcycleKey");
	}

	@Override
	public void setTestcycleKey(TestcycleKey testcycleKey) {
		setPropertyImpl("testcycleKey", testcycleKey);
	}

	// The text is declared as a lazily fetched lob, so it is not meant to be read with the rest of
	// the row, and the column is flagged for full-text search.
	@Override
	@Column(name = "TEXT_LOB", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
	public String getTextLob() {
		return (String) getPropertyImpl("textLob");
	}

	@Override
	public void setTextLob(String textLob) {
		setPropertyImpl("textLob", textLob);
	}

	@Override
	@Column(name = "TOPIC", length = 250)
	public String getTopic() {
		return (String) getPropertyImpl("topic");
	}

	@Override
	public void setTopic(String topic) {
		setPropertyImpl("topic", topic);
	}

	@Override
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId() {
		// Returns 0 when no version has been stored, so callers never see null; the setter boxes
		// the primitive into a Long for the store.
		Long value = (Long) getPropertyImpl("versionId");
		return value != null ? value.longValue() : 0L;
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	// Returns null and its setter discards input; the annotations only declare a read-only
	// one-to-many over TESTCASE_NR that queries can reach as joinTestcaseTickets.
	@OneToMany(fetch = FetchType.LAZY)
	@ForeignKey(name = "none")
	@JoinColumn(name = "TESTCASE_NR", referencedColumnName = "TESTCASE_NR", insertable = false, updatable = false)
	private List<BsiTestcaseTicket> getJoinTestcaseTickets() {
		return null;
	}

	private void setJoinTestcaseTickets(List<BsiTestcaseTicket> joinTestcaseTickets) {
	}

	// Not persisted; each call looks the business up by its key through JPA.get, and an unset key
	// returns null without any lookup.
	@Transient
	public BsiBusiness getBsiBusiness() {
		if (getBusinessKey() == null) {
			return null;
		}
		else {
			return JPA.get(BsiBusiness.class, getBusinessKey());
		}
	}

	// Read-only join over BUSINESS_NR for queries; the column itself is written only through
	// setBusinessKey.
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
	private BsiBusiness getJoinBusiness() {
		return null;
	}

	private void setJoinBusiness(BsiBusiness joinBusiness) {
	}

	// Same pattern as getBsiBusiness, keyed by the responsible person key.
	@Transient
	public BsiPerson getBsiResponsiblePerson() {
		if (getResponsiblePersonKey() == null) {
			return null;
		}
		else {
			return JPA.get(BsiPerson.class, getResponsiblePersonKey());
		}
	}

	// Joins RESPONSIBLE_PERSON_NR to the person's PERSON_NR column; nothing is written through
	// this mapping.
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "RESPONSIBLE_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
	private BsiPerson getJoinResponsiblePerson() {
		return null;
	}

	private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
	}

	// Same pattern, loading the test cycle by its key on each call.
	@Transient
	public BsiTestcycle getBsiTestcycle() {
		if (getTestcycleKey() == null) {
			return null;
		}
		else {
			return JPA.get(BsiTestcycle.class, getTestcycleKey());
		}
	}

	// Read-only join over TESTCYCLE_NR, usable in queries as joinTestcycle.
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "TESTCYCLE_NR", referencedColumnName = "TESTCYCLE_NR", insertable = false, updatable = false)
	private BsiTestcycle getJoinTestcycle() {
		return null;
	}

	private void setJoinTestcycle(BsiTestcycle joinTestcycle) {
	}
}
