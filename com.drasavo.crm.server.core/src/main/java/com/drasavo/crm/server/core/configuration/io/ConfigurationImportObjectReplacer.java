package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.IOException;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.serialization.IObjectReplacer;

/**
 * consumes:
 * <ul>
 * <li>raw object type found in data file</li>
 * <li>{@link IDomainKey}
 * </ul>
 * replaces:
 * <ul>
 * <li>{@link IDomainKey} by the key resolved by the import session
 * </ul>
 */
public class ConfigurationImportObjectReplacer implements IObjectReplacer {
  private final ConfigurationImportSession m_session;

  public ConfigurationImportObjectReplacer(ConfigurationImportSession session) {
    m_session = session;
  }

  @Override
  public Object replaceObject(Object obj) throws IOException {
    // Only resolveObject is supported; using this replacer for writing always throws.
    throw new UnsupportedOperationException("this object replacer can be used for deserializing only");
  }

  /**
   * Resolve custom converted objects
   */
  @Override
  public Object resolveObject(Object obj) throws IOException {
    if (obj instanceof IDomainKey) {
      try {
        return resolveDomainKey((IDomainKey) obj);
      }
      catch (ProcessingException pe) {
        throw new IOException(pe);
      }
    }
    else {
      return obj;
    }
  }

  private Object resolveDomainKey(IDomainKey domainKey) throws ProcessingException {
    // The master partition key in the file is mapped to the local master partition UID instead of
    // being resolved through the session.
    if (CompareUtility.equals(domainKey, PartitionCodeType.MasterPartitionCode.UID)) {
      // the master partition code from file is replaced by the available master UID
      return PartitionCodeType.MasterPartitionCode.UID;
    }
    else if (domainKey instanceof IDomainCompositeKey) {
      // composite keys are kept as they are
      return domainKey;
    }
    else {
      // Resolution failures surface as IOException from resolveObject, which aborts
      // deserialization of that data file.
      return m_session.resolveDomainKey(domainKey, true);
    }
  }
}
