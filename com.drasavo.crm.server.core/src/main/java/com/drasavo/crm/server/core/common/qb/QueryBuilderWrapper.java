/*
 * Forwards every IQueryBuilder call to a wrapped builder, so a subclass of the wrapper can
 * override one operation while every other call still reaches the wrapped instance. The two final
 * root-part factories are the exception. They call this class's own *Internal methods with the
 * wrapper itself as the builder argument, so a part created that way is handed the wrapper rather
 * than the wrapped instance. Binds, the data model, aliases and the building root all live in the
 * wrapped builder. Anything set through the wrapper is therefore read back from there.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;

import java.util.Collection;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * delegates all calls to the internal querybuilderimpl
 */
public class QueryBuilderWrapper implements IQueryBuilder {

  /**
   * Wrapped builder that every non-final method delegates to; it is not null-checked, so a null
   * here only fails on the first delegated call.
   */
  private final IQueryBuilder m_impl;

  public QueryBuilderWrapper(IQueryBuilder impl) {
    m_impl = impl;
  }

  @Override
  public CoreBinds getBinds() {
    return m_impl.getBinds();
  }

  @Override
  public PostFetchStrategy getPostFetchStrategy() {
    return m_impl.getPostFetchStrategy();
  }

  @Override
  public String newAlias(String prefix) {
    return m_impl.newAlias(prefix);
  }

  @Override
  public IDataModel getDataModel() {
    return m_impl.getDataModel();
  }

  @Override
  public AttributePath findDataModelAttribute(String attributeExternalId) {
    return m_impl.findDataModelAttribute(attributeExternalId);
  }

  @Override
  public EntityPath findDataModelEntity(String entityExternalId) {
    return m_impl.findDataModelEntity(entityExternalId);
  }

  @Override
  public List<TreeNodeData> removeProxyNodes(List<TreeNodeData> nodes) {
    return m_impl.removeProxyNodes(nodes);
  }

  @Override
  public <P extends IEntityPart> P newRootEntityPartInternal(IQueryBuilder builder, Class<P> partType) {
    return m_impl.newRootEntityPartInternal(builder, partType);
  }

  @Override
  public final <P extends IEntityPart> P newRootEntityPart(Class<P> partType) {
    return newRootEntityPartInternal(this, partType);
  }

  @Override
  public IEntityPart newRootEntityPartForEntityInternal(IQueryBuilder builder, IDataModelEntity entity) {
    return m_impl.newRootEntityPartForEntityInternal(builder, entity);
  }

  @Override
  public final IEntityPart newRootEntityPartForEntity(IDataModelEntity entity) {
    return newRootEntityPartForEntityInternal(this, entity);
  }

  @Override
  public <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPart(PARENT parent, Class<P> partType) {
    // Joined parts take no builder argument here; only the parent and part type are forwarded to
    // the wrapped builder.
    return m_impl.newJoinedEntityPart(parent, partType);
  }

  @Override
  public <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPartForEntity(PARENT parent, IDataModelEntity entity) {
    return m_impl.newJoinedEntityPartForEntity(parent, entity);
  }

  @Override
  public <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFormData(PARENT parent, AbstractFormData data) {
    return m_impl.newColumnPartsForFormData(parent, data);
  }

  @Override
  public <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFieldData(PARENT parent, AbstractFormFieldData data) {
    return m_impl.newColumnPartsForFieldData(parent, data);
  }

  @Override
  public <PARENT extends IEntityPart> IColumnPart<PARENT> newColumnPartForAttribute(PARENT parent, IDataModelAttribute attribute, ComposerAttributeNodeData data) {
    return m_impl.newColumnPartForAttribute(parent, attribute, data);
  }

  @Override
  public IEntityPart getBuildingRoot() {
    // The building root is held by the wrapped builder, so a value set through either the wrapper
    // or the wrapped instance is visible through both.
    return m_impl.getBuildingRoot();
  }

  @Override
  public void setBuildingRoot(IEntityPart buildingRoot) {
    m_impl.setBuildingRoot(buildingRoot);
  }

}
