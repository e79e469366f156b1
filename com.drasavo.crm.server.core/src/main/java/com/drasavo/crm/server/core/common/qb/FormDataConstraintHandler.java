/*
 * Turns search form data and composer tree nodes into constraint parts attached to an entity part
 * of a query builder. The form-data entry point first adds the builder's form-level column parts,
 * then handles each field with a set value, sending tree fields into the tree-node path. The
 * tree-node path normalizes nodes, then dispatches entity, attribute and either-or nodes, nesting
 * LogicalOrPart, LogicalAndPart and joined entity parts under the current expression parent.
 * Entity nodes are split into either-or branches and zero-traversal cases, which can build two
 * joined parts for one entity. The builder and normalizer are fixed at construction and used by
 * every call.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.shared.core.common.search.ExecuteAdvancedSearchPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEitherOrNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.AbstractTreeFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class FormDataConstraintHandler {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(FormDataConstraintHandler.class);

  private final IQueryBuilder m_builder;
  private final ComposerNodeDataNormalizer m_normalizer;

  public FormDataConstraintHandler(IQueryBuilder builder) {
    m_builder = builder;
    // This overridable factory runs inside the constructor, so an override sees subclass fields
    // before their initializers have run.
    m_normalizer = createComposerNodeDataNormalizer();
  }

  /**
   * Method invoked from constructor to create a normalizer.
   * <p>
   * Override this method to provide custom normalizer implementations.
   *
   * @return the instance to use for tree-node normalization
   */
  protected ComposerNodeDataNormalizer createComposerNodeDataNormalizer() {
    return new ComposerNodeDataNormalizer();
  }

  /**
   * A null form adds nothing.
   */
  public void addConstraints(IEntityPart rootQuery, AbstractFormData formData) {
    if (formData == null) {
      return;
    }
    handleFormData(rootQuery, formData);
  }

  public void addConstraints(IEntityPart rootQuery, List<TreeNodeData> rootNodes) {
    if (rootNodes == null) {
      return;
    }
    // The root query serves as both join parent and expression parent, and only this top-level
    // call asks for normalization.
    handleTreeNodes(rootQuery, rootQuery, rootNodes, true);
  }

  protected IQueryBuilder getBuilder() {
    return m_builder;
  }

  protected void handleFormData(IEntityPart parentQuery, AbstractFormData formData) {
    // Form-level column parts come from the builder before any single field is looked at; a null
    // collection simply adds none.
    Collection<IColumnPart<IEntityPart>> colList = getBuilder().newColumnPartsForFormData(parentQuery, formData);
    if (colList != null) {
      for (IBuilderPart col : colList) {
        parentQuery.addConstraintContribution(col);
      }
    }

    // traverse all formFields recursively
    Map<Integer, Map<String, AbstractFormFieldData>> fieldsBreathFirstMap = formData.getAllFieldsRec();
    // Fields are visited group by group in the map's own order, and a field whose value was never
    // set is skipped.
    for (Map<String, AbstractFormFieldData> map : fieldsBreathFirstMap.values()) {
      for (AbstractFormFieldData f : map.values()) {
        if (!f.isValueSet()) {
          continue;
        }
        else if (f instanceof AbstractTreeFieldData) {
          // Tree field roots are treated like top-level nodes, so they are normalized too.
          handleTreeNodes(parentQuery, parentQuery, ((AbstractTreeFieldData) f).getRoots(), true);
        }
        else if (f instanceof AbstractValueFieldData) {
          // A value field whose value is set but null adds no constraint.
          if (((AbstractValueFieldData<?>) f).getValue() != null) {
            handleFormFieldData(parentQuery, f);
          }
        }
        else {
          // Fields that are neither tree nor value fields go to the builder with no null check.
          handleFormFieldData(parentQuery, f);
        }
      }
    }
  }

  protected void handleFormFieldData(IEntityPart parentQuery, AbstractFormFieldData formFieldData) {
    Collection<IColumnPart<IEntityPart>> colList = getBuilder().newColumnPartsForFieldData(parentQuery, formFieldData);
    if (colList != null) {
      for (IBuilderPart col : colList) {
        parentQuery.addConstraintContribution(col);
      }
    }
    else {
      return;
    }
  }

  protected void handleTreeNodes(IEntityPart parentQuery, IBuilderPart exprParent, List<TreeNodeData> childParts, boolean normalize) {

    // Without the advanced-search permission the whole node list is silently dropped; since this
    // method recurses, the check repeats at every level.
    if (!CoreAccess.check(new ExecuteAdvancedSearchPermission())) {
      return;
    }

    childParts = getBuilder().removeProxyNodes(childParts);
    // Every recursive call in this class passes false, so only the entry lists are normalized.
    List<TreeNodeData> normalizedChildParts = (normalize ? m_normalizer.normalize(childParts, false) : childParts);

    // The index is advanced by hand because one either-or group can use up several consecutive
    // entries.
    for (int i = 0; i < normalizedChildParts.size();) {
      if (normalizedChildParts.get(i) instanceof ComposerEntityNodeData) {
        handleComposerEntityNode(parentQuery, exprParent, (ComposerEntityNodeData) normalizedChildParts.get(i));
        i++;
      }
      else if (normalizedChildParts.get(i) instanceof ComposerAttributeNodeData) {
        handleComposerAttributeNode(parentQuery, exprParent, (ComposerAttributeNodeData) normalizedChildParts.get(i));
        i++;
      }
      else if (normalizedChildParts.get(i) instanceof ComposerEitherOrNodeData) {
        ArrayList<ComposerEitherOrNodeData> orNodes = new ArrayList<ComposerEitherOrNodeData>();
        orNodes.add((ComposerEitherOrNodeData) normalizedChildParts.get(i));
        int k;
        // This collects the either-or nodes following position i until a non-either-or node or a
        // node that begins a new either-or appears. Example: for [A(begin), B, C, D(begin)] with
        // i=0, k stops at 2, the group is A,B,C, and i becomes 3 so D starts its own group.
        for (k = i; k + 1 < normalizedChildParts.size() && (normalizedChildParts.get(k + 1) instanceof ComposerEitherOrNodeData) && !((ComposerEitherOrNodeData) normalizedChildParts.get(k + 1)).isBeginOfEitherOr(); k++) {
          orNodes.add((ComposerEitherOrNodeData) normalizedChildParts.get(k + 1));
        }
        LogicalOrPart orPart = new LogicalOrPart(getBuilder());
        // The OR part is attached to its parent before its branches are filled in.
        exprParent.addConstraintContribution(orPart);
        handleComposerOrNodes(parentQuery, orPart, orNodes);
        i = k + 1;
      }
      else {
        // anonymous style
        handleTreeNodes(parentQuery, exprParent, normalizedChildParts.get(i).getChildNodes(), false);
        i++;
      }
    }
  }

  protected void handleComposerOrNodes(IEntityPart parentQuery, IBuilderPart exprParent, List<ComposerEitherOrNodeData> nodes) {
    for (ComposerEitherOrNodeData orNode : nodes) {
      LogicalAndPart andPart = new LogicalAndPart(getBuilder());
      // Each branch becomes an AND of its children, negated when the branch node is negative, so
      // the group reads as OR of branch-ANDs.
      andPart.setNegative(orNode.isNegative());
      exprParent.addConstraintContribution(andPart);
      handleTreeNodes(parentQuery, andPart, orNode.getChildNodes(), false);
    }
  }

  private interface ILazyEntityPart {
    /**
     * Lets the entity-node logic create a fresh joined part for the same entity as many times as
     * the either-or and zero-traversal splits need.
     */
    IEntityPart newInstance();
  }

  protected void handleComposerEntityNode(IEntityPart parentQuery, IBuilderPart exprParent, ComposerEntityNodeData node) {
    EntityPath entityPath = getBuilder().findDataModelEntity(node.getEntityExternalId());
    final IDataModelEntity entity = entityPath != null ? entityPath.lastElement() : null;
    if (entity == null) {
      // An unknown entity id drops the node together with its whole subtree.
      LOG.warn("no entity for external id: " + node.getEntityExternalId());
      return;
    }
    // creates a new joined entity part each time it is invoked
    ILazyEntityPart lazyEntityPart = new ILazyEntityPart() {
      @Override
      public IEntityPart newInstance() {
        IEntityPart entityPart = getBuilder().newJoinedEntityPartForEntity(parentQuery, entity);
        if (entityPart == null) {
          // A null part is only logged here; callers check for null and then add nothing.
          LOG.warn("no builder part for: " + parentQuery.getClass() + ", " + entity.getClass());
        }
        return entityPart;
      }
    };
    // The node's negation is passed down instead of being set on a part, so the split methods can
    // decide where it ends up.
    handleComposerEntityEitherOrSplit(lazyEntityPart, exprParent, node.isNegative(), node.getChildNodes());
  }

  protected void handleComposerEntityEitherOrSplit(ILazyEntityPart lazyEntityPart, IBuilderPart exprParent, boolean negative, List<TreeNodeData> childParts) {
    List<List<ComposerEitherOrNodeData>> orBlocks = new ArrayList<List<ComposerEitherOrNodeData>>();
    List<TreeNodeData> otherParts = new ArrayList<TreeNodeData>();
    List<ComposerEitherOrNodeData> currentOrBlock = new ArrayList<ComposerEitherOrNodeData>();
    for (TreeNodeData ch : childParts) {
      if (ch instanceof ComposerEitherOrNodeData) {
        ComposerEitherOrNodeData orData = (ComposerEitherOrNodeData) ch;
        // A begin node closes the running block, so children [X(begin), Y, attr, Z(begin)] give
        // blocks [X,Y] and [Z] plus other parts [attr].
        if (orData.isBeginOfEitherOr()) {
          if (currentOrBlock.size() > 0) {
            orBlocks.add(new ArrayList<ComposerEitherOrNodeData>(currentOrBlock));
          }
          currentOrBlock.clear();
        }
        currentOrBlock.add(orData);
      }
      else {
        otherParts.add(ch);
      }
    }
    // The last block is closed after the loop; an either-or node that comes before any begin node
    // still opens the first block.
    if (currentOrBlock.size() > 0) {
      orBlocks.add(new ArrayList<ComposerEitherOrNodeData>(currentOrBlock));
      currentOrBlock.clear();
    }

    if (orBlocks.size() == 0) {
      // With no either-or children the whole list goes to the zero-traversal split unchanged.
      handleComposerEntityZeroTraversingSplit(lazyEntityPart, exprParent, negative, childParts);
    }
    else {
      for (List<ComposerEitherOrNodeData> list : orBlocks) {
        // A negated entity makes its branches an AND (not A or not B), otherwise an OR; each block
        // is added to exprParent on its own.
        AbstractBuilderPart part = negative ? new LogicalAndPart(getBuilder()) : new LogicalOrPart(getBuilder());
        exprParent.addConstraintContribution(part);

        for (ComposerEitherOrNodeData orData : list) {
          ArrayList<TreeNodeData> subList = new ArrayList<TreeNodeData>();
          // Each branch gets the shared non-either-or children plus its own children, so every
          // branch later builds its own joined entity part.
          subList.addAll(otherParts);
          subList.addAll(orData.getChildNodes());

          LogicalAndPart andPart = new LogicalAndPart(getBuilder());
          part.addConstraintContribution(andPart);
          // Negation is combined by XOR: a negated entity with a negated branch recurses as
          // positive. Recursion goes on while a branch's children still hold either-or nodes.
          handleComposerEntityEitherOrSplit(lazyEntityPart, andPart, negative ^ orData.isNegative(), subList);
        }
      }
    }
  }

  protected void handleComposerEntityZeroTraversingSplit(ILazyEntityPart lazyEntityPart, IBuilderPart exprParent, boolean negative, List<TreeNodeData> childParts) {
    // separate into traveling and not traveling
    ArrayList<TreeNodeData> nonZeroChildren = new ArrayList<TreeNodeData>(2);
    for (TreeNodeData ch : childParts) {
      // Zero-traversal children are left out of nonZeroChildren, which then holds the constraints
      // for the opposite-signed part.
      if (!isZeroTraversal(ch)) {
        nonZeroChildren.add(ch);
      }
    }
    // Equal sizes mean no zero-traversal child, so one joined part carries every constraint.
    if (nonZeroChildren.size() == childParts.size()) {
      // no zero-traversal constraints
      IEntityPart entityPart = lazyEntityPart.newInstance();
      if (entityPart == null) {
        // When the builder gives no joined part, this entity's constraints are dropped entirely.
        return;
      }
      else {
        entityPart.setNegative(negative);
        exprParent.addConstraintContribution(entityPart);
        handleComposerEntityUnit(entityPart, entityPart, childParts);
      }
    }
    else {
      IEntityPart entityPart;
      entityPart = lazyEntityPart.newInstance();
      if (entityPart == null) {
        return;
      }
      entityPart.setNegative(negative);

      IEntityPart zPart;
      // Both parts are created before either is attached, so a null second part leaves nothing
      // half-added.
      zPart = lazyEntityPart.newInstance();
      if (zPart == null) {
        return;
      }
      // The second part has the opposite sign and is limited by the non-zero-traversal children
      // only.
      zPart.setNegative(!negative);
      if (negative) {
        // and-block with not-exists predicates
        exprParent.addConstraintContribution(entityPart);
        handleComposerEntityUnit(entityPart, entityPart, childParts);
        exprParent.addConstraintContribution(zPart);
        handleComposerEntityUnit(zPart, zPart, nonZeroChildren);
      }
      else {
        // or-block with exists and not-exists predicates
        LogicalOrPart zPart2 = new LogicalOrPart(getBuilder());
        zPart2.setNegative(false);
        exprParent.addConstraintContribution(zPart2);
        zPart2.addConstraintContribution(entityPart);
        handleComposerEntityUnit(entityPart, entityPart, childParts);
        zPart2.addConstraintContribution(zPart);
        handleComposerEntityUnit(zPart, zPart, nonZeroChildren);
      }
    }
  }

  protected void handleComposerEntityUnit(IEntityPart parentQuery, IBuilderPart exprParent, List<TreeNodeData> childParts) {
    // The entity part acts as both the join parent and the expression parent of its children,
    // which are not normalized again.
    handleTreeNodes(parentQuery, exprParent, childParts, false);
  }

  protected void handleComposerAttributeNode(IEntityPart parentQuery, IBuilderPart exprParent, ComposerAttributeNodeData node) {
    AttributePath attPath = getBuilder().findDataModelAttribute(node.getAttributeExternalId());
    IDataModelAttribute attribute = attPath != null ? attPath.getAttribute() : null;
    if (attribute == null) {
      // An unknown attribute id drops just this node.
      LOG.warn("no attribute for external id: " + node.getAttributeExternalId());
      return;
    }
    IColumnPart<?> attributePart = getBuilder().newColumnPartForAttribute(parentQuery, attribute, node);
    if (attributePart == null) {
      Integer agg = node.getAggregationType();
      // aggregation type 1: count
      if (agg != null && agg.intValue() == 1) {
        // When the builder gives no part for a count node, a DefaultCountAttributePart is used
        // instead; other aggregation types get no fallback.
        attributePart = new DefaultCountAttributePart(parentQuery, attribute, node);
      }
    }
    if (attributePart == null) {
      // Still without a part the node is logged and skipped, so the query simply leaves it out.
      LOG.warn("no builder part for: " + parentQuery.getClass() + ", " + attribute.getClass());
      return;
    }
    exprParent.addConstraintContribution(attributePart);
  }

  protected boolean isZeroTraversal(TreeNodeData node) {
    if (!(node instanceof ComposerAttributeNodeData)) {
      return false;
    }
    ComposerAttributeNodeData attributeNode = (ComposerAttributeNodeData) node;
    Object[] values = attributeNode.getValues();
    // Only attribute nodes can be zero-traversal; the decision depends on aggregation type,
    // operator and values.
    return QueryBuilderUtility.isZeroTraversalConstraint(attributeNode.getAggregationType(), attributeNode.getOperator(), values);
  }

}
