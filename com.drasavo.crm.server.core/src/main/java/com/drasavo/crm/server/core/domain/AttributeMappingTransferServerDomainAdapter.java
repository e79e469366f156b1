/*
 * Transfers attribute mappings in configuration export and import through their global keys only.
 * Loading builds a definition from the key with AttributeMappingDefinitionFactory. Creating,
 * storing, new-key creation and default export preparation do nothing, and reassigning a global
 * key throws. getGlobalKey encodes the definition kind as 1, 2 or 3 after "AttributeMapping/",
 * followed by the raw key value or, for root-code definitions, the root code uid's global key from
 * the uid transfer adapter. resolveDomainKey reverses this, and the uid adapter is looked up
 * lazily and cached.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.IConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByRootCode;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import java.util.Collection;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Configuration transfer adapter for attribute mappings.
 */
public class AttributeMappingTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<AttributeMappingKey, IAttributeMappingDefinition> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // not using the default...
  }

  @Override
  protected IAttributeMappingDefinition loadData(ConfigurationExportSession session, ConfigurationTransferItem item, AttributeMappingKey key) throws ProcessingException {
    return AttributeMappingDefinitionFactory.create(key);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, IAttributeMappingDefinition data) throws ProcessingException {
    // nop
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, IAttributeMappingDefinition data) throws ProcessingException {
    // nop
  }

  @Override
  public AttributeMappingKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // nop
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, AttributeMappingKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    throw new UnsupportedOperationException("Updating global keys on 'attributeMapping' is not allowed.");
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, AttributeMappingKey key) throws ProcessingException {
    IAttributeMappingDefinition def = AttributeMappingDefinitionFactory.create(key);
    StringBuilder builder = new StringBuilder();
    builder.append("AttributeMapping/");
    // For example, a code-type definition with key 123 gives "AttributeMapping/1/123". A
    // definition of any other kind gives just "AttributeMapping/".
    if (def instanceof AttributeMappingDefinitionByCodeType) {
      // Code
      builder.append("1/");
      builder.append(key.unwrap());
    }
    else if (def instanceof AttributeMappingDefinitionByDomainKey) {
      // Unique
      builder.append("2/");
      builder.append(key.unwrap());
    }
    else if (def instanceof AttributeMappingDefinitionByRootCode) {
      // Uid
      builder.append("3/");
      AttributeMappingDefinitionByRootCode rootCodeDef = (AttributeMappingDefinitionByRootCode) def;
      // Ensures the uid adapter is looked up before it is used.
      init();
      String globalKey = m_uidAdapter.getGlobalKey(session, rootCodeDef.getRootCodeUid());
      builder.append(globalKey);
    }
    return builder.toString();
  }

  @Override
  public AttributeMappingKey resolveDomainKey(String globalKey) throws ProcessingException {
    if (globalKey != null && globalKey.startsWith("AttributeMapping/")) {
      String[] parts = globalKey.split("/");
      // Exactly three parts are accepted; any other count returns null.
      if (parts != null && parts.length == 3) {
        long key;
        if ("3".equals(parts[1])) {
          // it's a uid reference
          init();
          // Kind 3 carries a uid global key, which the uid adapter turns back into the uid whose
          // long value is the mapping key.
          Uid rootCodeUid = m_uidAdapter.resolveDomainKey(parts[2]);
          key = rootCodeUid.unwrap();
        }
        else {
          // default: use long directly as stored in the database.
          key = Long.valueOf(parts[2]);
        }
        return AttributeMappingKey.create(key);
      }
    }
    // Returned for a null key, a key without the "AttributeMapping/" prefix, or a wrong part
    // count.
    return null;
  }

  /**
   * Cached after the first call to init, so the registry lookup runs at most once per adapter
   * while it finds an adapter.
   */
  private IConfigurationTransferServerDomainAdapter<Uid> m_uidAdapter;

  private void init() {
    if (m_uidAdapter == null) {
      m_uidAdapter = getCodeConfigurationTransferAdapter();
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  protected IConfigurationTransferServerDomainAdapter<Uid> getCodeConfigurationTransferAdapter() {
    // Takes the first configuration transfer adapter that DomainRegistry has registered for
    // Uid.DESCRIPTOR.
    Collection<IConfigurationTransferServerDomainAdapter> adapters = DomainRegistry.getKeyAdapters(IConfigurationTransferServerDomainAdapter.class, Uid.DESCRIPTOR);
    return CollectionUtility.firstElement(adapters);
  }

}
