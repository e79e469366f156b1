/*
 * Server-side handling of service line forms and lookups. The create, load and store methods first
 * check a permission and veto with a translated message if it is denied. They then hand the form
 * data to IServiceLineBaseService for the flat fields and each table, and to
 * IDocumentBoxBaseService for the attached documents. The other methods each run a standalone
 * query on BsiServiceLine or BsiServiceLineProcess with a fresh CoreBinds, so nothing is kept
 * between calls.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.serviceline.CreateServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ReadServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.UpdateServiceLinePermission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ServiceLineProcessService extends AbstractService implements IServiceLineProcessService {

  /**
   * Vetoes unless the caller may create service lines in the current partition. The empty form
   * data comes from DomainRegistry, so a registered subclass of ServiceLineFormData may be
   * returned, and it is passed with the param to the base service's prepareCreate.
   */
  public AbstractFormData prepareCreate(ServiceLineFormParam param) throws ProcessingException {
    if (!ACCESS.check(new CreateServiceLinePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ServiceLineFormData.class);
    IServiceLineBaseService baseSvc = SERVICES.getService(IServiceLineBaseService.class);
    baseSvc.prepareCreate(param, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    // The cast runs before the permission check, so data of another type fails with
    // ClassCastException rather than a veto.
    ServiceLineFormData formData = (ServiceLineFormData) data;
    if (!ACCESS.check(new CreateServiceLinePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    IServiceLineBaseService baseSvc = SERVICES.getService(IServiceLineBaseService.class);
    baseSvc.create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(ServiceLineFormParam param) throws ProcessingException {
    // Read permission is checked against the param's key before that key is tested for null, so a
    // null key is first given to ReadServiceLinePermission and only then vetoed as InvalidValue.
    if (!ACCESS.check(new ReadServiceLinePermission(param.getServiceLineKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (param.getServiceLineKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    ServiceLineFormData formData = DomainRegistry.newFormData(ServiceLineFormData.class);
    // The key must be on the form data before loading, because the documents box below is loaded
    // by formData.getServiceLineKey() rather than by the param.
    formData.setServiceLineKey(param.getServiceLineKey());
    IServiceLineBaseService baseSvc = SERVICES.getService(IServiceLineBaseService.class);
    baseSvc.loadFlat(param, formData);

    IDocumentBoxBaseService documentBaseService = SERVICES.getService(IDocumentBoxBaseService.class);
    documentBaseService.loadDocuments(formData.getDocumentsBox(), formData.getServiceLineKey());

    baseSvc.loadServiceTimesTable(param, formData);
    baseSvc.loadRoutingTables(param, formData);
    baseSvc.loadTeamsTable(param, formData);
    baseSvc.loadProcessTable(param, formData);
    baseSvc.loadReactionTimeTable(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    ServiceLineFormData formData = (ServiceLineFormData) data;
    // Permission is checked against the key carried in the submitted form data; then the flat
    // fields, each table and last the documents are stored in that order.
    if (!ACCESS.check(new UpdateServiceLinePermission(formData.getServiceLineKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    IServiceLineBaseService baseSvc = SERVICES.getService(IServiceLineBaseService.class);
    baseSvc.storeFlat(formData);
    baseSvc.storeServiceTimesTable(formData);
    baseSvc.storeTeamsTable(formData);
    baseSvc.storeRoutingTables(formData);
    baseSvc.storeProcessTable(formData);
    baseSvc.storeReactionTimeTable(formData);

    IDocumentBoxBaseService documentBaseService = SERVICES.getService(IDocumentBoxBaseService.class);
    documentBaseService.storeDocuments(formData.getDocumentsBox(), formData.getServiceLineKey());
    return formData;

  }

  /**
   * Groups BsiServiceLineProcess rows by service line into sets of process uids. A service line
   * becomes a key as soon as it has any row, even one with a null process uid, which leaves its
   * set empty, and duplicate pairs collapse in the HashSet. Example: rows (A,p1), (A,p2), (B,null)
   * give {A=[p1,p2], B=[]}.
   */
  public HashMap<ServiceLineKey, Set<Uid>> getServiceLineToProcessMapping() throws ProcessingException {
    HashMap<ServiceLineKey, Set<Uid>> retVal = new HashMap<>();
    CoreBinds binds = new CoreBinds();
    String sql = QL.select("serviceLineKey", "processUid").from("BsiServiceLineProcess").toString();
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).arrayResult();
    for (Object[] row : data) {
      if (!retVal.containsKey(row[0])) {
        retVal.put((ServiceLineKey) row[0], new HashSet<Uid>());
      }
      if (row[1] != null) {
        retVal.get(row[0]).add((Uid) row[1]);
      }
    }
    return retVal;
  }

  @Override
  public Object[][] getServiceLineExportList() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Rows are [key, name] for every BsiServiceLine, unfiltered;
    // ServiceLineTransferServerDomainAdapter.prepareExport reads them by those positions.
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("key", "name").from("BsiServiceLine"))).arrayResult();
    return data;
  }

  @Override
  public boolean isProcessMappedWithServiceLine(Uid processUid, ServiceLineKey serviceLineKey) throws ProcessingException {
    if (serviceLineKey == null) {
      return true;
    }
    CoreBinds binds = new CoreBinds();
    Long result = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select("1").from("BsiServiceLineProcess").where(QL.eq("serviceLineKey", binds.setServiceLineKey(serviceLineKey)), QL.eq("processUid", binds.setUid(processUid))))).uniqueResult();
    if (result != null && result > 0) {
      return true;
    }
    return false;
  }

  public String getServiceLineShortName(ServiceLineKey serviceLineKey) {
    // Reads the displayName column of the BsiServiceLine row with the given key.
    CoreBinds binds = new CoreBinds();
    final String displayName = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select("displayName").from("BsiServiceLine").where(QL.eq("key", binds.setServiceLineKey(serviceLineKey))))).uniqueResult();
    return displayName;
  }

}
