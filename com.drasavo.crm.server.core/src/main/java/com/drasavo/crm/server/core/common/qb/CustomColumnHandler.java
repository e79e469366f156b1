package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.IDataModelProxyEntityMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Turns custom column descriptors into joined entity parts and column parts on a query builder.
 * Instances hold per-call state (optional flag, recycled part, join cache), so one instance serves
 * one builder and is not meant for concurrent use.
 */
public class CustomColumnHandler {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CustomColumnHandler.class);

  private final IQueryBuilder m_builder;
  private boolean m_columnsAreOptional;
  private IEntityPart m_recycledEntityPart;

  /**
   * Key for reusing joined entity parts; both fields are compared by identity, so equal but
   * distinct part or entity objects do not share a cached join.
   */
  private static class CacheKey {
    private final IEntityPart m_parentEntityPart;
    private final IDataModelEntity m_entity;

    CacheKey(IEntityPart parentEntityPart, IDataModelEntity entity) {
      m_parentEntityPart = parentEntityPart;
      m_entity = entity;
    }

    @Override
    public int hashCode() {
      return m_parentEntityPart.hashCode() ^ m_entity.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      // Casts without a type check, so comparing against a non-CacheKey throws ClassCastException;
      // only used as a HashMap key here.
      CacheKey o = (CacheKey) obj;
      if (m_parentEntityPart == o.m_parentEntityPart && m_entity == o.m_entity) {
        return true;
      }
      else {
        return false;
      }
    }
  }

  /**
   * Filled only for recycled joins; it lives as long as the handler, so joins are shared across
   * all descriptors appended through it.
   */
  private final Map<CacheKey, IJoinedEntityPart<?>> m_joinedEntityPartCache = new HashMap<CacheKey, IJoinedEntityPart<?>>();

  public CustomColumnHandler(IQueryBuilder builder) {
    m_builder = builder;
  }

  public void appendColumns(IEntityPart rootEntityPart, List<CustomColumnDescriptor> customColumnDescriptors) {
    // A null list adds no columns at all, unlike an invalid descriptor, which still adds a NULL
    // column.
    if (customColumnDescriptors == null) {
      return;
    }
    for (CustomColumnDescriptor colDesc : customColumnDescriptors) {
      handleCustomColumnDescriptor(rootEntityPart, colDesc);
    }
  }

  /**
   * Builds the composer tree of a custom column: one attribute node per custom column unit, hung below the nodes of its
   * entity path, plus the common ancestors of all units.
   */
  protected List<TreeNodeData> createComposerRootNodes(CustomColumnDescriptor colDesc) {
    ArrayList<TreeNodeData> rootList = new ArrayList<>();
    Map<EntityPath, CustomColumnComposerEntityNodeData> map = new HashMap<>();

    createCommonAncestorComposerEntityPath(colDesc, map, colDesc.getSearchFormDataMap(), rootList);
    for (CustomColumnUnit colUnit : colDesc.getColumns()) {
      ComposerAttributeNodeData anode = new ComposerAttributeNodeData();
      anode.setAttributeExternalId(colUnit.getAttributeExternalId());
      anode.setAggregationType(colUnit.getAggregationType());
      anode.setOperator(0);
      AttributePath aPath = getBuilder().findDataModelAttribute(colUnit.getAttributeExternalId());
      // Aggregated-value attributes get their own entity parts so their aggregation is not merged
      // into a shared join.
      boolean forceCreateNewEntityParts = aPath.getAttribute() instanceof AbstractCoreDataModelAttribute && ((AbstractCoreDataModelAttribute) aPath.getAttribute()).isAggregatedValue();
      ComposerEntityNodeData nodeData = createComposerEntityPath(map, aPath.getEntityPath(), colDesc.getSearchFormDataMap(), rootList, forceCreateNewEntityParts);
      if (nodeData != null) {
        nodeData.getChildNodes().add(anode);
        anode.setParentNode(nodeData);
      }
      else {
        rootList.add(anode);
      }
    }
    return rootList;
  }

  /**
   * Add the necessary common ancestors for all custom column units of this custom column.
   */
  protected void createCommonAncestorComposerEntityPath(CustomColumnDescriptor colDesc, Map<EntityPath, CustomColumnComposerEntityNodeData> map, Map<EntityPath, AbstractFormData> searchFormDataMap, ArrayList<TreeNodeData> rootList) {
    // With zero or one unit there is nothing to share, so no common ancestor node is needed.
    if (colDesc.getColumns().size() <= 1) {
      return;
    }

    List<EntityPath> entityPaths = new ArrayList<EntityPath>();
    for (CustomColumnUnit colUnit : colDesc.getColumns()) {
      AttributePath aPath = getBuilder().findDataModelAttribute(colUnit.getAttributeExternalId());
      entityPaths.add(aPath.getEntityPath());
    }

    // The first unit's path is the reference; the ancestor index is the first position where any
    // other path is shorter or holds a different entity (identity compare). Example: paths A/B/C
    // and A/B/D give index 2, so A/B becomes the shared node.
    EntityPath masterPath = entityPaths.remove(0);

    int commonAncestorIndex = -1;
    for (int i = 0; i < masterPath.size() && commonAncestorIndex == -1; i++) {
      for (EntityPath ePath : entityPaths) {
        if (ePath.size() <= i || masterPath.get(i) != ePath.get(i)) {
          // we found the discriminating index
          commonAncestorIndex = i;
          break;
        }
      }
    }
    // all paths seem to be in the master path
    if (commonAncestorIndex == -1) {
      commonAncestorIndex = masterPath.size();
    }

    // Index 0 means the paths differ already at the root, so there is no shared ancestor.
    if (commonAncestorIndex > 0) {
      EntityPath commonAncestorEntityPath = masterPath.subPath(0, commonAncestorIndex);
      CustomColumnComposerEntityNodeData commonAncestorNode = createComposerEntityPath(map, commonAncestorEntityPath, searchFormDataMap, rootList, false);
      if (commonAncestorNode != null) {
        // Registered so later units with the same entity path hang below this node instead of
        // creating a second one.
        map.put(commonAncestorEntityPath, commonAncestorNode);
      }
    }
  }

  /**
   * Add all the ancestors to a custom column attribute, skipping proxy entities.
   * Nodes already created for the same entity path are reused.
   *
   * @return the node for the entity path, or null if the path only denotes the main entity
   */
  protected CustomColumnComposerEntityNodeData createComposerEntityPath(Map<EntityPath, CustomColumnComposerEntityNodeData> map, EntityPath ePath, Map<EntityPath, AbstractFormData> searchFormDataMap, ArrayList<TreeNodeData> rootList, boolean forceCreateNewEntityParts) {
    // ignore trailing proxy entities
    while (ePath.size() > 0 && ePath.lastElement() instanceof IDataModelProxyEntityMarker) {
      // Trailing proxies are dropped before the map lookup, so a path with and without them maps
      // to the same node.
      ePath = ePath.subPath(0, ePath.size() - 1);
    }

    // ignore main entity
    if (ePath.size() == 1) {
      // A single-element path is the main entity itself, so the caller hangs its node directly
      // into the root list. An empty path is not caught here and would fail on lastElement.
      return null;
    }

    // traverse up
    CustomColumnComposerEntityNodeData nodeData = map.get(ePath);
    if (nodeData == null) {
      // create node
      nodeData = new CustomColumnComposerEntityNodeData();
      nodeData.setSearchFormData(searchFormDataMap.get(ePath));
      nodeData.setEntityExternalId(DataModelUtility.entityPathToExternalId(getBuilder().getDataModel(), ePath));
      nodeData.setForceCreateNewEntityPart(forceCreateNewEntityParts);

      // A one-to-many entity forces its ancestors to use new entity parts too, so rows from
      // different custom columns do not multiply each other through a shared join.
      boolean createNewEntityParts = forceCreateNewEntityParts || ePath.lastElement().isOneToMany();
      // Recursion ends at the main entity (size 1), whose null return makes this node a root.
      ComposerEntityNodeData parentNode = createComposerEntityPath(map, ePath.subPath(0, ePath.size() - 1), searchFormDataMap, rootList, createNewEntityParts);
      if (parentNode != null) {
        // add as child
        nodeData.setParentNode(parentNode);
        parentNode.getChildNodes().add(nodeData);
      }
      else {
        // add as root
        rootList.add(nodeData);
      }
    }
    return nodeData;
  }

  /**
   * Transform custom column descriptor into a list of composer tree nodes and call {@link #handleTreeNodes(IEntityPart, List, String, int)}.
   */
  protected void handleCustomColumnDescriptor(IEntityPart rootEntityPart, CustomColumnDescriptor colDesc) {
    // Validation runs before the null check, so it must accept a null descriptor.
    CustomColumnUtility.validate(rootEntityPart.getBuilder().getDataModel(), colDesc);
    if (colDesc == null || !colDesc.isValid()) {
      // An invalid or empty descriptor still adds a NULL column so the result column positions
      // stay aligned with the descriptor list.
      rootEntityPart.addColumn(QL.col(QL.NULL_LONG));
      return;
    }
    List<TreeNodeData> rootNodeList = createComposerRootNodes(colDesc);
    if (rootNodeList.isEmpty()) {
      rootEntityPart.addColumn(QL.col(QL.NULL_LONG));
      return;
    }
    String colAlias = CustomColumnUtility.idToQueryAlias(colDesc.getId());
    appendColumns(rootEntityPart, rootNodeList, colAlias, true);
  }

  /**
   * Handle the attribute nodes for exactly these nodes grouped in one column.
   */
  public void appendColumns(IEntityPart parentEntityPart, List<TreeNodeData> rootNodes, String customColumnAlias, boolean columnsAreOptional) {
    // The previous flag is restored in finally so nested or failing calls do not leave it changed.
    boolean old = isColumnsAreOptional();
    try {
      setColumnsAreOptional(columnsAreOptional);
      handleTreeNodes(parentEntityPart, rootNodes, customColumnAlias, 0);
    }
    finally {
      setColumnsAreOptional(old);
    }
  }

  protected IQueryBuilder getBuilder() {
    return m_builder;
  }

  protected boolean isColumnsAreOptional() {
    return m_columnsAreOptional;
  }

  protected void setColumnsAreOptional(boolean columnsAreOptional) {
    m_columnsAreOptional = columnsAreOptional;
  }

  /**
   * Hook to decide if a joined entity part might be reused. One-to-many entities are not reused while columns are
   * optional.
   */
  protected boolean isRecycleJoinedEntity(IEntityPart parentEntityPart, IDataModelEntity entity) {
    // Sharing a one-to-many join between optional columns would let one column multiply or filter
    // the rows of another.
    if (entity.isOneToMany() && isColumnsAreOptional()) {
      return false;
    }
    return true;
  }

  /**
   * The joined entity part that is currently being reused, or null.
   */
  protected IEntityPart getRecycledEntityPart() {
    return m_recycledEntityPart;
  }

  protected void setRecycledEntityPart(IEntityPart recycledEntityPart) {
    m_recycledEntityPart = recycledEntityPart;
  }

  /**
   * Iterate over the given nodes after removing proxy nodes.
   * <p>
   * <h6>logic</h6>
   * <ul>
   * <li>for each node found in the tree...</li>
   * <li>if entity node: handle composer entity node</li>
   * <li>if attribute node: handle composer attribute node</li>
   * <li>otherwise: continue at the children's nodes</li>
   * </ul>
   */
  @SuppressWarnings("unchecked")
  protected void handleTreeNodes(IEntityPart parentEntityPart, List<TreeNodeData> childParts, String customColumnAlias, int entityLevel) {
    childParts = getBuilder().removeProxyNodes(childParts);

    int i = 0;
    while (i < childParts.size()) {
      // Siblings get distinct aliases: the first keeps the base alias, the others get _1, _2, and
      // so on, e.g. "c", "c_1", "c_2".
      String childAlias = (customColumnAlias != null ? customColumnAlias + (i == 0 ? "" : "_" + i) : null);
      if (childParts.get(i) instanceof ComposerEntityNodeData) {
        // create a new joined entity part
        handleComposerEntityNode(parentEntityPart, (ComposerEntityNodeData) childParts.get(i), childAlias, entityLevel + 1);
        i++;
      }
      else if (childParts.get(i) instanceof ComposerAttributeNodeData) {
        handleComposerAttributeNode(parentEntityPart, (ComposerAttributeNodeData) childParts.get(i), childAlias, entityLevel);
        i++;
      }
      else {
        // other node: continue with its children
        handleTreeNodes(parentEntityPart, childParts.get(i).getChildNodes(), childAlias, entityLevel);
        i++;
      }
    }
  }

  /**
   * When handling an entity node a joined entity part is created for the target entity, unless a cached joined entity
   * part for the same parent and entity may be reused.
   * <p>
   * Each leaf of the tree is a column, plugged onto its joined entity-part.
   */
  @SuppressWarnings("unchecked")
  protected void handleComposerEntityNode(IEntityPart parentEntityPart, ComposerEntityNodeData node, String customColumnAlias, int entityLevel) {
    EntityPath ePath = getBuilder().findDataModelEntity(node.getEntityExternalId());
    AbstractFormData searchFormData = null;
    boolean forceCreateNewEntityPart = false;
    if (node instanceof CustomColumnComposerEntityNodeData) {
      CustomColumnComposerEntityNodeData customColumnNode = (CustomColumnComposerEntityNodeData) node;
      searchFormData = customColumnNode.getSearchFormData();
      forceCreateNewEntityPart = customColumnNode.isForceCreateNewEntityPart();
    }
    IDataModelEntity entity = (ePath != null ? ePath.lastElement() : null);
    if (entity == null) {
      LOG.warn("no entity for external id: " + node.getEntityExternalId());
      return;
    }

    // A join is only looked up and cached when neither the node forces a new part nor the hook
    // forbids reuse.
    boolean recycle = !forceCreateNewEntityPart && isRecycleJoinedEntity(parentEntityPart, entity);
    if (recycle) {
      // check recycle references
      IJoinedEntityPart<?> joinedEntityPart = m_joinedEntityPartCache.get(new CacheKey(parentEntityPart, entity));
      if (joinedEntityPart != null) {
        IEntityPart oldRecycledEntityPart = getRecycledEntityPart();
        try {
          // The reused part is remembered so attribute nodes below can see they sit on a shared
          // join; the old value is restored even on failure.
          setRecycledEntityPart(joinedEntityPart);
          // Filter constraints are not passed for a reused join, so the first node's constraints
          // stay the only ones on it.
          handleComposerEntityUnit(joinedEntityPart, node.getChildNodes(), null, customColumnAlias, entityLevel);
        }
        finally {
          setRecycledEntityPart(oldRecycledEntityPart);
        }
        return;
      }
    }

    // create new joined entity part
    IJoinedEntityPart<?> joinedEntityPart = getBuilder().newJoinedEntityPartForEntity(parentEntityPart, entity);
    if (joinedEntityPart != null) {
      joinedEntityPart.setPostFetchAlias(customColumnAlias);

      if (recycle) {
        m_joinedEntityPartCache.put(new CacheKey(parentEntityPart, entity), joinedEntityPart);
      }
    }
    else {
      LOG.warn("no builder part for: " + parentEntityPart.getClass() + ", " + entity.getClass());
      return;
    }

    // columns are optional on the first entity level, and on deeper levels only for entities that are not one-to-many
    boolean optionalColumn = false;
    if (isColumnsAreOptional()) {
      if (entityLevel <= 1) {
        optionalColumn = true;
      }
      else if (!joinedEntityPart.isOneToMany()) {
        optionalColumn = true;
      }
    }
    joinedEntityPart.setOptionalColumn(optionalColumn);

    // When the reuse target already has columns, the join is contributed to the one-to-many
    // ancestor closest to the root, or to the root if there is none, instead of the direct parent.
    if (recycle && !parentEntityPart.getColumns().isEmpty()) {
      // this handling is only necessary if there are already other columns on the recycle target.
      IEntityPart entityPart = parentEntityPart;
      IEntityPart foundClosestToRootEntityPart = null;
      IJoinedEntityPart<?> jEntityPart = null;
      while (entityPart instanceof IJoinedEntityPart) {
        jEntityPart = (IJoinedEntityPart) entityPart;
        if (jEntityPart.isOneToMany()) {
          foundClosestToRootEntityPart = jEntityPart;
        }
        entityPart = jEntityPart.getParent();
      }
      if (foundClosestToRootEntityPart != null) {
        foundClosestToRootEntityPart.addColumnContribution(joinedEntityPart);
      }
      else {
        entityPart.addColumnContribution(joinedEntityPart);
      }
    }
    else {
      parentEntityPart.addColumnContribution(joinedEntityPart);
    }

    handleComposerEntityUnit(joinedEntityPart, node.getChildNodes(), searchFormData, customColumnAlias, entityLevel);
  }

  /**
   * Handles the child nodes and adds the filter constraints of the given form data, if any.
   */
  protected void handleComposerEntityUnit(IEntityPart parentEntityPart, List<TreeNodeData> childParts, AbstractFormData filterConstraints, String customColumnAlias, int entityLevel) {
    handleTreeNodes(parentEntityPart, childParts, customColumnAlias, entityLevel);
    if (filterConstraints != null) {
      FormDataConstraintHandler formDataConstraintHandler = new FormDataConstraintHandler(getBuilder());
      formDataConstraintHandler.addConstraints(parentEntityPart, filterConstraints);
    }
  }

  /**
   * Attributes are handled by creating a new column part which obtains its values from the parent entity. If the
   * builder provides no column part for the attribute, a count column is used for count aggregation.
   */
  protected void handleComposerAttributeNode(IEntityPart parentEntityPart, ComposerAttributeNodeData node, String customColumnAlias, int entityLevel) {
    AttributePath attPath = getBuilder().findDataModelAttribute(node.getAttributeExternalId());
    IDataModelAttribute attribute = (attPath != null ? attPath.getAttribute() : null);
    if (attribute == null) {
      LOG.warn("no attribute for external id: " + node.getAttributeExternalId());
      return;
    }
    IColumnPart<?> attributePart = getBuilder().newColumnPartForAttribute(parentEntityPart, attribute, node);
    if (attributePart == null) {
      Integer agg = node.getAggregationType();
      // Aggregation type 1 is treated as count: a constant column is enough because only the row
      // count matters.
      if (CompareUtility.equals(agg, Integer.valueOf(1))) {
        attributePart = new DefaultCountAttributePart(parentEntityPart, attribute, node);
      }
    }
    if (attributePart == null) {
      LOG.warn("no builder part for: " + parentEntityPart.getClass() + ", " + attribute.getClass());
      return;
    }
    attributePart.setAlias(customColumnAlias);
    // Attributes are optional only when they sit directly on the root part; deeper ones rely on
    // the optional flag of their joined part.
    attributePart.setOptionalColumn(entityLevel == 0 && isColumnsAreOptional());
    // Attributes on a reused join go to the first-level join when it needs a post-fetch, otherwise
    // to the root part, not to the reused join itself.
    if (getRecycledEntityPart() == parentEntityPart) {
      // special case: this attribute is located on an entity part that is being reused
      IEntityPart rootEntityPart = parentEntityPart;
      IEntityPart firstLevelEntityPart = null;

      while (rootEntityPart instanceof IJoinedEntityPart<?>) {
        firstLevelEntityPart = rootEntityPart;
        @SuppressWarnings("unchecked")
        IJoinedEntityPart<IEntityPart> jEntityPart = (IJoinedEntityPart<IEntityPart>) rootEntityPart;
        rootEntityPart = jEntityPart.getParent();
      }
      if (!(firstLevelEntityPart == null) && getBuilder().getPostFetchStrategy().isPostFetchRequired(firstLevelEntityPart)) {
        firstLevelEntityPart.addColumnContribution(attributePart);
      }
      else {
        rootEntityPart.addColumnContribution(attributePart);
      }
    }
    else {
      parentEntityPart.addColumnContribution(attributePart);
    }
  }

  public IPostFetchResultDecorator createPostFetchResultDecorator(List<CustomColumnDescriptor> customColumns, IContribution resultQuery) {
    return ServerDomainRegistry.getPostFetchServerFactory().createPostFetchResultDecorator(customColumns, resultQuery, getBuilder().getBinds());
  }

}
