/*
 * Builds the root entities once at construction from the constructors DomainRegistry supplies, and
 * looks up a configuration attribute uid by encoded global key. The lookup walks the entity tree
 * depth first, testing folder groups and field attributes against the key, and returns the first
 * match.
 */
package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * The data model of the application: the root entities the domains registered
 * (DomainRegistry.registerDataModelEntity with no parent).
 */
public class CoreDataModel implements IDataModel, Serializable {
  private static final long serialVersionUID = 1L;

  private final IDataModelEntity[] m_entities;

  /**
   * Each constructor is called with no arguments; one failure aborts construction with an
   * IllegalStateException naming the declaring class.
   */
  public CoreDataModel() {
    List<IDataModelEntity> list = new ArrayList<IDataModelEntity>();
    for (Constructor<? extends IDataModelEntity> c : DomainRegistry.getDataModelRootEntities()) {
      try {
        list.add(c.newInstance());
      }
      catch (Exception e) {
        throw new IllegalStateException("cannot create data model entity " + c.getDeclaringClass(), e);
      }
    }
    m_entities = list.toArray(new IDataModelEntity[list.size()]);
  }

  @Override
  public IDataModelEntity[] getEntities() {
    // The same array is handed out on every call.
    return m_entities;
  }

  /**
   * the model has no attributes outside its entities
   */
  @Override
  public IDataModelAttribute[] getAttributes() {
    return new IDataModelAttribute[0];
  }

  /**
   * The attribute uid of the configuration field or group whose attribute definition has the given encoded global key,
   * or null. Each entity class is searched once.
   */
  public Uid getUidByEncodedGlobalKey(String globalKeyEncoded) {
    // Checked here because findUidByGlobalKey calls globalKey.equals and would throw on null.
    if (globalKeyEncoded == null) {
      return null;
    }
    return findUidByGlobalKey(getEntities(), globalKeyEncoded, new HashSet<Class<?>>());
  }

  private static Uid findUidByGlobalKey(IDataModelEntity[] entities, String globalKey, Set<Class<?>> visited) {
    for (IDataModelEntity e : entities) {
      // Folder entities bypass the visited check, so each folder instance is tested even when
      // several share one class but hold different groups.
      if (e instanceof ConfigurationDataModelInjector.ConfigurationFolderEntity) {
        AttributeDefinition group = ((ConfigurationDataModelInjector.ConfigurationFolderEntity) e).getGroup();
        if (group != null && globalKey.equals(ConfigurationDataModelInjector.encodeGlobalKey(group.getGlobalKey()))) {
          return group.getAttributeUid();
        }
      }
      else if (!visited.add(e.getClass())) {
        continue;
      }
      for (IDataModelAttribute a : e.getAttributes()) {
        if (a instanceof ConfigurationDataModelInjector.ConfigurationFieldAttribute) {
          AttributeDefinition def = ((ConfigurationDataModelInjector.ConfigurationFieldAttribute) a).getAttributeDefinition();
          if (def != null && globalKey.equals(ConfigurationDataModelInjector.encodeGlobalKey(def.getGlobalKey()))) {
            return def.getAttributeUid();
          }
        }
      }
      // Children are searched before later siblings: for root A with child B and root C, the order
      // is A, B, C.
      Uid uid = findUidByGlobalKey(e.getEntities(), globalKey, visited);
      if (uid != null) {
        return uid;
      }
    }
    return null;
  }
}
