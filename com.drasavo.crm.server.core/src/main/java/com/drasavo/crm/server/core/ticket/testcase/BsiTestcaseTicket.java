/*
 * Maps BSI_TESTCASE_TICKET, whose rows link a test case to a ticket under a composite key of
 * TESTCASE_NR and TICKET_NR. The two part keys are read out of the composite key and map the same
 * columns read-only, so a link is created or changed only through setCompositeKey. Transient
 * getters load the linked test case or ticket via JPA.get. The static find builds a filtered query
 * over the property names also listed in BsiTestcaseTicket_.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseTicketKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * The declared meta finder named find uses the same two properties as the static find method
 * below.
 */
@Entity
@Table(name = "BSI_TESTCASE_TICKET")
@MetaFinders(
	@MetaFinder(name = "find", propertyNames = {"testcaseKey", "ticketKey"})
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiTestcaseTicket extends AbstractPersistenceEntityWithCompositeKey<TestcaseTicketKey> implements IBsiTestcaseTicket {
	private static final long serialVersionUID = 1L;

	@Override
	@Id
	@Columns(columns = {
			  @Column(name = "TESTCASE_NR", nullable = false)
			, @Column(name = "TICKET_NR", nullable = false)
		})
	public TestcaseTicketKey getCompositeKey() {
		return (TestcaseTicketKey) getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(TestcaseTicketKey compositeKey) {
		setPropertyImpl("compositeKey", compositeKey);
	}

	// Derived from the composite key and null while it is unset; insertable and updatable are
	// false because TESTCASE_NR is already written through the composite key.
	@Override
	@Column(name = "TESTCASE_NR", nullable = false, insertable = false, updatable = false)
	public TestcaseKey getTestcaseKey() {
		return getCompositeKey() != null ? getCompositeKey().getTestcaseKey() : null;
	}

	// Discards its argument; change the composite key to change this value.
	private void setTestcaseKey(TestcaseKey testcaseKey) {
	}

	@Override
	@Column(name = "TICKET_NR", nullable = false, insertable = false, updatable = false)
	public TicketKey getTicketKey() {
		// Like getTestcaseKey, this is read from the composite key and maps TICKET_NR read-only.
		return getCompositeKey() != null ? getCompositeKey().getTicketKey() : null;
	}

	private void setTicketKey(TicketKey ticketKey) {
	}

	@Override
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId() {
		// Returns 0 when no version is stored yet.
		Long value = (Long) getPropertyImpl("versionId");
		return value != null ? value.longValue() : 0L;
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	// Loads the test case of this link on each call, or returns null when the composite key is
	// unset.
	@Transient
	public BsiTestcase getBsiTestcase() {
		if (getTestcaseKey() == null) {
			return null;
		}
		else {
			return JPA.get(BsiTestcase.class, getTestcaseKey());
		}
	}

	// Read-only join over TESTCASE_NR for queries, reachable as joinTestcase.
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "TESTCASE_NR", referencedColumnName = "TESTCASE_NR", insertable = false, updatable = false)
	private BsiTestcase getJoinTestcase() {
		return null;
	}

	private void setJoinTestcase(BsiTestcase joinTestcase) {
	}

	// Loads the linked ticket through JPA.get, or returns null without a lookup when there is no
	// ticket key.
	@Transient
	public BsiTicket getBsiTicket() {
		if (getTicketKey() == null) {
			return null;
		}
		else {
			return JPA.get(BsiTicket.class, getTicketKey());
		}
	}

	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
	private BsiTicket getJoinTicket() {
		return null;
	}

	private void setJoinTicket(BsiTicket joinTicket) {
	}

	// Each non-null filter adds an equality where part whose compared value is whatever binds
	// returns after recording the key. The same binds object then applies its parameters to the
	// SQL92 query. Example: find(tc, null) yields one condition on testcaseKey and returns the
	// links of that test case.
	public static List<BsiTestcaseTicket> find(TestcaseKey testcaseKeyFilter, TicketKey ticketKeyFilter) {
		CoreBinds binds = new CoreBinds();
		IContribution contrib = QL.select(QL.col("*")).from("BsiTestcaseTicket").toContribution();

		if (testcaseKeyFilter != null) {
			contrib.where(QL.eq("testcaseKey", binds.setTestcaseKey(testcaseKeyFilter)));
		}
		if (ticketKeyFilter != null) {
			contrib.where(QL.eq("ticketKey", binds.setTicketKey(ticketKeyFilter)));
		}

		// With both filters null there is no where part, and an empty list is returned without
		// querying, so find(null, null) never lists all rows.
		if (contrib.getWhereParts().isEmpty()) {
			return Collections.emptyList();
		}
		else {
			return binds.applyQueryParameters(
					JPA.createSQL92Query(BsiTestcaseTicket.class, contrib.toString())
					).list();
		}
	}
}
