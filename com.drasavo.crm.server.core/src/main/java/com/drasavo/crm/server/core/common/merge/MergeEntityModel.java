/*
 * Builds an index from each domain key descriptor to the table columns that hold keys of that
 * type, taken from a Hibernate session factory. init walks every mutable single-table entity and
 * appends its identifier to its properties. Each domain-key property goes to the static path
 * (registerTableColumn), or, when its Hibernate user type has no fixed descriptor, to the dynamic
 * path, where a type column sits beside the key columns. Both paths split composite keys into
 * components by cardinality and recurse. Both end in registerMergeEntity, which fills the map that
 * getMergeEntities reads.
 */
package com.drasavo.crm.server.core.common.merge;

import com.drasavo.crm.server.core.common.utility.BsiSemaphore;
import com.drasavo.crm.server.core.persistence.htypes.IDomainKeyUserType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.hibernate.type.CompositeCustomType;
import org.hibernate.type.CompositeType;
import org.hibernate.type.CustomType;
import org.hibernate.type.Type;

public class MergeEntityModel {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MergeEntityModel.class);

  /**
   * Maps each key descriptor to the MergeEntity entries registered for it; only
   * registerMergeEntity adds to it, and init clears it first.
   */
  private final HashMap<IDomainKeyDescriptor, Set<MergeEntity>> m_preCalculatedData;

  public MergeEntityModel(SessionFactory sessionFactory) {
    m_preCalculatedData = new HashMap<IDomainKeyDescriptor, Set<MergeEntity>>();
    init(sessionFactory);
  }

  /**
   * Rebuilds the map from scratch; a null factory leaves it empty, so getMergeEntities then
   * returns an empty set for every descriptor.
   */
  protected void init(SessionFactory sessionFactory) {
    m_preCalculatedData.clear();
    if (sessionFactory == null) {
      return;
    }
    //for each entity
    for (ClassMetadata classMetadata : sessionFactory.getAllClassMetadata().values()) {
      if (!classMetadata.isMutable()) {
        continue;
      }
      if (!(classMetadata instanceof SingleTableEntityPersister)) {
        continue;
      }
      if (classMetadata.getEntityName().equals(BsiSemaphore.class.getCanonicalName())) {
        continue;
      }
      SingleTableEntityPersister persister = (SingleTableEntityPersister) classMetadata;
      // table primary key
      String idPropertyName = persister.getIdentifierPropertyName();
      Type idPropertyType = persister.getIdentifierType();
      // Without an identifier property or type there are no primary columns to record, so the
      // entity is skipped.
      if (idPropertyName == null || idPropertyType == null) continue;
      // add property
      String[] propertyNames = persister.getPropertyNames();

      // The identifier is appended at the same index in both arrays, so its columns are classified
      // and registered like any other property.
      propertyNames = Arrays.copyOf(propertyNames, propertyNames.length + 1);
      propertyNames[propertyNames.length - 1] = idPropertyName;
      Type[] propertyTypes = persister.getPropertyTypes();

      propertyTypes = Arrays.copyOf(propertyTypes, propertyTypes.length + 1);
      propertyTypes[propertyTypes.length - 1] = idPropertyType;

      //-- normal column names
      HashSet<String> notClassiefiedColumns = new HashSet<String>();
      // Starts with every column of every property; each classified property removes its columns,
      // and whatever remains is logged at the end.
      for (String propertyName : propertyNames) {
        notClassiefiedColumns.addAll(toUpperCaseList(persister.getPropertyColumnNames(propertyName)));
      }

      String tableUpper = persister.getTableName().toUpperCase(Locale.US);
      // Upper-cased once per entity and wrapped read-only, because the same list is handed to
      // every registration for this table.
      List<String> primaryColumnsUpper = Collections.unmodifiableList(toUpperCaseList(persister.getIdentifierColumnNames()));
      for (int i = 0; i < propertyNames.length; i++) {
        if (propertyTypes[i].isAssociationType() ||
            propertyTypes[i].isCollectionType() ||
            (propertyTypes[i].isComponentType() && ((CompositeType) propertyTypes[i]).isEmbedded())) {
          //regular relation
          continue;
        }
        List<String> colNames = toUpperCaseList(persister.getPropertyColumnNames(propertyNames[i]));
        if (colNames == null || colNames.isEmpty()) {
          continue;
        }
        Class<?> javaType = propertyTypes[i].getReturnedClass();
        // Properties whose Java type is not a domain key count as classified but register nothing.
        if (!(IDomainKey.class.isAssignableFrom(javaType))) {
          //regular type
          notClassiefiedColumns.removeAll(colNames);
          continue;
        }
        // A dynamic key's Java type is matched against all registered descriptors; a static key
        // resolves to exactly one descriptor.
        if (isDynamicDomainKeyType(propertyTypes[i])) {
          ;//dynamic type
          registerDynamicTableColumns(tableUpper, primaryColumnsUpper, colNames, javaType);
        }
        else {
          ;//static type
          IDomainKeyDescriptor keyDesc = DomainRegistry.getDomainKeyDescriptor(javaType);
          registerTableColumn(tableUpper, primaryColumnsUpper, colNames, keyDesc);
        }
        notClassiefiedColumns.removeAll(colNames);
      }
      if (!notClassiefiedColumns.isEmpty()) {
        LOG.error(new StringBuilder("table ").append(persister.getEntityName()).append(" has no scalar property for the following table columns: ").append(notClassiefiedColumns).toString());
      }
    }
  }

  /**
   * Static registration: the key type is fixed by the mapping, so there is no type column, and a
   * root key passes "0" in its place with its first column as key. A composite key gives each
   * component a slice sized by its cardinality, e.g. cardinalities [1, 2] over columns [A, B, C]
   * give [A] and [B, C]; if a slice would run past the end, the loop stops and earlier components
   * stay registered.
   */
  protected void registerTableColumn(String tableUpper, List<String> primaryColumnsUpper, List<String> propertyColumnNames, IDomainKeyDescriptor keyDesc) {
    if (keyDesc == null) {
      return;
    }
    if (IDomainRootKey.class.isAssignableFrom(keyDesc.getKeyClass())) {
      registerMergeEntity(keyDesc, new MergeEntity(tableUpper, primaryColumnsUpper, "0", propertyColumnNames.get(0), keyDesc.getKeyId()));
    }
    else if (IDomainCompositeKey.class.isAssignableFrom(keyDesc.getKeyClass())) {
      int compCount = keyDesc.getComponentTypes().size();
      int colOffset = 0;
      for (int i = 0; i < compCount; i++) {
        int colLength = keyDesc.getComponentCardinalities().get(i);
        if (colOffset + colLength > propertyColumnNames.size()) {
          return;
        }
        IDomainKeyDescriptor subKeyDesc = DomainRegistry.getDomainKeyDescriptor(keyDesc.getComponentTypes().get(i));
        // A component type without its own descriptor is handled dynamically, which needs a type
        // column plus at least one key column, hence the minimum of two.
        if (subKeyDesc == null) {
          //annonymous type
          if (colLength >= 2) {
            registerDynamicTableColumns(tableUpper, primaryColumnsUpper, propertyColumnNames.subList(colOffset, colOffset + colLength), keyDesc.getComponentTypes().get(i));
          }
        }
        else {
          //embedded type
          registerTableColumn(tableUpper, primaryColumnsUpper, propertyColumnNames.subList(colOffset, colOffset + colLength), subKeyDesc);
        }
        colOffset += colLength;
      }
    }
  }

  /**
   * Registers the columns once for every known descriptor whose key class is javaType or a
   * subtype, so one column set may appear under many descriptors.
   */
  protected void registerDynamicTableColumns(String tableUpper, List<String> primaryColumnsUpper, List<String> propertyColumnNames, Class<?> javaType) {
    for (IDomainKeyDescriptor keyDesc : DomainRegistry.getAllDomainKeyDescriptors()) {
      if (!javaType.isAssignableFrom(keyDesc.getKeyClass())) {
        continue;
      }
      registerDynamicTableColumn(tableUpper, primaryColumnsUpper, propertyColumnNames, keyDesc);
    }
  }

  /**
   * Dynamic registration: the first column holds the type, the rest hold key parts. A root key
   * uses columns 0 and 1; composite components start at offset 1, and each embedded component gets
   * the type column followed by its slice, e.g. [T, K0, K1] with cardinalities [1, 1] yields [T,
   * K0] and [T, K1].
   */
  protected void registerDynamicTableColumn(String tableUpper, List<String> primaryColumnsUpper, List<String> propertyColumnNames, IDomainKeyDescriptor keyDesc) {
    if (keyDesc == null) {
      return;
    }
    if (IDomainRootKey.class.isAssignableFrom(keyDesc.getKeyClass())) {
      registerMergeEntity(keyDesc, new MergeEntity(tableUpper, primaryColumnsUpper, propertyColumnNames.get(0), propertyColumnNames.get(1), keyDesc.getKeyId()));
    }
    else if (IDomainCompositeKey.class.isAssignableFrom(keyDesc.getKeyClass())) {
      int compCount = keyDesc.getComponentTypes().size();
      int colOffset = 1;
      for (int i = 0; i < compCount; i++) {
        int colLength = keyDesc.getComponentCardinalities().get(i);
        if (colOffset + colLength > propertyColumnNames.size()) {
          return;
        }
        IDomainKeyDescriptor subKeyDesc = DomainRegistry.getDomainKeyDescriptor(keyDesc.getComponentTypes().get(i));
        if (subKeyDesc == null) {
          //annonymous type
          if (colLength >= 2) {
            // This slice leaves out the shared type column, so its own first column becomes the
            // type column in the nested call.
            registerDynamicTableColumns(tableUpper, primaryColumnsUpper, propertyColumnNames.subList(colOffset, colOffset + colLength), keyDesc.getComponentTypes().get(i));
          }
        }
        else {
          //embedded type
          ArrayList<String> subList = new ArrayList<String>();
          subList.add(propertyColumnNames.get(0));
          subList.addAll(propertyColumnNames.subList(colOffset, colOffset + colLength));
          registerDynamicTableColumn(tableUpper, primaryColumnsUpper, subList, subKeyDesc);
        }
        colOffset += colLength;
      }
    }
  }

  /**
   * Groups entries by descriptor; the set keeps entries equal under MergeEntity.equals only once.
   */
  protected void registerMergeEntity(IDomainKeyDescriptor rootKeyDesc, MergeEntity mergeEntity) {
    Set<MergeEntity> set = m_preCalculatedData.get(rootKeyDesc);
    if (set == null) {
      set = new HashSet<MergeEntity>();
      m_preCalculatedData.put(rootKeyDesc, set);
    }
    set.add(mergeEntity);
  }

  /**
   * True only for a custom domain key type that carries no descriptor; other types, and those with
   * a descriptor, are static.
   */
  protected boolean isDynamicDomainKeyType(Type type) {
    IDomainKeyUserType userType = extractDomainKeyUserType(type);
    if (userType != null && userType.getKeyDescriptor() == null) {
      return true;
    }
    return false;
  }

  /**
   * Unwraps both single-column and composite custom types; returns null for any other Hibernate
   * type.
   */
  protected IDomainKeyUserType extractDomainKeyUserType(Type type) {
    if (type instanceof CustomType && ((CustomType) type).getUserType() instanceof IDomainKeyUserType) {
      return (IDomainKeyUserType) ((CustomType) type).getUserType();
    }
    else if (type instanceof CompositeCustomType && ((CompositeCustomType) type).getUserType() instanceof IDomainKeyUserType) {
      return (IDomainKeyUserType) ((CompositeCustomType) type).getUserType();
    }
    return null;
  }

  /**
   * Unknown descriptors yield an empty set; the result is always a read-only view.
   */
  public Set<MergeEntity> getMergeEntities(IDomainKeyDescriptor filterKeyDescriptor) {
    Set<MergeEntity> set = m_preCalculatedData.get(filterKeyDescriptor);
    if (set == null) {
      set = Collections.emptySet();
    }
    return Collections.unmodifiableSet(set);
  }

  /**
   * Only the two class arguments decide the result: true when the filter root key type is
   * columnType or a subtype of it.
   */
  protected boolean acceptColumn(String physicalTable, List<String> physicalColumnSet, Class<?> columnType, Class<?> filterRootKeyType) {
    if (columnType.isAssignableFrom(filterRootKeyType)) {
      return true;
    }
    return false;
  }

  /**
   * Null input gives null; Locale.US keeps upper-casing independent of the default locale, where a
   * lowercase i could otherwise become a dotted capital.
   */
  protected List<String> toUpperCaseList(String[] array) {
    if (array == null) {
      return null;
    }
    else {
      ArrayList<String> list = new ArrayList<String>(array.length);
      for (String s : array) {
        list.add(s.toUpperCase(Locale.US));
      }
      return list;
    }
  }
}
