/*
 * Connects service lines to the configuration transfer framework for export and import. Export
 * lists every service line as a child node, then loads each selected one through
 * IServiceLineProcessService.load. Import writes data back through
 * IServiceLineProcessService.store, after persisting a bare BsiServiceLine when a new key is
 * needed. Records are matched between systems by a global key column on BsiServiceLine, which
 * getGlobalKey assigns on first use.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKeyDescriptor;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTransferNodeData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class ServiceLineTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<ServiceLineKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // One child per row of getServiceLineExportList, with row[0] as key and row[1] as display
    // text, all under a single ServiceLineTransferNodeData node.
    ServiceLineTransferNodeData node = rootNode.getOrCreateNode(ServiceLineTransferNodeData.class);
    IServiceLineProcessService proxy = SERVICES.getService(IServiceLineProcessService.class);
    Object[][] entityList = proxy.getServiceLineExportList();
    for (Object[] row : entityList) {
      ServiceLineKey key = (ServiceLineKey) row[0];
      String name = (String) row[1];
      ConfigurationTransferNodeData child = new ConfigurationTransferNodeData();
      child.setKey(key);
      child.setDomainKeyDescriptor(ServiceLineKeyDescriptor.INSTANCE);
      child.setDisplayText(name);
      node.getChildNodes().add(child);
    }
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // Nodes without a key are skipped; otherwise the session's item for the key is fetched or
    // created and passed to the inherited export.
    if (domainNode.getKey() == null) {
      return;
    }
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    export(session, item);
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, ServiceLineKey key) throws ProcessingException {
    ServiceLineFormParam param = DomainRegistry.newFormParam(ServiceLineFormParam.class, PartitionUid.get());
    param.setServiceLineKey(key);
    IServiceLineProcessService svc = SERVICES.getService(IServiceLineProcessService.class);
    ServiceLineFormData formData = (ServiceLineFormData) svc.load(param);
    // The Business value is cleared on the loaded form data before it is returned for export, and
    // the item is labelled with the loaded name.
    formData.getBusiness().setValue(null);
    item.setDisplayText(formData.getName().getValue());
    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Creating and updating share the store path, so an import that creates a service line is
    // checked by the process service against UpdateServiceLinePermission, not the create
    // permission.
    storeData(session, item, data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    IServiceLineProcessService svc = SERVICES.getService(IServiceLineProcessService.class);
    svc.store(data);
  }

  @Override
  public ServiceLineKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Persists a newly constructed entity only to obtain a key for the imported record; its fields
    // stay as constructed until data is stored under that key.
    BsiServiceLine bean = ServerDomainRegistry.newJPAEntity(BsiServiceLine.class);
    JPA.persist(bean);
    return bean.getKey();
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, ServiceLineKey key) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    String globalKey = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select("globalKey").from("BsiServiceLine").where(QL.eq("key", binds.setServiceLineKey(key))))).uniqueResult();
    // A service line without a global key gets a new one here on first use; assignGlobalKey is
    // called with a null session, which it never reads.
    if (globalKey == null) {
      globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
      assignGlobalKey(null, key, globalKey);
    }
    return globalKey;
  }

  @Override
  public ServiceLineKey resolveDomainKey(String globalKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Finds the service line whose globalKey column equals the given string.
    ServiceLineKey domainKey = binds.applyQueryParameters(JPA.createSQL92Query(ServiceLineKey.class, QL.select("key").from("BsiServiceLine").where(QL.eq("globalKey", binds.setString(globalKey))))).uniqueResult();
    return domainKey;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, ServiceLineKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    // Loads the entity by key, sets the global key and persists it again; the session argument is
    // not used.
    BsiServiceLine bean = JPA.get(BsiServiceLine.class, targetSystemDomainKey);
    bean.setGlobalKey(globalKey);
    JPA.persist(bean);
  }

}
