/*
 * Serves the testcycle form and the two testcycle table pages. Each form method checks a create,
 * read or update permission for the current partition, throws a VetoException if it fails, and
 * hands persistence to ITicketTestcycleBaseService. Both table methods get a base query from
 * execCreateTestcycleBaseQuery, which selects testcycles with their business name. Each wraps that
 * query in a page query that adds one WHERE restriction: a single business key, or the businesses
 * returned by the IBusinessBaseService subselect.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.ticket.testcycle.TicketTestcycleBuilderParts.ITicketTestcycleEntityPart;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.testcycle.AbstractTestcycleTablePageData;
import com.drasavo.crm.shared.core.ticket.testcycle.AbstractTestcycleTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcycle.BusinessRelatedTestCycleTablePageData;
import com.drasavo.crm.shared.core.ticket.testcycle.BusinessRelatedTestCycleTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcycle.CreateTicketTestcyclePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.ITicketTestcycleProcessService;
import com.drasavo.crm.shared.core.ticket.testcycle.ReadTicketTestcyclePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketRelatedTestCycleTablePageData;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketRelatedTestCycleTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormData;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormParam;
import com.drasavo.crm.shared.core.ticket.testcycle.UpdateTicketTestcyclePermission;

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

public class TicketTestcycleProcessService extends AbstractService implements ITicketTestcycleProcessService {

  /**
   * Factory hook used by both table methods, so overriding it changes the base query for the
   * business page and the ticket page alike.
   */
  protected TestcycleTablePageBaseQuery execCreateTestcycleBaseQuery(AbstractTestcycleTablePageParam param) {
    return new TestcycleTablePageBaseQuery(param);
  }

  /**
   * Query shared by both table pages: it declares the root testcycle entity, a business alias, the
   * read permission check and the five selected columns.
   */
  protected static class TestcycleTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTestcycleTablePageData> {

    private final AbstractTestcycleTablePageParam m_param;

    private final ITicketTestcycleEntityPart m_entityPart;

    private final BsiBusiness_aliased m_business;

    public TestcycleTablePageBaseQuery(AbstractTestcycleTablePageParam param) {
      m_param = param;

      // The root entity part owns the testcycle alias. getTicketTestcycle always reads it from
      // here, so the select list and the wrapper filters use one alias.
      m_entityPart = getBuilder().newRootEntityPart(ITicketTestcycleEntityPart.class);

      //create aliases

      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    public AbstractTestcycleTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ITicketTestcycleEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTestcycle_aliased getTicketTestcycle() {
      return getRootEntityPart().getTicketTestcycle();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcyclePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }
    }

    /**
     * The left outer join keeps testcycles that have no business, giving them a null business
     * column. The aliases testcycleKey, name, business, startDate and closingDate label the result
     * columns.
     */
    @Override
    public IContribution createQueryContribution() {
      return QL
          .select(
              QL.col(getTicketTestcycle().key, "testcycleKey"),
              QL.col(getTicketTestcycle().displayName, "name"),
              QL.col(getBusiness().displayName, "business"),
              QL.col(getTicketTestcycle().evtStart, "startDate"),
              QL.col(getTicketTestcycle().evtEnd, "closingDate")).from(
                  getTicketTestcycle().TABLE)
          .leftOuterJoinImplicit(
              getTicketTestcycle().joinBusiness,
              getBusiness().ALIAS)
          .toContribution();
    }
  }

  @Override
  public AbstractFormData prepareCreate(TicketTestcycleFormParam param) throws ProcessingException {
    // The permission is checked before any form data is built, so a denied caller gets the veto
    // and the base service is never reached.
    if (!CoreAccess.check(new CreateTicketTestcyclePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    TicketTestcycleFormData formData = DomainRegistry.newFormData(TicketTestcycleFormData.class);
    SERVICES.getService(ITicketTestcycleBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast runs before the permission check, so form data of another type fails with a
    // ClassCastException even for a caller without the permission.
    TicketTestcycleFormData formData = (TicketTestcycleFormData) abstractFormData;
    if (!CoreAccess.check(new CreateTicketTestcyclePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    SERVICES.getService(ITicketTestcycleBaseService.class).create(formData);

    // The returned data carries only the key that formData holds after the base service's create.
    // Every other field keeps the defaults of a fresh instance.
    TicketTestcycleFormData retFormData = DomainRegistry.newFormData(TicketTestcycleFormData.class);
    retFormData.setTicketTestcycleKey(formData.getTicketTestcycleKey());

    return retFormData;
  }

  @Override
  public AbstractFormData load(TicketTestcycleFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadTicketTestcyclePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    TicketTestcycleFormData formData = DomainRegistry.newFormData(TicketTestcycleFormData.class);
    // The key is set before delegating, so the base service receives form data that already
    // carries the requested key along with the param.
    formData.setTicketTestcycleKey(param.getTestcycleKey());
    SERVICES.getService(ITicketTestcycleBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    TicketTestcycleFormData formData = (TicketTestcycleFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateTicketTestcyclePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    SERVICES.getService(ITicketTestcycleBaseService.class).store(formData);

    // Unlike create, nothing is copied into the returned data: it is a fresh instance from
    // DomainRegistry.
    AbstractFormData retFormData = DomainRegistry.newFormData(TicketTestcycleFormData.class);

    return retFormData;
  }

  @Override
  public AbstractTablePageData getBusinessRelatedTestCycleTableData(BusinessRelatedTestCycleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new base query is built for each call, so the wrapper adds its restriction to a query that
    // no other request shares.
    BusinessRelatedTestCycleTablePageQuery pageQuery = new BusinessRelatedTestCycleTablePageQuery(param, execCreateTestcycleBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  protected static class BusinessRelatedTestCycleTablePageQuery extends AbstractTablePageQueryWrapper<BusinessRelatedTestCycleTablePageData, TestcycleTablePageBaseQuery> {

    private final BusinessRelatedTestCycleTablePageParam m_param;

    public BusinessRelatedTestCycleTablePageQuery(BusinessRelatedTestCycleTablePageParam param, TestcycleTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessRelatedTestCycleTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Limits rows to the business whose key is in the page param, binding that key through the
      // wrapper's binds.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getTicketTestcycle().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }
  }

  @Override
  public AbstractTablePageData getTicketRelatedTestCycleTableData(TicketRelatedTestCycleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TicketRelatedTestCycleTablePageQuery pageQuery = new TicketRelatedTestCycleTablePageQuery(param, execCreateTestcycleBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  protected static class TicketRelatedTestCycleTablePageQuery extends AbstractTablePageQueryWrapper<TicketRelatedTestCycleTablePageData, TestcycleTablePageBaseQuery> {

    private final TicketRelatedTestCycleTablePageParam m_param;

    public TicketRelatedTestCycleTablePageQuery(TicketRelatedTestCycleTablePageParam param, TestcycleTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TicketRelatedTestCycleTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Keeps testcycles whose business is among those returned by the IBusinessBaseService
      // subselect. That subselect is built on this wrapper's builder, so it becomes part of the
      // same query.
      contrib.where(
          QL.in(getTablePageBaseQuery().getTicketTestcycle().businessKey,
              SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder())));
    }

  }
}
