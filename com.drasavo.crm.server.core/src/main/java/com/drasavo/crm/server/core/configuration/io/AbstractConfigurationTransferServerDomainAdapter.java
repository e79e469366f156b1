/*
 * Provides the server-side base for moving one kind of domain object in and out of a configuration
 * transfer, keyed by a domain key type K and carried as serializable data F. On export it loads F
 * for the item's key, records the object's global key on the item and writes F to the export
 * session. On import it reads F back and then either creates a new object and assigns its global
 * key, or updates the existing one, depending on whether the session generated a new key for the
 * source key. Subclasses supply loading, creating, storing and global-key assignment.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public abstract class AbstractConfigurationTransferServerDomainAdapter<K extends IDomainKey, F extends Serializable> extends AbstractDomainKeyAdapterWithGenerics<K> implements IConfigurationTransferServerDomainAdapter<K> {

  /**
   * The logger is created per instance from the runtime class, so log lines name the concrete
   * adapter rather than this base class.
   */
  protected final IScoutLogger LOG = ScoutLogManager.getLogger(getClass());

  protected AbstractConfigurationTransferServerDomainAdapter() {
    super(0);
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData node) throws ProcessingException {
  }

  @Override
  public void export(ConfigurationExportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // The global key is set on the item before writeData, so the written item already carries it
    // when the session serializes it.
    K key = checkDomainKey(item.getSourceSystemDomainKey());

    F data = loadData(session, item, key);
    String globalKey = getGlobalKey(session, key);
    item.setGlobalKey(globalKey);
    writeData(session, item, data);
  }

  @Override
  public void importDomain(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    checkDomainKey(item.getSourceSystemDomainKey());
    Class<F> dataClassType = getDataClass();

    F data = readData(session, item, dataClassType);

    // The session decides between create and update: a freshly generated key for the source key
    // means the object does not exist yet in the target system.
    boolean createNewElement = session.isNewKeyGeneratedFor(item.getSourceSystemDomainKey());
    if (!createNewElement) {
      // check ignore-existing-flag
      if (session.isImportNewElementsOnly()) {
        if (LOG.isDebugEnabled()) {
          LOG.debug(new StringBuilder("ignoring already existing configuration item ").append(item).toString());
        }
        return;
      }
    }
    if (createNewElement) {
      createData(session, item, data);

      @SuppressWarnings("unchecked")
      K targetSystemDomainKey = (K) session.resolveDomainKey(item.getSourceSystemDomainKey(), false);
      assignGlobalKey(session, targetSystemDomainKey, item.getGlobalKey());
    }
    else {
      storeData(session, item, data);
    }
  }

  @Override
  public K resolveDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    checkDomainKey(item.getSourceSystemDomainKey());
    return resolveDomainKey(item.getGlobalKey());
  }

  @SuppressWarnings("unchecked")
  @Override
  public K createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Only single-column keys can be built from one sequence value, so keys with any other
    // cardinality need an override of this method.
    if (getDomainKeyDescriptor().cardinality() != 1) {
      throw new ProcessingException("override this method for keys with cardinality != 1");
    }
    // The new key value comes from the database sequence and is wrapped by the key descriptor, so
    // a sequence value of 4711 yields a key holding 4711.
    Long nextVal = JPA.generateSequenceNextValue("BSI_SEQ");
    K key = (K) getDomainKeyDescriptor().newInstance(nextVal);
    return key;
  }

  protected void writeData(ConfigurationExportSession session, ConfigurationTransferItem item, F data) throws ProcessingException {
    session.writeData(item, data);
  }

  protected F readData(ConfigurationImportSession session, ConfigurationTransferItem item, Class<F> dataClassType) throws ProcessingException {
    return session.readData(item, dataClassType);
  }

  protected abstract F loadData(ConfigurationExportSession session, ConfigurationTransferItem item, K key) throws ProcessingException;

  protected abstract void assignGlobalKey(ConfigurationImportSession session, K domainKey, String globalKey) throws ProcessingException;

  protected abstract void createData(ConfigurationImportSession session, ConfigurationTransferItem item, F data) throws ProcessingException;

  protected abstract void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, F data) throws ProcessingException;

  @SuppressWarnings("unchecked")
  protected Class<F> getDataClass() {
    // Index 1 picks the second type parameter, F, from the concrete subclass; a subclass that
    // leaves F unbound yields null and fails here.
    Class<F> dataClassType = (Class<F>) TypeCastUtility.getGenericsParameterClass(getClass(), AbstractConfigurationTransferServerDomainAdapter.class, 1);
    if (dataClassType == null) {
      throw new IllegalStateException(new StringBuilder().append("missing type parameter (2) on class [").append(getClass()).append("]").toString());
    }
    return dataClassType;
  }

  @SuppressWarnings("unchecked")
  protected K checkDomainKey(IDomainKey key) {
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }
    Class<?> expectedKeyType = getDomainKeyDescriptor().getKeyClass();
    if (!expectedKeyType.isInstance(key)) {
      throw new IllegalArgumentException(new StringBuilder("unexpected key type. got [").append(key.getClass()).append("], expecting [").append(expectedKeyType).append("]").toString());
    }
    return (K) expectedKeyType.cast(key);
  }

}
