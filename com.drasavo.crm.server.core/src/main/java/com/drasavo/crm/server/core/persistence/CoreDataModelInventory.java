/*
 * Builds a graph of the core data model's entities and attributes once, in the constructor,
 * through the inherited addEntity, addAttribute and addRelation calls. Entity and attribute
 * instances are first gathered from a CoreDataModel tree. Entity and attribute classes and their
 * owners are then discovered from the constructors DomainRegistry returns. Those owner links are
 * inverted into per-entity attribute and child sets, and proxy entities are marked. One node is
 * added per relevant entity together with its attributes, and finally parent/child and
 * subclass-to-superclass edges join the nodes.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.IDataModelProxyEntityMarker;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class CoreDataModelInventory extends AbstractDataModelInventory {

  /**
   * Instance tree read only by collectAllInstancesRec; as a field initializer it exists before the
   * constructor body runs.
   */
  private final CoreDataModel m_dm = new CoreDataModel();
  /**
   * One instance per entity or attribute class, used to look up display text and attribute types
   * by class.
   */
  private Map<Class<?>, Object> m_allInstancesMap;
  /**
   * Maps each entity class to the entity class its constructor takes as owner, with null marking a
   * root entity; it also serves as the visited set for collectAllTypesRec.
   */
  private Map<Class<? extends IDataModelEntity>, Class<? extends IDataModelEntity>> m_allEntityMap;
  /**
   * Maps each attribute class to the entity class its constructor takes as first parameter.
   */
  private Map<Class<? extends IDataModelAttribute>, Class<? extends IDataModelEntity>> m_allAttributeMap;
  private Map<Class<? extends IDataModelEntity>, Set<Class<? extends IDataModelAttribute>>> m_entityToAttributeMap;
  private Map<Class<? extends IDataModelEntity>, Set<Class<? extends IDataModelEntity>>> m_entityToChildEntityMap;
  private Set<Class<? extends IDataModelEntity>> m_proxyEntitySet;
  /**
   * One graph node per entity class that passed acceptTable; only these can become relation
   * endpoints.
   */
  private Map<Class<?>, GEntity> m_nodeMap;

  /**
   * Each step reads maps filled by the steps before it, so the order must stay as it is:
   * collectAllTypesRec looks up instances to skip attributes, the ownership passes invert
   * m_allEntityMap and m_allAttributeMap, and the relation pass needs every node already in
   * m_nodeMap.
   */
  public CoreDataModelInventory() {
    m_allInstancesMap = new HashMap<Class<?>, Object>();
    collectAllInstancesRec(null);
    m_allEntityMap = new HashMap<Class<? extends IDataModelEntity>, Class<? extends IDataModelEntity>>();
    m_allAttributeMap = new HashMap<Class<? extends IDataModelAttribute>, Class<? extends IDataModelEntity>>();
    collectAllTypesRec(null);
    m_entityToAttributeMap = new HashMap<Class<? extends IDataModelEntity>, Set<Class<? extends IDataModelAttribute>>>();
    calculateAttributeOwnerships();
    m_entityToChildEntityMap = new HashMap<Class<? extends IDataModelEntity>, Set<Class<? extends IDataModelEntity>>>();
    calculateChildEntityOwnerships();
    m_proxyEntitySet = new HashSet<Class<? extends IDataModelEntity>>();
    calculateProxyEntities();
    m_nodeMap = new HashMap<Class<?>, GEntity>();
    buildRelevantEntities();
    buildRelations();
  }

  /**
   * Depth-first walk of the instance tree; a null argument starts from every root entity. An
   * entity whose class is already recorded is not descended again, which stops repeated or cyclic
   * references from recursing without end. Attributes are stored unconditionally, so a later
   * instance of the same attribute class replaces an earlier one, while for entities the first
   * instance seen is kept.
   */
  @SuppressWarnings("unchecked")
  protected void collectAllInstancesRec(IDataModelEntity entity) {
    if (entity == null) {
      for (IDataModelEntity root : m_dm.getEntities()) {
        collectAllInstancesRec(root);
      }
    }
    else {
      if (m_allInstancesMap.containsKey(entity.getClass())) {
        return;
      }
      m_allInstancesMap.put(entity.getClass(), entity);
      for (IDataModelAttribute attribute : entity.getAttributes()) {
        m_allInstancesMap.put(attribute.getClass(), attribute);
      }
      for (IDataModelEntity child : entity.getEntities()) {
        collectAllInstancesRec(child);
      }
    }
  }

  /**
   * Discovers entity and attribute classes level by level from DomainRegistry constructors, with
   * null starting at the root entities. The new entities of one level go into eSet and their
   * attributes are registered before any of them is recursed into. Classes already in
   * m_allEntityMap are ignored, so each class is expanded once and the first owner found wins.
   */
  @SuppressWarnings("unchecked")
  protected void collectAllTypesRec(Class<? extends IDataModelEntity> parent) {
    HashSet<Class<? extends IDataModelEntity>> eSet = new HashSet<Class<? extends IDataModelEntity>>();
    if (parent == null) {
      for (Constructor<? extends IDataModelEntity> eCons : DomainRegistry.getDataModelRootEntities()) {
        Class<? extends IDataModelEntity> eClass = eCons.getDeclaringClass();
        if (m_allEntityMap.containsKey(eClass)) {
          continue;
        }
        m_allEntityMap.put(eClass, null);
        eSet.add(eClass);
      }
    }
    else {
      for (Constructor<? extends IDataModelEntity> c : DomainRegistry.getDataModelChildEntities(parent)) {
        Class<? extends IDataModelEntity> eClass = c.getDeclaringClass();
        if (m_allEntityMap.containsKey(eClass)) {
          continue;
        }
        // The owner stored is the declared type of the constructor's second parameter, which need
        // not be the class passed in as parent.
        m_allEntityMap.put(eClass, ((Class<? extends IDataModelEntity>) (c.getParameterTypes()[1])));
        eSet.add(eClass);
      }
    }
    for (Class<? extends IDataModelEntity> eClass : eSet) {
      for (Constructor<? extends IDataModelAttribute> aCons : DomainRegistry.getDataModelAttributes(eClass)) {
        Class<? extends IDataModelAttribute> aClass = aCons.getDeclaringClass();
        if (m_allAttributeMap.containsKey(aClass)) {
          continue;
        }
        // An attribute class with no collected instance yields null here and is therefore never
        // skipped.
        IDataModelAttribute attribute = getInstanceOf(aClass);
        // attributes of type 17 are skipped
        if (attribute != null && attribute.getType() == 17) {
          continue;
        }
        // The declared type of the constructor's first parameter is taken as the attribute's
        // owning entity.
        m_allAttributeMap.put(aClass, ((Class<? extends IDataModelEntity>) (aCons.getParameterTypes()[0])));
      }
    }
    for (Class<? extends IDataModelEntity> eClass : eSet) {
      collectAllTypesRec(eClass);
    }
  }

  /**
   * Inverts m_allAttributeMap into owner entity to set of attribute classes; an entity that owns
   * no attributes gets no entry.
   */
  @SuppressWarnings("unchecked")
  protected void calculateAttributeOwnerships() {
    for (Map.Entry<Class<? extends IDataModelAttribute>, Class<? extends IDataModelEntity>> entry : m_allAttributeMap.entrySet()) {
      Class<? extends IDataModelAttribute> aClass = entry.getKey();
      Class<? extends IDataModelEntity> eClass = entry.getValue();
      Set<Class<? extends IDataModelAttribute>> aSet = m_entityToAttributeMap.get(eClass);
      if (aSet == null) {
        aSet = new HashSet<Class<? extends IDataModelAttribute>>();
        m_entityToAttributeMap.put(eClass, aSet);
      }
      aSet.add(aClass);
    }
  }

  /**
   * Inverts m_allEntityMap into parent to children; roots, stored with a null parent, add nothing.
   */
  @SuppressWarnings("unchecked")
  protected void calculateChildEntityOwnerships() {
    for (Map.Entry<Class<? extends IDataModelEntity>, Class<? extends IDataModelEntity>> entry : m_allEntityMap.entrySet()) {
      Class<? extends IDataModelEntity> eChildClass = entry.getKey();
      Class<? extends IDataModelEntity> eParentClass = entry.getValue();
      if (eParentClass == null) {
        continue;
      }
      Set<Class<? extends IDataModelEntity>> eSet = m_entityToChildEntityMap.get(eParentClass);
      if (eSet == null) {
        eSet = new HashSet<Class<? extends IDataModelEntity>>();
        m_entityToChildEntityMap.put(eParentClass, eSet);
      }
      eSet.add(eChildClass);
    }
  }

  /**
   * Marks every discovered entity class that implements IDataModelProxyEntityMarker, whether or
   * not it owns attributes or children.
   */
  @SuppressWarnings("unchecked")
  protected void calculateProxyEntities() {
    for (Class<? extends IDataModelEntity> eClass : m_allEntityMap.keySet()) {
      if (IDataModelProxyEntityMarker.class.isAssignableFrom(eClass)) {
        m_proxyEntitySet.add(eClass);
      }
    }
  }

  /**
   * Only entities that own attributes, have children or are proxies get a node; other entities are
   * reached later through their superclasses.
   */
  protected void buildRelevantEntities() {
    HashSet<Class<? extends IDataModelEntity>> coreSet = new HashSet<Class<? extends IDataModelEntity>>();
    coreSet.addAll(m_entityToAttributeMap.keySet());
    coreSet.addAll(m_entityToChildEntityMap.keySet());
    coreSet.addAll(m_proxyEntitySet);
    for (Class<? extends IDataModelEntity> eClass : coreSet) {
      if (m_nodeMap.containsKey(eClass)) {
        continue;
      }
      // Entities rejected by acceptTable get no node, so buildRelations drops every relation that
      // would touch them.
      if (!acceptTable(eClass.getSimpleName())) {
        continue;
      }

      // The domain name comes from the outermost enclosing class: for an entity nested in
      // PersonDataModelItems it is "Person".
      Class<?> rootClazz = eClass;
      while (rootClazz.getEnclosingClass() != null) {
        rootClazz = rootClazz.getEnclosingClass();
      }
      String domainName = rootClazz.getSimpleName().replace("DataModelItems", "");
      IDataModelEntity entity = getInstanceOf(eClass);
      String eText = (entity != null ? entity.getText() : null);
      // The label is the text plus the class name without its trailing Entity; text Person and
      // class PersonEntity give "Person (Person)", and with no instance or null text it is just
      // "(Person)".
      String eName = (eText != null ? eText + " " : "") + "(" + eClass.getSimpleName().replaceAll("(.*)Entity$", "$1") + ")";
      GEntity node = addEntity(eClass, eName, eClass.getName(), domainName);
      // attributes
      Set<Class<? extends IDataModelAttribute>> aSet = m_entityToAttributeMap.get(eClass);
      if (aSet != null) {
        for (Class<? extends IDataModelAttribute> aClass : aSet) {
          IDataModelAttribute attribute = getInstanceOf(aClass);
          String aText = (attribute != null ? attribute.getText() : null);
          String aName = (aText != null ? aText + " " : "") + "(" + aClass.getSimpleName().replaceAll("(.*)Attribute$", "$1") + ")";
          // The type name stays null when no instance of the attribute class was collected.
          String typeText = (attribute != null ? dataModelTypeConstant(attribute.getType()) : null);
          addAttribute(node, false, true, aName, null, null, typeText, null, null, null, null);
        }
      }
      // The node is stored only after its attributes are added; buildRelations finds nodes solely
      // through this map.
      m_nodeMap.put(eClass, node);
    }
  }

  /**
   * Parent/child edges skip parents without a node, and a child without its own node is attached
   * through its nearest ancestor class that has one. The second pass hands each node first and the
   * node of its nearest superclass second, and the identity check keeps a node from being linked
   * to itself.
   */
  protected void buildRelations() {
    // 1st regular parent/child relationships
    for (Map.Entry<Class<? extends IDataModelEntity>, Set<Class<? extends IDataModelEntity>>> entry : m_entityToChildEntityMap.entrySet()) {
      Class<? extends IDataModelEntity> eParentClass = entry.getKey();
      GEntity parentNode = m_nodeMap.get(eParentClass);
      if (parentNode == null) {
        continue;
      }
      for (Class<? extends IDataModelEntity> eChildClass : entry.getValue()) {
        GEntity childNode = findGraphNodeInSuperClassHierarchy(eChildClass);
        if (childNode == null) {
          continue;
        }
        addRelation(true, parentNode, childNode, "", null);
      }
    }

    // 2nd links from all nodes to their respective super class if known
    HashSet<Class<? extends IDataModelEntity>> coreSet = new HashSet<Class<? extends IDataModelEntity>>();
    coreSet.addAll(m_entityToAttributeMap.keySet());
    coreSet.addAll(m_entityToChildEntityMap.keySet());
    coreSet.addAll(m_proxyEntitySet);
    for (Class<? extends IDataModelEntity> eParentClass : coreSet) {
      GEntity parentNode = m_nodeMap.get(eParentClass);
      if (parentNode == null) {
        continue;
      }
      GEntity childNode = findGraphNodeInSuperClassHierarchy(eParentClass.getSuperclass());
      if (childNode == null || childNode == parentNode) {
        continue;
      }
      addRelation(true, parentNode, childNode, "", null);
    }
  }

  /**
   * Walks from the given class up through its superclasses and returns the first one that has a
   * node, or null once the chain ends; a null argument returns null straight away.
   */
  @SuppressWarnings("unchecked")
  protected GEntity findGraphNodeInSuperClassHierarchy(Class<?> eClass) {
    while (eClass != null) {
      GEntity childNode = m_nodeMap.get(eClass);
      if (childNode != null) {
        return childNode;
      }
      eClass = eClass.getSuperclass();
    }
    return null;
  }

  /**
   * Unchecked cast of the stored instance; the result is null when no instance of exactly that
   * class was collected.
   */
  @SuppressWarnings("unchecked")
  protected <T> T getInstanceOf(Class<T> type) {
    return (T) m_allInstancesMap.get(type);
  }

  /**
   * Finds the public DataModelConstants field whose name starts with TYPE_ and whose int value
   * equals typeId, then returns the name without that five-character prefix, so TYPE_STRING would
   * become STRING. A field whose value cannot be read as an int is reported and the scan
   * continues. With no match the result is "?" followed by the number, such as "?99".
   */
  protected String dataModelTypeConstant(int typeId) {
    Class<DataModelConstants> clazz = DataModelConstants.class;
    for (Field field : clazz.getFields()) {
      try {
        if (field.getName().startsWith("TYPE_") && field.getInt(null) == typeId) {
          return field.getName().substring(5);
        }
      }
      catch (Throwable t) {
        t.printStackTrace();
      }
    }
    return "?" + typeId;
  }

}
