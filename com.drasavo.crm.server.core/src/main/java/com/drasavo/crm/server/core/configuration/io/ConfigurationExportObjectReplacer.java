/*
 * Hooks into object serialization during export: each object written for a transfer item is
 * inspected, and domain keys and external ids found in it are registered with the export session
 * as dependencies of that item. Keys passed as excluded, the master partition code and composite
 * keys are not registered. Uid values are swapped for clones marked to suppress read-resolve
 * processing. The replacer works only for writing.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.common.DataModelExternalIdHolder;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.serialization.IObjectReplacer;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Will track dependencies of an object that is to be written
 */
public class ConfigurationExportObjectReplacer implements IObjectReplacer {

  private final ConfigurationExportSession m_session;
  private final ConfigurationTransferItem m_item;
  /**
   * Excluded keys are typically the item's own key, so an object does not list itself as its own
   * dependency.
   */
  private final Set<IDomainKey> m_excludedKeys;

  public ConfigurationExportObjectReplacer(ConfigurationExportSession session, ConfigurationTransferItem item, IDomainKey... excludedKeys) throws IOException {
    m_item = item;
    m_session = session;
    m_excludedKeys = new HashSet<IDomainKey>();
    // A null array or null entries in the excluded keys are ignored rather than rejected.
    if (excludedKeys != null) {
      for (IDomainKey key : excludedKeys) {
        if (key != null) {
          m_excludedKeys.add(key);
        }
      }
    }
  }

  protected ConfigurationTransferItem getItem() {
    return m_item;
  }

  @Override
  public Object replaceObject(Object obj) throws IOException {
    try {
      // These checks are independent ifs rather than else-ifs, so an object of several matching
      // types registers a dependency for each.
      if (obj instanceof IDomainKey) {
        exportDomainObject((IDomainKey) obj);
      }
      if (obj instanceof DataModelExternalIdHolder) {
        exportExternalId(((DataModelExternalIdHolder) obj).getExternalId());
      }
      if (obj instanceof ComposerAttributeNodeData) {
        exportExternalId(((ComposerAttributeNodeData) obj).getAttributeExternalId());
      }
      if (obj instanceof ComposerEntityNodeData) {
        exportExternalId(((ComposerEntityNodeData) obj).getEntityExternalId());
      }
    }
    catch (ProcessingException ex) {
      // replaceObject may only throw IOException, so session errors are wrapped to pass through
      // the serialization stream.
      throw new IOException(ex);
    }
    // Look for Uid references.
    // A Uid instance is replaced by a clone.
    if (obj instanceof Uid) {
      try {
        Uid uid = (Uid) obj;
        return this.cloneUidForExport(uid.unwrap(), uid.getCodeTypeClass());
      }
      catch (Exception e) {
        throw new IOException("Cannot create Uid clone for export", e);
      }
    }
    return obj;
  }

  /**
   * Creates a new Uid instance with the given unwrapped value and code type class.
   */
  @SuppressWarnings("unchecked")
  Uid cloneUidForExport(long unwrappedUid, Class<? extends ICodeType<?>> codeTypeClass) throws Exception {
    // The constructor and the flag field are reached by reflection; renaming either in Uid makes
    // every Uid export fail with an IOException.
    Constructor<Uid> ctor = Uid.class.getDeclaredConstructor(long.class, Class.class);
    ctor.setAccessible(true);
    Uid clonedUid = ctor.newInstance(unwrappedUid, codeTypeClass);
    // set the read resolve flag "m_suppressReadResolve" on the clone
    Field field = Uid.class.getDeclaredField("m_suppressReadResolve");
    field.setAccessible(true);
    field.setBoolean(clonedUid, true);
    return clonedUid;
  }

  @Override
  public Object resolveObject(Object obj) throws IOException {
    throw new UnsupportedOperationException("this object replacer can be used for serializing only");
  }

  protected void exportExternalId(String externalId) throws ProcessingException {
    if (externalId != null) {
      // External ids are passed to the session together with the excluded keys, so the session can
      // apply the same exclusions when resolving the id.
      m_session.addDependency(m_item, externalId, m_excludedKeys);
    }
  }

  protected void exportDomainObject(IDomainKey dependency) throws ProcessingException {
    // The master partition is skipped as a dependency.
    if (CompareUtility.equals(dependency, PartitionCodeType.MasterPartitionCode.UID)) {
      return;
    }
    // Composite keys are never registered as dependencies.
    if (dependency instanceof IDomainCompositeKey) {
      return;
    }
    if (!m_excludedKeys.contains(dependency)) {
      m_session.addDependency(m_item, dependency);
    }
  }

  public void logStatistics() {
  }

}
