/*
 * Serves testcase forms and testcase tables on the server. The form methods (prepareCreate,
 * create, load, loadForCopy, store) and the two testcycle membership methods each first check a
 * create, read or update permission for the current partition. On failure they throw a
 * VetoException; otherwise they delegate to ITicketTestcaseBaseService. Each table method builds
 * one TestcaseTablePageBaseQuery, which holds the shared column selection, and wraps it in a
 * page-specific query. That wrapper's adaptContribution adds the page's own where clause, and the
 * wrapper is then executed with the form data and custom columns. execCreateTestcaseBaseQuery is
 * the single place where the base query is created for all three table pages.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.testcase.AbstractTestcaseTablePageData;
import com.drasavo.crm.shared.core.ticket.testcase.AbstractTestcaseTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcase.BusinessRelatedTestcaseTablePageData;
import com.drasavo.crm.shared.core.ticket.testcase.BusinessRelatedTestcaseTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcase.CreateTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcase.ITicketTestcaseProcessService;
import com.drasavo.crm.shared.core.ticket.testcase.ReadTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcycleTicketTestcaseTablePageData;
import com.drasavo.crm.shared.core.ticket.testcase.TestcycleTicketTestcaseTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcase.TicketRelatedTestcaseTablePageData;
import com.drasavo.crm.shared.core.ticket.testcase.TicketRelatedTestcaseTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormData;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormParam;
import com.drasavo.crm.shared.core.ticket.testcase.UpdateTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketTestcaseProcessService extends AbstractService implements ITicketTestcaseProcessService {

  @Override
  public AbstractFormData prepareCreate(TicketTestcaseFormParam param) throws ProcessingException {
    // Checks create permission here and again in create, because each is a separate service call.
    if (!CoreAccess.check(new CreateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    TicketTestcaseFormData formData = DomainRegistry.newFormData(TicketTestcaseFormData.class);
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // The cast fails with ClassCastException for any other form data type.
    TicketTestcaseFormData ticketTestcaseFormData = (TicketTestcaseFormData) formData;
    if (!CoreAccess.check(new CreateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.create(ticketTestcaseFormData);
    // The caller gets a fresh form data that carries only the testcase key read back after the
    // base service's create, not the submitted field values.
    TicketTestcaseFormData retFormData = DomainRegistry.newFormData(TicketTestcaseFormData.class);
    retFormData.setTicketTestcaseKey(ticketTestcaseFormData.getTicketTestcaseKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(TicketTestcaseFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    TicketTestcaseFormData formData = DomainRegistry.newFormData(TicketTestcaseFormData.class);
    // The key is copied from the param before the base service fills the remaining fields.
    formData.setTicketTestcaseKey(param.getTestcaseKey());
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData loadForCopy(TicketTestcaseFormParam param) throws ProcessingException {
    // Copying needs create permission. The call to load below also checks read permission, so a
    // caller must hold both.
    if (!CoreAccess.check(new CreateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // Reuses load so that the copy starts from the fully loaded testcase.
    TicketTestcaseFormData formData = (TicketTestcaseFormData) load(param);

    // load the document contents and drop their keys so the copy stores new documents
    IDocumentBaseService docService = SERVICES.getService(IDocumentBaseService.class);
    for (AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row : formData.getDocumentsBox().getDocumentTable().getRows()) {
      DocumentData doc = row.getDocumentData();
      docService.load(doc, true);
      // Only document keys are cleared here; the testcase key that load set is still present on
      // the returned form data.
      doc.setDocumentKey(null);
    }

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // Same cast rule as create. Store requires update permission rather than create permission.
    TicketTestcaseFormData ticketTestcaseFormData = (TicketTestcaseFormData) formData;
    if (!CoreAccess.check(new UpdateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.store(ticketTestcaseFormData);
    // Like create, this returns only the key and not the stored field values.
    TicketTestcaseFormData retFormData = DomainRegistry.newFormData(TicketTestcaseFormData.class);
    retFormData.setTicketTestcaseKey(ticketTestcaseFormData.getTicketTestcaseKey());
    return retFormData;
  }

  @Override
  public AbstractTablePageData getBusinessRelatedTestcaseTableData(BusinessRelatedTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Each table method follows the same order: build the base query through the hook, wrap it,
    // then execute it with the client's form data and custom columns.
    BusinessRelatedTestcaseTablePageQuery query = new BusinessRelatedTestcaseTablePageQuery(param, execCreateTestcaseBaseQuery(param));
    return query.execute(formData, customColumns);
  }

  /**
   * Limits the shared testcase selection to the business given in the page param.
   */
  protected static class BusinessRelatedTestcaseTablePageQuery extends AbstractTablePageQueryWrapper<BusinessRelatedTestcaseTablePageData, TestcaseTablePageBaseQuery> {

    private final BusinessRelatedTestcaseTablePageParam m_param;

    public BusinessRelatedTestcaseTablePageQuery(BusinessRelatedTestcaseTablePageParam param, TestcaseTablePageBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
    }

    public BusinessRelatedTestcaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Binds the param's business key against the testcase's business key column of the base
      // query's root entity.
      contrib.where(QL.eq(getTablePageBaseQuery().getTicketTestcase().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }
  }

  @Override
  public AbstractTablePageData getTestcycleTicketTestcaseTableData(TestcycleTicketTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TestcycleTicketTestcaseTablePageQuery query = new TestcycleTicketTestcaseTablePageQuery(param, execCreateTestcaseBaseQuery(param));
    return query.execute(formData, customColumns);
  }

  /**
   * Limits the shared selection to testcases of one business that belong to one testcycle.
   */
  protected static class TestcycleTicketTestcaseTablePageQuery extends AbstractTablePageQueryWrapper<TestcycleTicketTestcaseTablePageData, TestcaseTablePageBaseQuery> {

    private final TestcycleTicketTestcaseTablePageParam m_param;

    public TestcycleTicketTestcaseTablePageQuery(TestcycleTicketTestcaseTablePageParam param, TestcaseTablePageBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
    }

    public TestcycleTicketTestcaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Both equalities must hold, so a testcase in the right testcycle but under another business
      // is excluded.
      contrib.where(
          QL.and(
              QL.eq(getTablePageBaseQuery().getTicketTestcase().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())),
              QL.eq(getTablePageBaseQuery().getTicketTestcase().testcycleKey, getBinds().setTestcycleKey(getParam().getTicketTestcycleKey()))));
    }
  }

  @Override
  public AbstractTablePageData getTicketRelatedTestcaseTableData(TicketRelatedTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TicketRelatedTestcaseTablePageQuery query = new TicketRelatedTestcaseTablePageQuery(param, execCreateTestcaseBaseQuery(param));
    return query.execute(formData, customColumns);
  }

  /**
   * Limits testcases to businesses that the user-specific subselect returns and whose status is
   * not red or gray.
   */
  protected static class TicketRelatedTestcaseTablePageQuery extends AbstractTablePageQueryWrapper<TicketRelatedTestcaseTablePageData, TestcaseTablePageBaseQuery> {

    private final TicketRelatedTestcaseTablePageParam m_param;
    private final BsiBusiness_aliased m_business;

    public TicketRelatedTestcaseTablePageQuery(TicketRelatedTestcaseTablePageParam param, TestcaseTablePageBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
      // Requests the alias from the shared builder rather than using a literal "b", so the
      // subquery's alias comes from the same builder as the base query's aliases.
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));

    }

    public TicketRelatedTestcaseTablePageParam getParam() {
      return m_param;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Keeps a testcase only if its business key is in the inner select. That select takes
      // businesses from getSubselectBusinessForUserNr and drops those whose statusUid is among the
      // uids that BusinessStatusReportColorCodeType maps to RedCode or GrayCode.
      contrib.where(QL.in(getTablePageBaseQuery().getTicketTestcase().businessKey, QL
          .select(getBusiness().key)
          .from(getBusiness().TABLE)
          .where(
              QL.in(getBusiness().key, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder())),
              QL.not(QL.in(getBusiness().statusUid, getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.RedCode.UID, BusinessStatusReportColorCodeType.GrayCode.UID), Uid.class))))));
    }
  }

  /**
   * Holds the column list and the permission check shared by all three testcase table pages. The
   * wrappers reach its root testcase alias through getTicketTestcase.
   */
  protected static class TestcaseTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTestcaseTablePageData> {

    private final AbstractTestcaseTablePageParam m_param;
    private final TicketTestcaseBuilderParts.ITicketTestcaseEntityPart m_entityPart;

    public TestcaseTablePageBaseQuery(AbstractTestcaseTablePageParam param) {
      m_param = param;
      // The root entity part is created in the constructor, so getTicketTestcase works as soon as
      // a wrapper receives this query.
      m_entityPart = getBuilder().newRootEntityPart(TicketTestcaseBuilderParts.ITicketTestcaseEntityPart.class);
    }

    public AbstractTestcaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketTestcaseBuilderParts.ITicketTestcaseEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTestcase_aliased getTicketTestcase() {
      return getRootEntityPart().getTicketTestcase();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Table reads require the same read permission as loading a single form.
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // The second argument of each column is its result name. Correlated subselects look up the
      // display names of the responsible person, the business and the testcycle by matching key.
      // In SQL, a subselect that finds no row gives null in that column.
      return QL
          .select(
              /*
               * GENERIC
               */
              QL.col(getTicketTestcase().key, "ticketTestcaseKey"),
              QL.col(getTicketTestcase().businessKey, "businessKey"),
              QL.col(getTicketTestcase().displayName, "name"),
              QL.col(getTicketTestcase().statusUid, "status"),
              QL.col(QL.select("displayName").from("BsiPerson").where(QL.eq("key", getTicketTestcase().responsiblePersonKey)), "inChargeOf"),
              QL.col(QL.select("displayName").from("BsiBusiness").where(QL.eq("key", getTicketTestcase().businessKey)), "business"),
              /*
               * TESTCYCLE
               */
              QL.col(getTicketTestcase().testcycleKey, "ticketTestcycleKey"),
              QL.col(QL.select("displayName").from("BsiTestcycle").where(QL.eq("key", getTicketTestcase().testcycleKey)), "testcycle"),
              /*
               * PLANNING
               */
              QL.col(getTicketTestcase().evtEnd, "dateCompleted"),
              QL.col(getTicketTestcase().topic, "topic"))
          .from(getTicketTestcase().TABLE)
          .toContribution();
    }
  }

  /**
   * Every table method creates its base query here, so overriding this method changes the base
   * query for all three pages together.
   */
  protected TestcaseTablePageBaseQuery execCreateTestcaseBaseQuery(AbstractTestcaseTablePageParam param) {
    return new TestcaseTablePageBaseQuery(param);
  }

  @Override
  public void addTestcaseToTestcycle(TestcycleKey ticketTestcycleKey, TestcaseKey... testcaseKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.addTestcaseToTestcycle(ticketTestcycleKey, testcaseKey);
  }

  @Override
  public void removeTestcaseFromTestcycle(TestcaseKey... testcaseKey) throws ProcessingException {
    // Removal needs only the testcase keys. The base service decides which testcycle each key is
    // detached from.
    if (!CoreAccess.check(new UpdateTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    ITicketTestcaseBaseService ticketTestcaseBaseService = SERVICES.getService(ITicketTestcaseBaseService.class);
    ticketTestcaseBaseService.removeTestcaseFromTestcycle(testcaseKey);
  }

}
