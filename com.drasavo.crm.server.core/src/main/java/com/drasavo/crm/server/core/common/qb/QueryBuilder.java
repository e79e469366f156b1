/*
 * Builds query parts for the data model and keeps per-query state: a bind container, an alias
 * counter per prefix, a PostFetchStrategy, and the root entity currently being built. Each factory
 * method looks up a constructor in ServerDomainRegistry, keyed by part type, entity class, form
 * data class or attribute class plus the parent's runtime class. It invokes that constructor
 * reflectively, returning null when none is registered and wrapping any failure in an
 * IllegalArgumentException. The data model is resolved lazily on first use and backs the lookups
 * by external id. The building root set here is what PostFetchStrategy reads through
 * getBuilder().getBuildingRoot().
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.IDataModelProxyEntityMarker;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public class QueryBuilder implements IQueryBuilder {
  private final CoreBinds m_binds;
  /**
   * Maps each lowercased alias prefix to the next number it will hand out. Entries only grow for
   * the life of this builder.
   */
  private final HashMap<String, Long> m_aliasSeq;
  private final PostFetchStrategy m_postFetchStrategy;
  private IDataModel m_dataModel;
  /**
   * Stays null until setBuildingRoot is called, and PostFetchStrategy then treats the query as
   * simple criteria.
   */
  private IEntityPart m_buildingRoot;

  @Deprecated
  public QueryBuilder() {
    this(null);
  }

  @Deprecated
  public QueryBuilder(CoreBinds binds) {
    this(binds, null);
  }

  @Deprecated
  public QueryBuilder(CoreBinds binds, IDataModel dataModel) {
    // A null bind container is replaced here, so getBinds never returns null. A null data model is
    // left for getDataModel to resolve later.
    m_binds = (binds != null ? binds : new CoreBinds());
    m_aliasSeq = new HashMap<String, Long>();
    m_postFetchStrategy = new PostFetchStrategy();
    m_dataModel = dataModel;
  }

  @Override
  public CoreBinds getBinds() {
    return m_binds;
  }

  @Override
  public PostFetchStrategy getPostFetchStrategy() {
    return m_postFetchStrategy;
  }

  @Override
  public String newAlias(String prefix) {
    if (prefix == null) {
      prefix = "a_";
    }
    // Lowercasing makes prefixes that differ only in case share one counter: newAlias("Person")
    // then newAlias("person") give person_1 and person_2. A null prefix yields a__1.
    prefix = prefix.toLowerCase();
    Long id = m_aliasSeq.get(prefix);
    if (id == null) {
      id = 1L;
    }
    m_aliasSeq.put(prefix, id + 1);
    return prefix + "_" + id;
  }

  @Override
  public IDataModel getDataModel() {
    // Only the first call with no model set asks IPartitionedDataModelService, and later calls
    // reuse the cached model. A model passed to the constructor is never replaced.
    if (m_dataModel == null) {
      m_dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    }
    return m_dataModel;
  }

  @Override
  public AttributePath findDataModelAttribute(String attributeExternalId) {
    return DataModelUtility.externalIdToAttributePath(getDataModel(), attributeExternalId);
  }

  @Override
  public EntityPath findDataModelEntity(String entityExternalId) {
    return DataModelUtility.externalIdToEntityPath(getDataModel(), entityExternalId);
  }

  @Override
  public List<TreeNodeData> removeProxyNodes(List<TreeNodeData> nodes) {
    // Builds a new list in input order, and the input list itself is not changed. Lifted child
    // nodes do get a new parent.
    ArrayList<TreeNodeData> newList = new ArrayList<TreeNodeData>(nodes.size());
    for (TreeNodeData n : nodes) {
      IDataModelEntity e;
      if (!(n instanceof ComposerEntityNodeData)) {
        newList.add(n);
        continue;
      }
      EntityPath entityPath = findDataModelEntity(((ComposerEntityNodeData) n).getEntityExternalId());
      // An entity id that does not resolve leaves the node in place, just like nodes that are not
      // entity nodes.
      e = entityPath != null ? entityPath.lastElement() : null;
      if (e instanceof IDataModelProxyEntityMarker) {
        // A proxy entity node is dropped and replaced by its children, themselves cleaned
        // recursively and re-parented to the proxy's parent. Nested proxies therefore collapse
        // entirely.
        for (TreeNodeData subNode : removeProxyNodes(n.getChildNodes())) {
          subNode.setParentNode(n.getParentNode());
          newList.add(subNode);
        }
      }
      else {
        newList.add(n);
      }
    }
    return newList;
  }

  @Override
  public <P extends IEntityPart> P newRootEntityPart(Class<P> partType) {
    return newRootEntityPartInternal(this, partType);
  }

  @Override
  public <P extends IEntityPart> P newRootEntityPartInternal(IQueryBuilder builder, Class<P> partType) {
    Constructor<P> c = ServerDomainRegistry.getRootEntityPart(partType);
    if (c == null) {
      return null;
    }
    try {
      // Root part constructors take either the builder alone or the builder plus an entity, which
      // is passed as null here.
      if (c.getParameterTypes().length == 1) {
        return c.newInstance(builder);
      }
      else {
        return c.newInstance(builder, null);
      }
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("could not invoke " + c, t);
    }
  }

  @Override
  public IEntityPart newRootEntityPartForEntity(IDataModelEntity entity) {
    return newRootEntityPartForEntityInternal(this, entity);
  }

  @Override
  public IEntityPart newRootEntityPartForEntityInternal(IQueryBuilder builder, IDataModelEntity entity) {
    Constructor<IEntityPart> c = ServerDomainRegistry.getRootEntityPartForEntity(entity.getClass());
    if (c == null) {
      return null;
    }
    try {
      return c.newInstance(builder, entity);
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("could not invoke " + c, t);
    }
  }

  @Override
  public <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPart(PARENT parent, Class<P> partType) {
    // The constructor lookup uses the parent's runtime class, not the declared type PARENT.
    @SuppressWarnings("unchecked") Class<PARENT> parentType = (Class<PARENT>) parent.getClass();
    Constructor<P> c = ServerDomainRegistry.getJoinedEntityPart(parentType, partType);
    if (c == null) {
      return null;
    }
    try {
      // Parts created by type get a null entity, whereas newJoinedEntityPartForEntity passes the
      // entity.
      return c.newInstance(parent, null);
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("could not invoke " + c, t);
    }
  }

  @Override
  public <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPartForEntity(PARENT parent, IDataModelEntity entity) {
    @SuppressWarnings("unchecked") Class<PARENT> parentType = (Class<PARENT>) parent.getClass();
    Constructor<P> c = ServerDomainRegistry.getJoinedEntityPartForEntity(parentType, entity.getClass());
    if (c == null) {
      return null;
    }
    try {
      return c.newInstance(parent, entity);
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("could not invoke " + c, t);
    }
  }

  @Override
  public <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFormData(PARENT parent, AbstractFormData data) {
    @SuppressWarnings("unchecked") Class<PARENT> parentType = (Class<PARENT>) parent.getClass();
    ArrayList<IColumnPart<PARENT>> list = new ArrayList<IColumnPart<PARENT>>();
    // Every registered constructor is invoked in registry order. With none the result is empty,
    // and the first failure aborts the whole call.
    for (Constructor<IColumnPart<PARENT>> c : ServerDomainRegistry.getColumnPartsForFormData(parentType, data.getClass())) {
      try {
        list.add(c.newInstance(parent, data));
      }
      catch (Throwable t) {
        throw new IllegalArgumentException("could not invoke " + c, t);
      }
    }
    return list;
  }

  @Override
  public <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFieldData(PARENT parent, AbstractFormFieldData data) {
    @SuppressWarnings("unchecked") Class<PARENT> parentType = (Class<PARENT>) parent.getClass();
    ArrayList<IColumnPart<PARENT>> list = new ArrayList<IColumnPart<PARENT>>();
    // Same scheme as newColumnPartsForFormData, but the lookup is keyed by the field data class.
    for (Constructor<IColumnPart<PARENT>> c : ServerDomainRegistry.getColumnPartsForForFieldData(parentType, data.getClass())) {
      try {
        list.add(c.newInstance(parent, data));
      }
      catch (Throwable t) {
        throw new IllegalArgumentException("could not invoke " + c, t);
      }
    }
    return list;
  }

  @Override
  public <PARENT extends IEntityPart> IColumnPart<PARENT> newColumnPartForAttribute(PARENT parent, IDataModelAttribute attribute, ComposerAttributeNodeData data) {
    @SuppressWarnings("unchecked") Class<PARENT> parentType = (Class<PARENT>) parent.getClass();
    Constructor<IColumnPart<PARENT>> c = ServerDomainRegistry.getColumnPartForAttribute(parentType, attribute.getClass());
    if (c == null) {
      return null;
    }
    try {
      // Both the attribute and its composer node data are handed to the column part's constructor.
      return c.newInstance(parent, attribute, data);
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("could not invoke " + c, t);
    }
  }

  @Override
  public IEntityPart getBuildingRoot() {
    return m_buildingRoot;
  }

  @Override
  public void setBuildingRoot(IEntityPart buildingRoot) {
    // Replaces any earlier root, so getBuildingRoot and the LOB checks in PostFetchStrategy see
    // the new value from then on.
    m_buildingRoot = buildingRoot;
  }

}
