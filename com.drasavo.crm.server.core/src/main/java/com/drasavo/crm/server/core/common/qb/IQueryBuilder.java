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
 * Builds query parts from a data model and collects the binds they use.
 */
public interface IQueryBuilder {

  CoreBinds getBinds();

  PostFetchStrategy getPostFetchStrategy();

  /**
   * Returns a fresh alias derived from the given one, so joined parts do not clash.
   */
  String newAlias(String origAlias);

  IDataModel getDataModel();

  AttributePath findDataModelAttribute(String valueMember);

  EntityPath findDataModelEntity(String prefix);

  /**
   * Returns the node list with proxy nodes removed.
   */
  List<TreeNodeData> removeProxyNodes(List<TreeNodeData> oldNodes);

  /**
   * Implementation: should delegate to {@link #newRootEntityPartInternal(IQueryBuilder, Class)}
   */
  <P extends IEntityPart> P newRootEntityPart(Class<P> partClazz);

  /**
   * should instantiate the part class with reference to the query builder and call {@link IBuilderPart#init(String, String)}
   */
  <P extends IEntityPart> P newRootEntityPartInternal(IQueryBuilder queryBuilder, Class<P> partClazz);

  IEntityPart newRootEntityPartForEntity(IDataModelEntity entity);

  /**
   * should instantiate the part class with reference to the query builder and call {@link IBuilderPart#init(IDataModelEntity)}
   */
  IEntityPart newRootEntityPartForEntityInternal(IQueryBuilder queryBuilder, IDataModelEntity entity);

  <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPart(PARENT parent, Class<P> partClazz);

  /**
   * should instantiate the part class with reference to the query builder and call {@link IBuilderPart#init(IDataModelEntity)}
   */
  <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPartForEntity(PARENT parent, IDataModelEntity dataModelEntity);

  <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFormData(PARENT parent, AbstractFormData formData);

  <PARENT extends IEntityPart> Collection<IColumnPart<PARENT>> newColumnPartsForFieldData(PARENT parent, AbstractFormFieldData field);

  <PARENT extends IEntityPart> IColumnPart<PARENT> newColumnPartForAttribute(PARENT parent, IDataModelAttribute attribute, ComposerAttributeNodeData node);

  /**
   * gets or sets the root QB entity part which is the current scope for {@link #newRootEntityPart(Class)} and
   * {@link #newRootEntityPartForEntity(IDataModelEntity)}
   */
  IEntityPart getBuildingRoot();

  /**
   * Sets the scope for the next root part creation; callers restore it when done.
   */
  void setBuildingRoot(IEntityPart buildingRoot);
}
