/*
 * Maps BSI_TESTCASE_TICKET, a link table that ties one test case to one ticket through a composite
 * key of TESTCASE_NR and TICKET_NR. It declares joins back to IBsiTicket and IBsiTestcase and a
 * finder named find over both keys. The meta model builds it on
 * AbstractPersistenceEntityWithCompositeKey. The two single key getters read the same two columns
 * that make up the composite key.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.IBsiTicket;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseTicketKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_TESTCASE_TICKET")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "TICKET_NR", property = "joinTicket", toEntity = IBsiTicket.class, toColumn = "TICKET_NR"),
    @MetaManyToOne(fromColumn = "TESTCASE_NR", property = "joinTestcase", toEntity = IBsiTestcase.class, toColumn = "TESTCASE_NR")
}, oneToMany = {
})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "testcaseKey", "ticketKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTestcaseTicket extends IPersistenceEntity<TestcaseTicketKey> {

  // The composite key is the only writable mapping of TESTCASE_NR and TICKET_NR, so a link row is
  // created or changed by setting a whole TestcaseTicketKey, and a given pair can exist in one row
  // only.
  @Id
  @Columns(columns = {
      @Column(name = "TESTCASE_NR", nullable = false),
      @Column(name = "TICKET_NR", nullable = false)
  })
  @Override
  TestcaseTicketKey getCompositeKey();

  void setCompositeKey(TestcaseTicketKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only views of the key columns, marked insertable and updatable false because the
  // composite key already maps the same columns. Without that flag JPA would see each column
  // mapped for writing twice. They have no setters, and their property names are the ones the find
  // finder uses.
  @Column(name = "TESTCASE_NR", nullable = false, insertable = false, updatable = false)
  TestcaseKey getTestcaseKey();

  @Column(name = "TICKET_NR", nullable = false, insertable = false, updatable = false)
  TicketKey getTicketKey();
}
