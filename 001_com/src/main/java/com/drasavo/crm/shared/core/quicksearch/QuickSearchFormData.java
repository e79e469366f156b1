package com.drasavo.crm.shared.core.quicksearch;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class QuickSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class BusinessTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BusinessTableRowData addRow() {
      return (BusinessTableRowData) super.addRow();
    }

    @Override
    public BusinessTableRowData addRow(int rowState) {
      return (BusinessTableRowData) super.addRow(rowState);
    }

    @Override
    public BusinessTableRowData createRow() {
      return new BusinessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return BusinessTableRowData.class;
    }

    @Override
    public BusinessTableRowData[] getRows() {
      return (BusinessTableRowData[]) super.getRows();
    }

    @Override
    public BusinessTableRowData rowAt(int index) {
      return (BusinessTableRowData) super.rowAt(index);
    }

    public static class BusinessTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public BusinessTable getBusinessTable() {
    return getFieldByClass(BusinessTable.class);
  }
  private CompanyKey m_company;

  public CompanyKey getCompany() {
    return m_company;
  }

  public static class ContactPersonTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ContactPersonTableRowData addRow() {
      return (ContactPersonTableRowData) super.addRow();
    }

    @Override
    public ContactPersonTableRowData addRow(int rowState) {
      return (ContactPersonTableRowData) super.addRow(rowState);
    }

    @Override
    public ContactPersonTableRowData createRow() {
      return new ContactPersonTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ContactPersonTableRowData.class;
    }

    @Override
    public ContactPersonTableRowData[] getRows() {
      return (ContactPersonTableRowData[]) super.getRows();
    }

    @Override
    public ContactPersonTableRowData rowAt(int index) {
      return (ContactPersonTableRowData) super.rowAt(index);
    }

    public static class ContactPersonTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ContactPersonTable getContactPersonTable() {
    return getFieldByClass(ContactPersonTable.class);
  }

  public static class PendingTicketsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PendingTicketsTableRowData addRow() {
      return (PendingTicketsTableRowData) super.addRow();
    }

    @Override
    public PendingTicketsTableRowData addRow(int rowState) {
      return (PendingTicketsTableRowData) super.addRow(rowState);
    }

    @Override
    public PendingTicketsTableRowData createRow() {
      return new PendingTicketsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PendingTicketsTableRowData.class;
    }

    @Override
    public PendingTicketsTableRowData[] getRows() {
      return (PendingTicketsTableRowData[]) super.getRows();
    }

    @Override
    public PendingTicketsTableRowData rowAt(int index) {
      return (PendingTicketsTableRowData) super.rowAt(index);
    }

    public static class PendingTicketsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public PendingTicketsTable getPendingTicketsTable() {
    return getFieldByClass(PendingTicketsTable.class);
  }

  public static class PaymentsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PaymentsTableRowData addRow() {
      return (PaymentsTableRowData) super.addRow();
    }

    @Override
    public PaymentsTableRowData addRow(int rowState) {
      return (PaymentsTableRowData) super.addRow(rowState);
    }

    @Override
    public PaymentsTableRowData createRow() {
      return new PaymentsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PaymentsTableRowData.class;
    }

    @Override
    public PaymentsTableRowData[] getRows() {
      return (PaymentsTableRowData[]) super.getRows();
    }

    @Override
    public PaymentsTableRowData rowAt(int index) {
      return (PaymentsTableRowData) super.rowAt(index);
    }

    public static class PaymentsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public PaymentsTable getPaymentsTable() {
    return getFieldByClass(PaymentsTable.class);
  }

  public static class CommunicationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CommunicationTableRowData addRow() {
      return (CommunicationTableRowData) super.addRow();
    }

    @Override
    public CommunicationTableRowData addRow(int rowState) {
      return (CommunicationTableRowData) super.addRow(rowState);
    }

    @Override
    public CommunicationTableRowData createRow() {
      return new CommunicationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CommunicationTableRowData.class;
    }

    @Override
    public CommunicationTableRowData[] getRows() {
      return (CommunicationTableRowData[]) super.getRows();
    }

    @Override
    public CommunicationTableRowData rowAt(int index) {
      return (CommunicationTableRowData) super.rowAt(index);
    }

    public static class CommunicationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public CommunicationTable getCommunicationTable() {
    return getFieldByClass(CommunicationTable.class);
  }

  public static class TasksTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TasksTableRowData addRow() {
      return (TasksTableRowData) super.addRow();
    }

    @Override
    public TasksTableRowData addRow(int rowState) {
      return (TasksTableRowData) super.addRow(rowState);
    }

    @Override
    public TasksTableRowData createRow() {
      return new TasksTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TasksTableRowData.class;
    }

    @Override
    public TasksTableRowData[] getRows() {
      return (TasksTableRowData[]) super.getRows();
    }

    @Override
    public TasksTableRowData rowAt(int index) {
      return (TasksTableRowData) super.rowAt(index);
    }

    public static class TasksTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }
  private PersonKey m_contactPerson;

  public PersonKey getContactPerson() {
    return m_contactPerson;
  }

  public static class InterestsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public InterestsTableRowData addRow() {
      return (InterestsTableRowData) super.addRow();
    }

    @Override
    public InterestsTableRowData addRow(int rowState) {
      return (InterestsTableRowData) super.addRow(rowState);
    }

    @Override
    public InterestsTableRowData createRow() {
      return new InterestsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return InterestsTableRowData.class;
    }

    @Override
    public InterestsTableRowData[] getRows() {
      return (InterestsTableRowData[]) super.getRows();
    }

    @Override
    public InterestsTableRowData rowAt(int index) {
      return (InterestsTableRowData) super.rowAt(index);
    }

    public static class InterestsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public InterestsTable getInterestsTable() {
    return getFieldByClass(InterestsTable.class);
  }

  public static class ActionsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActionsTableRowData addRow() {
      return (ActionsTableRowData) super.addRow();
    }

    @Override
    public ActionsTableRowData addRow(int rowState) {
      return (ActionsTableRowData) super.addRow(rowState);
    }

    @Override
    public ActionsTableRowData createRow() {
      return new ActionsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ActionsTableRowData.class;
    }

    @Override
    public ActionsTableRowData[] getRows() {
      return (ActionsTableRowData[]) super.getRows();
    }

    @Override
    public ActionsTableRowData rowAt(int index) {
      return (ActionsTableRowData) super.rowAt(index);
    }

    public static class ActionsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ActionsTable getActionsTable() {
    return getFieldByClass(ActionsTable.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Rating extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public static class CompanyAdvisor extends AbstractValueFieldData<CompanyAdvisorKey> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyAdvisor getCompanyAdvisor() {
    return getFieldByClass(CompanyAdvisor.class);
  }

  public static class Address extends AbstractValueFieldData<AddressKey> {
    private static final long serialVersionUID = 1L;
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }
  private boolean m_showBusiness;

  public boolean isShowBusiness() {
    return m_showBusiness;
  }
  private boolean m_showContactPersons;

  public boolean isShowContactPersons() {
    return m_showContactPersons;
  }
  private boolean m_showTickets;

  public boolean isShowTickets() {
    return m_showTickets;
  }
  private boolean m_showPayments;

  public boolean isShowPayments() {
    return m_showPayments;
  }
  private boolean m_showCommunication;

  public boolean isShowCommunication() {
    return m_showCommunication;
  }
  private boolean m_showTasks;

  public boolean isShowTasks() {
    return m_showTasks;
  }
  private boolean m_showCases;

  public boolean isShowCases() {
    return m_showCases;
  }
  private boolean m_showDocuments;

  public boolean isShowDocuments() {
    return m_showDocuments;
  }

  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Function extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public static class PersonAdvisor extends AbstractValueFieldData<PersonAdvisorKey> {
    private static final long serialVersionUID = 1L;
  }

  public PersonAdvisor getPersonAdvisor() {
    return getFieldByClass(PersonAdvisor.class);
  }
  private boolean m_showInterests;

  public boolean isShowInterests() {
    return m_showInterests;
  }
  private boolean m_showActions;

  public boolean isShowActions() {
    return m_showActions;
  }

  public static class CasesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CasesTableRowData addRow() {
      return (CasesTableRowData) super.addRow();
    }

    @Override
    public CasesTableRowData addRow(int rowState) {
      return (CasesTableRowData) super.addRow(rowState);
    }

    @Override
    public CasesTableRowData createRow() {
      return new CasesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CasesTableRowData.class;
    }

    @Override
    public CasesTableRowData[] getRows() {
      return (CasesTableRowData[]) super.getRows();
    }

    @Override
    public CasesTableRowData rowAt(int index) {
      return (CasesTableRowData) super.rowAt(index);
    }

    public static class CasesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public CasesTable getCasesTable() {
    return getFieldByClass(CasesTable.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
