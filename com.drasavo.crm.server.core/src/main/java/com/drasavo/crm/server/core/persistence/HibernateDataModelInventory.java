/*
 * Builds a data model inventory from the Hibernate mapping of every registered JPA entity, plus
 * one virtual BsiAny entity. The constructor takes the SQL-92 session factory, adds the virtual
 * entity and then the real ones. Both steps fill two maps, entity name to key type and key type to
 * owning entity, which primaryKeyTypeToTable reads to resolve references. buildRealTables runs two
 * passes: the first adds an entity for each accepted class, and the second adds indexes, column
 * attributes with their relations, and association attributes. Because of the two passes,
 * references resolve whatever order the entities are listed in. Association attributes are linked
 * to a scalar join property found by matching physical column names.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.common.UtilityServerDomain;
import com.drasavo.crm.server.core.domain.IJPAEntityRegistration;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.htypes.UidHibernateType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.persistence.Lob;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntity;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.persister.collection.AbstractCollectionPersister;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.type.AssociationType;
import org.hibernate.type.CollectionType;
import org.hibernate.type.CompositeType;
import org.hibernate.type.CustomType;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;

public class HibernateDataModelInventory extends AbstractDataModelInventory {
  /**
   * Marks an entity whose mapped table is not a plain identifier: its physical name becomes this
   * prefix, the entity's simple name and a closing brace, for example "{MyView}".
   */
  public static final String INLINE_SELECT_PREFIX = "{";

  private final SessionFactoryImplementor m_sessionFactory;
  /**
   * Holds every added entity name with the simple name of its key type; filled for the virtual
   * entity and for each accepted real entity.
   */
  private final HashMap<String /*table*/, String /*pkType*/> m_tableToKey;
  /**
   * Reverse lookup holding only key-owning entities, so a key type shared by several entities
   * resolves to its owner.
   */
  private final HashMap<String /*pkType*/, String /*table*/> m_keyToTable;

  public HibernateDataModelInventory() {
    m_tableToKey = new HashMap<String, String>();
    m_keyToTable = new HashMap<String, String>();
    // Must be set before buildRealTables, which asks this factory for each entity's persister.
    m_sessionFactory = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor();

    buildVirtualTables();
    buildRealTables();
  }

  protected void buildVirtualTables() {
    GEntity table = addEntity(BsiAny.class, "BsiAny", "BSI_ANY", "VirtualServerDomain");
    // The key spans two Long columns; new boolean[2] gives false for both inherited flags, and new
    // String[2] holds two nulls.
    addAttribute(table, true, false, "itemKey", new String[]{"ITEM_TYPE_ID", "ITEM_KEY0_NR"}, new boolean[2], "DynamicDomainKey", new String[]{"Long", "Long"}, new String[2], null, null);
    // BsiAny stands for the root key type, so a property typed IDomainRootKey resolves to this
    // entity unless a real key owner of that type later replaces the mapping.
    m_tableToKey.put(table.getName(), IDomainRootKey.class.getSimpleName());
    m_keyToTable.put(IDomainRootKey.class.getSimpleName(), table.getName());
  }

  protected void buildRealTables() {
    // Collects every registered entity, accepted or not, for the second pass, which skips those
    // that got no entity.
    ArrayList<Class<?>> allBeans = new ArrayList<Class<?>>();
    for (Class<?> e : ServerDomainRegistry.getAllJPAEntities()) {
      AbstractEntityPersister persister = (AbstractEntityPersister) m_sessionFactory.getClassMetadata(e);
      allBeans.add(e);
      if (!acceptTable(e.getSimpleName())) {
        continue;
      }
      IJPAEntityRegistration<?, ?> reg = ServerDomainRegistry.getJPAEntityRegistration(e);
      IDomainKeyDescriptor keyDesc = DomainRegistry.getDomainKeyDescriptor(reg.getKeyType());
      // The domain is the simple class name of the key's domain, or UtilityServerDomain when the
      // key type has no descriptor.
      String domainName =keyDesc!=null? DomainRegistry.getDomain(keyDesc.getDomainId()).getClass().getSimpleName():UtilityServerDomain.class.getSimpleName();

      String physicalTableName = persister.getTableName();
      // A name such as CRM_PERSON passes unchanged; a name with any other character, such as a
      // space, dot or parenthesis, is replaced by the braced entity name.
      if (!physicalTableName.matches("\\w+")) {
        physicalTableName = INLINE_SELECT_PREFIX + e.getSimpleName() + "}";
      }
      GEntity table = addEntity(e, e.getSimpleName(), physicalTableName, domainName);
      m_tableToKey.put(table.getName(), reg.getKeyType().getSimpleName());
      // Only key owners are recorded in the reverse map, so entities that merely reuse another key
      // type never take over its lookup.
      if (reg.isKeyOwner()) {
        m_keyToTable.put(reg.getKeyType().getSimpleName(), table.getName());
      }
    }
    // Second pass: all entities exist now, so references to entities listed later can be found.
    for (Class<?> e : allBeans) {
      GEntity table = getEntity(e.getSimpleName());
      if (table == null) {
        continue;
      }
      AbstractEntityPersister persister = (AbstractEntityPersister) m_sessionFactory.getClassMetadata(e);
      //indexes
      DatabaseIndexes indexesAnn = e.getAnnotation(DatabaseIndexes.class);
      if (indexesAnn != null) {
        for (DatabaseIndex indexAnn : indexesAnn.indexes()) {
          addIndex(table, indexAnn.name().toUpperCase(Locale.US), indexAnn.fullText());
        }
      }
      // Identifier first, then the other properties without a leading underscore.
      Collection<String> validPropertyNames = findPropertyNames(persister);
      String idPropertyName = persister.getIdentifierPropertyName();
      //attributes
      for (String p : validPropertyNames) {
        Method propertyGetter = findPropertyGetter(e, p);
        if (!acceptColumn(table.getName(), p)) {
          continue;
        }
        // Getters carrying a JPA relationship annotation are not added as plain attributes; the
        // association loop below handles them when Hibernate maps them as associations.
        if (isJoinProperty(propertyGetter)) {
          continue;
        }
        Type propertyType = persister.getPropertyType(p);
        // Prefers the getter's declared return type; without a getter, the Hibernate type's
        // returned class is used.
        Class<?> javaType = (propertyGetter != null) ? propertyGetter.getReturnType() : propertyType.getReturnedClass();
        String[] columnNames;
        // The identifier has its own column lookup; getPropertyColumnNames is used for the other
        // properties.
        if (p.equals(idPropertyName)) {
          columnNames = persister.getIdentifierColumnNames();
        }
        else {
          columnNames = persister.getPropertyColumnNames(p);
        }
        GEntity refTable = null;
        boolean isIdentifier;
        {
          isIdentifier = p.equals(persister.getIdentifierPropertyName());
          if (isIdentifier) {
            String idType = javaType.getSimpleName();
            // An identifier whose key type is owned by another entity becomes a reference to that
            // entity; a self-reference is dropped, so only a different owner produces a relation.
            refTable = getEntity(primaryKeyTypeToTable(idType));
            if (refTable == table) {
              refTable = null;
            }
          }
          else {
            if (Uid.class.isAssignableFrom(javaType)) {
              //cannot predict id type
            }
            else {
              // Looks up the owner of the property's type by simple name; a type with no key owner
              // yields no reference table.
              refTable = getEntity(primaryKeyTypeToTable(javaType.getSimpleName()));
            }
          }
        }
        String typeText = javaType.getSimpleName();
        // Uid properties are described by their code type; for example, code type class
        // FooCodeType gives "Uid<Foo>", and every occurrence of "CodeType" is removed from the
        // name.
        if (propertyType instanceof CustomType && ((CustomType) propertyType).getUserType() instanceof UidHibernateType) {
          Class<?> codeTypeClass = ((UidHibernateType) ((CustomType) propertyType).getUserType()).getCodeTypeClass();
          if (codeTypeClass != null) {
            typeText = "Uid<" + codeTypeClass.getSimpleName().replace("CodeType", "") + ">";
          }
          else {
            typeText = "Uid<?>";
          }
        }
        // A @Lob getter overrides the type text: String becomes "Clob", anything else "Blob".
        if (propertyGetter != null && propertyGetter.getAnnotation(Lob.class) != null) {
          typeText = (javaType == String.class ? "Clob" : "Blob");
        }
        // The identifier has no property index; -1 is never read, because identifiers are passed
        // as non-null below.
        int propertyIndex = isIdentifier ? -1 : persister.getPropertyIndex(p);
        String[] columnTypes = new String[columnNames.length];
        boolean[] columnNamesInherited = new boolean[columnNames.length];
        // Component properties get one column type per subtype. A column is flagged inherited when
        // another non-association property maps only columns inside this component. For example, a
        // component on ITEM_TYPE_ID and ITEM_KEY0_NR plus a property itemTypeId on ITEM_TYPE_ID
        // flags only ITEM_TYPE_ID.
        if (propertyType.isComponentType()) {
          Type[] subTypes = ((CompositeType) propertyType).getSubtypes();
          for (int i = 0; i < subTypes.length; i++) {
            columnTypes[i] = subTypes[i].getReturnedClass().getSimpleName();
          }
          HashSet<String> allColumns = new HashSet<String>(Arrays.asList(columnNames));
          HashSet<String> inheritedColumns = new HashSet<String>();
          for (String pname : validPropertyNames) {
            if (pname.equals(p)) {
              continue;
            }
            Type ptype = persister.getPropertyType(pname);
            if (ptype.isAssociationType()) {
              continue;
            }
            Set<String> cnames = new HashSet<String>(Arrays.asList(pname.equals(idPropertyName) ? persister.getIdentifierColumnNames() : persister.getPropertyColumnNames(pname)));
            if (allColumns.containsAll(cnames)) {
              inheritedColumns.addAll(cnames);
            }
          }
          for (int i = 0; i < columnNamesInherited.length; i++) {
            columnNamesInherited[i] = inheritedColumns.contains(columnNames[i]);
          }
        }
        else {
          // A single-column property fills only index 0; domain root keys are recorded with column
          // type Long.
          if (IDomainRootKey.class.isAssignableFrom(javaType)) {
            columnTypes[0] = "Long";
          }
          else {
            columnTypes[0] = typeText;
          }
          columnNamesInherited[0] = false;
        }
        addAttribute(table, isIdentifier, isIdentifier ? false : persister.getPropertyNullability()[propertyIndex], p, columnNames, columnNamesInherited, typeText, columnTypes, new String[columnTypes.length], null, null);
        if (refTable != null) {
          // Adds a relation from this entity to the referenced one over the same columns.
          addRelation(true, table, refTable, p, columnNames);
        }
      }

      //associations
      for (String p : validPropertyNames) {
        if (!acceptColumn(table.getName(), p)) {
          continue;
        }
        Type propertyType = persister.getPropertyType(p);
        if (!propertyType.isAssociationType()) {
          continue;
        }
        AssociationType assocType = (AssociationType) propertyType;
        // Many-to-one: the association's own columns are matched against a scalar property of this
        // entity, which becomes the join property.
        if (assocType instanceof EntityType) {
          EntityPersister referencedEntity = (EntityPersister) assocType.getAssociatedJoinable(m_sessionFactory);
          String[] columnNames;
          if (p.equals(idPropertyName)) {
            columnNames = persister.getIdentifierColumnNames();
          }
          else {
            columnNames = persister.getPropertyColumnNames(p);
          }
          String joinProperty = findPropertyForPhysicalColumns(e, columnNames);
          if (joinProperty != null) {
            addAttribute(table, false, true, p, null, null, referencedEntity.getMappedClass().getSimpleName(), new String[0], new String[0], "ManyToOne", joinProperty);
          }
          else {
            // Without a matching scalar property, the association is only logged to standard
            // output and gets no attribute.
            System.out.println("INFO: " + HibernateDataModelInventory.class.getSimpleName() + ": cannot find joinProperty for  " + e.getSimpleName() + "." + p + " by " + Arrays.toString(columnNames));
          }
        }
        else if (assocType instanceof CollectionType) {
          // One-to-many: the collection's element columns are matched against a scalar property of
          // the element entity instead.
          AbstractCollectionPersister collectionPersister = ((AbstractCollectionPersister) assocType.getAssociatedJoinable(m_sessionFactory));
          EntityPersister referencedEntity = collectionPersister.getElementPersister();
          String[] columnNames = collectionPersister.getElementColumnNames();
          String joinProperty = findPropertyForPhysicalColumns(referencedEntity.getMappedClass(), columnNames);
          if (joinProperty != null) {
            addAttribute(table, false, true, p, null, null, referencedEntity.getMappedClass().getSimpleName(), new String[0], new String[0], "OneToMany", joinProperty);
          }
          else {
            System.out.println("INFO: " + HibernateDataModelInventory.class.getSimpleName() + ": cannot find joinProperty for  " + referencedEntity.getMappedClass().getSimpleName() + "." + p + " by " + Arrays.toString(columnNames));
          }

        }
      }

    }
  }

  /**
   * String.matches needs the whole name to match, so only exactly "BsiUc" maps to "Uid"; other
   * names use the map and give null when unknown.
   */
  protected String tableToPrimaryKeyType(String table) {
	  if (table.matches("(BsiUc|BsiUc)")) {
		  return "Uid";
	  }
    return m_tableToKey.get(table);
  }

  /**
   * Inverse of tableToPrimaryKeyType: "Uid" maps to BsiUc, other key types resolve only to their
   * key owner, else null.
   */
  public String primaryKeyTypeToTable(String pk) {
	  if ("Uid".equals(pk)) {
		  return "BsiUc";
	  }
    return m_keyToTable.get(pk);
  }

  /**
   * A missing getter counts as no join property, so such properties are treated as plain columns.
   */
  protected boolean isJoinProperty(Method propertyGetter) {
    if (propertyGetter == null) {
      return false;
    }
    if (propertyGetter.getAnnotation(javax.persistence.OneToOne.class) != null) {
      return true;
    }
    if (propertyGetter.getAnnotation(javax.persistence.OneToMany.class) != null) {
      return true;
    }
    if (propertyGetter.getAnnotation(javax.persistence.ManyToOne.class) != null) {
      return true;
    }
    if (propertyGetter.getAnnotation(javax.persistence.ManyToMany.class) != null) {
      return true;
    }
    return false;
  }

  /**
   * The identifier is added only when the entity names one; properties beginning with "_" are left
   * out.
   */
  protected Collection<String> findPropertyNames(AbstractEntityPersister persister) {
    ArrayList<String> propertyNames = new ArrayList<String>();
    if (persister.getIdentifierPropertyName() != null) {
      propertyNames.add(persister.getIdentifierPropertyName());
    }
    for (String n : Arrays.asList(persister.getPropertyNames())) {
      if (n.startsWith("_")) {
        continue;
      }
      propertyNames.add(n);
    }
    return propertyNames;
  }

  /**
   * Walks from the entity up to, but not including, Object, trying a declared no-argument "is"
   * getter before "get" on each class. Any lookup failure moves on to the superclass, and null is
   * returned when no class has either getter.
   */
  protected Method findPropertyGetter(Class<?> entity, String propertyName) {
    Class<?> c = entity;
    while (c != null && c != Object.class) {
      try {
        return c.getDeclaredMethod("is" + capitalize(propertyName));
      }
      catch (Exception ex) {
        try {
          return c.getDeclaredMethod("get" + capitalize(propertyName));
        }
        catch (Exception ex1) {
          c = c.getSuperclass();
        }
      }
    }
    return null;
  }

  /**
   * Returns the scalar property of the entity that maps the given columns. Names made only of
   * digits are dropped and the rest are compared upper-cased; if none remain, the result is null.
   * An exact column set wins at once; otherwise the first fuzzy match is returned, or null.
   */
  protected String findPropertyForPhysicalColumns(Class<?> entity, String[] columns) {
    ArrayList<String> requiredColumns = new ArrayList<String>();
    for (String c : columns) {
      if (!(c.matches("[0-9]+"))) {
        requiredColumns.add(c.toUpperCase(Locale.US));
      }
    }
    if (requiredColumns.isEmpty()) {
      return null;
    }
    AbstractEntityPersister persister = (AbstractEntityPersister) m_sessionFactory.getClassMetadata(entity);
    String secondaryMatch = null;
    for (String propertyName : findPropertyNames(persister)) {
      // Associations and relationship-annotated getters are skipped, so the result is always a
      // scalar property.
      if (persister.getPropertyType(propertyName).isAssociationType()) {
        continue;
      }
      if (isJoinProperty(findPropertyGetter(entity, propertyName))) {
        continue;
      }
      ArrayList<String> propertyColumns = new ArrayList<String>();
      for (String c : persister.getPropertyColumnNames(propertyName)) {
        propertyColumns.add(c.toUpperCase(Locale.US));
      }
      // first priority: perfect matching
      if (propertyColumns.size() == requiredColumns.size() && propertyColumns.containsAll(requiredColumns)) {
        return propertyName;
      }
      // second priority: fuzzy matching: when the first property column matches .*TYPE_ID
      if (propertyColumns.size() >= requiredColumns.size()
          && propertyColumns.get(0).matches(".*TYPE_ID")
          ) {
        // Example: required ITEM_TYPE_ID and ITEM_KEY0_NR against property columns ITEM_TYPE_ID,
        // ITEM_KEY0_NR, ITEM_KEY1_NR; the first two cover the required set, so the property is
        // kept. Fewer than two required columns never match here, and only the first such property
        // is kept.
        List<String> subList = propertyColumns.subList(0, requiredColumns.size());
        if (subList.size() >= 2
            && subList.containsAll(requiredColumns)
            && secondaryMatch == null
            ) {
          secondaryMatch = propertyName;
        }
      }
    }
    return secondaryMatch;
  }

  /**
   * BsiAny entity
   */
  public static class BsiAny extends AbstractPersistenceEntity<Long> {
    private static final long serialVersionUID = 1L;

  }


}
