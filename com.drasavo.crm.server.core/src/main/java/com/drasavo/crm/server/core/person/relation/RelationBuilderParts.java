/*
 * Supplies the query-builder parts through which composer searches reach relations from a person.
 * PersonToRelationEntityPart joins the person table one-to-many to the person-relation table and
 * then implicitly to the relation table, each under a fresh alias taken from the builder. Each
 * attribute part returns one column of those aliased tables as its column clause, so a composer
 * attribute node becomes a condition or value on that column.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.person.relation.RelationDataModelItems;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class RelationBuilderParts implements DataModelConstants {
  /**
   * Private constructor: the class only groups nested types and cannot be instantiated from
   * outside.
   */
  private RelationBuilderParts() {
  }

  public static interface IRelationEntityPart extends IEntityPart {
    BsiRelation_aliased getRelation();
  }

  /**
   * Each instance allocates its own relation alias from the builder when constructed, so each part
   * refers to the relation table through its own alias object.
   */
  public static abstract class AbstractRelationEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IRelationEntityPart {

    private final BsiRelation_aliased m_relation;

    protected AbstractRelationEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_relation = new BsiRelation_aliased(getBuilder().newAlias("r"));
    }

    @Override
    public BsiRelation_aliased getRelation() {
      return m_relation;
    }

    /**
     * The relation key serves as primary attribute, the column a joined child compares with, as
     * PersonToRelationEntityPart does with its person parent's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_relation.key;
    }

  }

  public static class RelationKeyAttributePart extends AbstractColumnPartByAttribute<IRelationEntityPart, RelationDataModelItems.RelationKeyAttribute> {

    public RelationKeyAttributePart(IRelationEntityPart parent, RelationDataModelItems.RelationKeyAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getRelation().key;
    }

  }

  public static class RelationTypeAttributePart extends AbstractColumnPartByAttribute<IRelationEntityPart, RelationDataModelItems.RelationTypeAttribute> {

    public RelationTypeAttributePart(IRelationEntityPart parent, RelationDataModelItems.RelationTypeAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getRelation().relationUid;
    }

  }

  /**
   * Reads RELATION_UID of the person-relation row rather than of the relation row, which is why it
   * needs an IPersonToRelationEntityPart parent instead of a plain relation part.
   */
  public static class PersonRelationRoleAttributePart extends AbstractColumnPartByAttribute<IPersonToRelationEntityPart, RelationDataModelItems.PersonRelationRoleAttribute> {

    public PersonRelationRoleAttributePart(IPersonToRelationEntityPart parent, RelationDataModelItems.PersonRelationRoleAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPersonToRelation().relationUid;
    }
  }

  public static class RelationNameAttributePart extends AbstractColumnPartByAttribute<IRelationEntityPart, RelationDataModelItems.RelationNameAttribute> {

    public RelationNameAttributePart(IRelationEntityPart parent, RelationDataModelItems.RelationNameAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getRelation().displayName;
    }

  }

  public static interface IPersonToRelationEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IRelationEntityPart {
    BsiPersonRelation_aliased getPersonToRelation();
  }

  public static class PersonToRelationEntityPart extends AbstractRelationEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToRelationEntityPart {
    private final BsiPersonRelation_aliased m_personToRelation;

    public PersonToRelationEntityPart(PersonBuilderParts.IPersonEntityPart parent, RelationDataModelItems.PersonRelationEntity entity) {
      super(parent.getBuilder(), parent);
      m_personToRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
    }

    /**
     * One-to-many because a person may have many person-relation rows; the join is made from the
     * person side, so manyToOneJoinAttribute returns null.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_personToRelation.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the parent person's primary attribute against the person-relation personKey, e.g.
     * person 42 picks every person-relation row whose personKey is 42.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), getPersonToRelation().personKey);
    }

    /**
     * The relation table is joined through the person-relation row's joinRelation with the same
     * join type, and the extra condition key <> '0' keeps relation rows with key 0 out of the
     * join; the parent's joins are contributed afterwards by the super call.
     */
    @Override
    protected void additionalJoins(IContribution contrib, final JoinType joinType) {
      // join relation table
      contrib.joinImplicit(joinType, getPersonToRelation().joinRelation, getRelation().ALIAS,
          QL.ne(getRelation().key, "0"));

      // parent join
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiPersonRelation_aliased getPersonToRelation() {
      return m_personToRelation;
    }
  }

  public static class PersonRelationCountAttributePart extends AbstractColumnPartByAttribute<IPersonToRelationEntityPart, RelationDataModelItems.PersonRelationCountAttribute> {

    public PersonRelationCountAttributePart(IPersonToRelationEntityPart parent, RelationDataModelItems.PersonRelationCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    /**
     * DISTINCT before the relation key column makes each relation count once when the clause sits
     * inside an aggregate: person-relation rows with relation keys 7, 7 and 9 yield two distinct
     * values, not three.
     */
    @Override
    protected CharSequence columnClause() {
      return new StringBuilder("DISTINCT ").append(getParent().getPersonToRelation().relationKey).toString();
    }

  }
}
